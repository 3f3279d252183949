package com.callaTra.callaTra.core.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Keeps emoji and other picture symbols out of a text field: typed or pasted characters of those
 * kinds are dropped, the rest is kept as typed.
 */
class TextInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        for (i in start until end) {
            val type = Character.getType(source[i])
            if (type != Character.SURROGATE.toInt() && type != Character.OTHER_SYMBOL.toInt()) kept.append(source[i])
        }
        // null keeps the source unchanged.
        return if (kept.length == end - start) null else kept
    }
}
