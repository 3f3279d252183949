/*
 * Logs at debug level the exception from a failed Play services task; nothing else reacts.
 */
package com.callaTra.callaTra.landing.login.ui

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

object AutoOtpFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.d("fail auto  otp", "failed ${e}")
    }
}
