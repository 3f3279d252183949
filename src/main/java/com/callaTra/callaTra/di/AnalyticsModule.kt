/*
 * Registers a single FirebaseAnalytics bound to the application context and logs events tagged
 * with the current session id.
 */
package com.callaTra.callaTra.di

import android.annotation.SuppressLint
import android.os.Bundle
import com.callaTra.callaTra.app.BaseApplication
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

/**
 * Define analytics koin module
 */
@SuppressLint("MissingPermission")
private val module =
            module { single { FirebaseAnalytics.getInstance(androidApplication().applicationContext) } }


/**
 * Two forms of logFirebaseEvent exist, the plain function and the extension.
 */
val analyticsModule get() = module
/** logFirebaseEvent called with the analytics as its first argument. */
@JvmName("logFirebaseEventTo")
fun logFirebaseEvent(analytics: FirebaseAnalytics, eventName: String) = analytics.logFirebaseEvent(eventName)

/**
 * Every event carries a session_id parameter read from BaseApplication.sessionId when the event is
 * logged.
 */
fun FirebaseAnalytics.logFirebaseEvent(eventName: String) {
    val bundle = Bundle()
    bundle.putString("session_id", BaseApplication.sessionId)
    logEvent(eventName, bundle)
}
