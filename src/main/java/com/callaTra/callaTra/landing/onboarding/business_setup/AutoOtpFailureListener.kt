/*
 * Task failure listener that only writes the exception to the debug log and does nothing else.
 */
package com.callaTra.callaTra.landing.onboarding.business_setup

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

internal object AutoOtpFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.d("fail auto  otp", "failed $e")
    }

}
