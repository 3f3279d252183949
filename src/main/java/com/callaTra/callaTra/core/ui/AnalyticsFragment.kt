/*
 * DialogFragment base that logs named events through an injected FirebaseAnalytics. It gives
 * subclasses an onResumed hook that runs after the framework's onResume.
 */
package com.callaTra.callaTra.core.ui

import com.google.firebase.analytics.FirebaseAnalytics
import com.callaTra.callaTra.di.logFirebaseEvent
import org.koin.android.ext.android.inject

open class AnalyticsFragment : androidx.fragment.app.DialogFragment() {
    /**
     * Koin resolves this lazily, on the first logEvent call.
     */
    private val analytics by inject<FirebaseAnalytics>()

    fun logEvent(eventName: String) {
        analytics.logFirebaseEvent(eventName)
    }

    override fun onResume() {
        super.onResume()
        onResumed()
    }

    open fun onResumed(){}
}
