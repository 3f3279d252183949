package com.callaTra.callaTra.profile.fragments

import android.content.DialogInterface

/**
 * Dialog button listener that forwards each click to a function.
 * @property callback Function invoked when a button is clicked. Arguments are the dialog and the clicked button
 */
class DialogClickListener(
    private val callback: (DialogInterface, Int) -> Unit
) : DialogInterface.OnClickListener {

    /**
     * The dialog and the button id are passed on unchanged. For a negative button the id is
     * DialogInterface.BUTTON_NEGATIVE.
     */
    override fun onClick(di: DialogInterface, value: Int) = callback(di, value)
}
