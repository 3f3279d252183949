/*
 * A click listener that PinEntryEditText installs on itself: each tap moves the cursor to the end
 * of the text, then passes the click on to whatever listener the owner has stored.
 */
package com.callaTra.callaTra.landing

import android.view.View

internal class PinClickDelegate(private val owner: PinEntryEditText) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (owner.text != null) {
            owner.setSelection(owner.text!!.length)
        }
        if (owner.clickListener != null) {
            owner.clickListener!!.onClick(v)
        }
    }

}
