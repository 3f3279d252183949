package com.callaTra.callaTra.core.utils

import android.app.Application
import com.google.firebase.FirebaseApp

/**
 * Starts the libraries the app uses from every screen: Firebase, whose analytics and messaging
 * the activities and the messaging service take.
 */
class AppInitializer(private val application: Application) {
    fun initialize() {
        FirebaseApp.initializeApp(application)
    }
}
