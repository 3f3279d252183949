/*
 * Drives the countdown shown after an OTP is requested. Each tick writes the whole seconds left
 * into secondsRemaining, shows otp_valid_for with the formatted time and hides the resend and call
 * links. Finishing clears and hides the timer text and shows the links again. The timer's length
 * and tick interval come from the last two constructor arguments; LoginFragment.startCountdown
 * creates and starts it.
 */
package com.callaTra.callaTra.landing.login.ui

import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import com.callaTra.callaTra.R
import com.callaTra.callaTra.binding.formatDuration
import kotlin.jvm.internal.Ref

class OtpCountDownTimer(
    private val fragment: LoginFragment,
    private val secondsRemaining: Ref.LongRef,
    timestamp: Long,
    oneMinuteinMillis: Long,
    countDownInterval: Long
) : CountDownTimer(oneMinuteinMillis, countDownInterval) {
    override fun onFinish() {
        fragment.requireView().findViewById<TextView>(R.id.tvOtpTimer)
            ?.setText("")
        fragment.requireView().findViewById<TextView>(R.id.tvOtpTimer)
            ?.setVisibility(View.GONE)

        fragment.requireView().findViewById<TextView>(R.id.tvResendCall)
            .setVisibility(View.VISIBLE)
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 59400 ms left gives 59.
        secondsRemaining.element = millisUntilFinished / 1000
        fragment.requireView().findViewById<TextView>(R.id.tvOtpTimer)
            ?.setText(
                "${fragment.resources.getString(R.string.otp_valid_for)} ${secondsRemaining.element.toInt().formatDuration()}"
            )
        fragment.requireView().findViewById<TextView>(R.id.tvOtpTimer)
            ?.setVisibility(View.VISIBLE)

        fragment.requireView().findViewById<TextView>(R.id.tvResendCall)
            .setVisibility(View.GONE)
    }
}
