/*
 * Clickable span that logs a click event and reads the number typed into the fragment's editMobile
 * field. It passes that number to getOtpOnCall on the fragment's view model, and it draws its text
 * in the blue color resource.
 */
package com.callaTra.callaTra.landing.onboarding.business_setup

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.callaTra.callaTra.R
import com.google.android.material.textfield.TextInputEditText

class CallOtpSpan internal constructor(
    private val fragment: BusinessSetUpFragment,
    private val context: Context
) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.logEvent("bizsetup_call_otp_click")
        val registerViewModel = fragment.registerViewModel
        val editMobile =
            fragment.findCachedViewById(R.id.editMobile) as TextInputEditText
        registerViewModel.getOtpOnCall(editMobile.text.toString())
    }

    /**
     * Not calling super leaves the default link underline unset; only the text color is applied.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = ContextCompat.getColor(context, R.color.blue)
    }
}
