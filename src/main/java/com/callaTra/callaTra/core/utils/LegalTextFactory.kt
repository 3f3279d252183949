/*
 * Builds the consent text shown with the terms, and turns the terms phrase and the privacy phrase
 * inside it into underlined, blue, clickable spans. Each span opens its own document through an
 * ACTION_VIEW intent. A phrase that does not occur in the text is left plain, and only its first
 * occurrence is linked. The spans respond to taps only when the TextView showing them uses a link
 * movement method.
 */
package com.callaTra.callaTra.core.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.callaTra.callaTra.R

object LegalTextFactory {
    fun createLegalText(context: Context): SpannableString {
        val text = context.getString(R.string.terms_cond)
        val termsConditions = context.getString(R.string.terms_and_conditions)
        val privacyPolicy = context.getString(R.string.privacy_policy)

        val ss = SpannableString(text)
        // If the translated sentence lacks this exact phrase, no span is added and the text stays
        // plain.
        if (text.contains(termsConditions)) {
            // indexOf finds the first occurrence, so repeated phrases link only once.
            val start = text.indexOf(termsConditions)
            val end = start + termsConditions.length
            ss.setSpan(UnderlineSpan(), start, end, 0)
            val clickableSpan1 = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val myWebLink = Intent(Intent.ACTION_VIEW)
                    // NEW_TASK lets startActivity work even when the given context is not an
                    // Activity.
                    myWebLink.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    myWebLink.data =
                        Uri.parse("https://content.example/files/terms_of_use.pdf")
                    context.startActivity(myWebLink)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Overriding without calling super skips ClickableSpan's default link styling,
                    // so the underline comes only from the separate UnderlineSpan.
                    ds.color = ContextCompat.getColor(context, R.color.blue)
                }
            }
            ss.setSpan(clickableSpan1, start, end, 0)
        }
        // Handled the same way as the terms phrase, but with its own document.
        if (text.contains(privacyPolicy)) {
            val start = text.indexOf(privacyPolicy)
            val end = start + privacyPolicy.length
            ss.setSpan(UnderlineSpan(), start, end, 0)
            val clickableSpan1 = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val myWebLink = Intent(Intent.ACTION_VIEW)
                    myWebLink.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    myWebLink.data =
                        Uri.parse("https://content.example/files/privacy_policy.pdf")
                    context.startActivity(myWebLink)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(context, R.color.blue)
                }
            }
            ss.setSpan(clickableSpan1, start, end, 0)
        }
        return ss
    }
}
