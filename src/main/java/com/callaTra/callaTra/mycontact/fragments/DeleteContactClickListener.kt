/*
 * Dialog button handler that deletes the shown contact by name through the fragment's view model,
 * then goes back.
 */
package com.callaTra.callaTra.mycontact.fragments

import android.content.DialogInterface

class DeleteContactClickListener(private val fragment: ContactDetailsFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.run {
            viewModel.deleteContact(contactName!!)
            fragment.onBackPressed()
        }
    }
}
