/*
 * Clickable span drawn in blue over the call phrase in tvResendCall; a tap logs
 * login_call_otp_click and passes the mobile field's current text to the view model's
 * getOtpOnCall.
 */
package com.callaTra.callaTra.landing.login.ui

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.callaTra.callaTra.R

class CallOtpSpan(
    private val fragment: LoginFragment,
    private val context: Context
) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = ContextCompat.getColor(context, R.color.blue)
    }

    override fun onClick(widget: View) {
        fragment.logEvent("login_call_otp_click")
        val viewModel = LoginFragment.viewModelOf(fragment)
        // The number is read at tap time and is not validated here; the view model comes from
        // LoginFragment.viewModelOf.
        viewModel.getOtpOnCall(fragment.requireView().findViewById<AppCompatEditText>(R.id.edt_mobile).text.toString())
    }
}
