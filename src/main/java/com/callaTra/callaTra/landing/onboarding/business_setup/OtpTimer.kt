/*
 * Countdown that shows how long the OTP stays valid in the fragment's tvOtpTimerSignup view. When
 * time runs out, it swaps that label for the tvResendCallsignup view. Each tick stores the whole
 * seconds left in the LongRef passed in, so whoever holds that ref sees the latest value. The tick
 * then rewrites the label and hides the resend view. onFinish clears and hides the label and shows
 * the resend view.
 */
package com.callaTra.callaTra.landing.onboarding.business_setup

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.callaTra.callaTra.R
import com.callaTra.callaTra.binding.formatDuration
import kotlin.jvm.internal.Ref

class OtpTimer internal constructor(
    private val fragment: BusinessSetUpFragment,
    private val state: Ref.LongRef,
    totalMillis: Long,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        (fragment.findCachedViewById(R.id.tvOtpTimerSignup) as TextView?)?.text=""
        (fragment.findCachedViewById(R.id.tvOtpTimerSignup) as TextView?)?.visibility=View.GONE
        (fragment.findCachedViewById(R.id.tvResendCallsignup) as TextView).visibility=View.VISIBLE
    }

    override fun onTick(l: Long) {
        // Integer division truncates, so 59500 ms left gives 59.
        state.element = l / 1000
        (fragment.findCachedViewById(R.id.tvOtpTimerSignup) as TextView?)?.text = fragment.requireContext()
            .getString(R.string.otp_valid_for) + " " + formatDuration(state.element.toInt())
        (fragment.findCachedViewById(R.id.tvOtpTimerSignup) as TextView?)?.visibility=View.VISIBLE
        (fragment.findCachedViewById(R.id.tvResendCallsignup) as TextView).visibility=View.GONE

    }
}
