/*
 * Handles a dialog button by opening a WhatsApp chat link for a fixed support number. First it
 * checks that the app's package is installed; if not, it shows a toast asking the user to install
 * it. Launches and the toast go through the owning fragment, so that fragment must be attached
 * when the button is clicked.
 */
package com.callaTra.callaTra.profile.fragments

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast

internal class WhatsAppClickListener(
    private val builder: AlertDialog.Builder,
    private val fragment: HelpAndFeedbackFragment
) : DialogInterface.OnClickListener{

    override fun onClick(dialog: DialogInterface, which: Int) {

        val phoneNumber = "+91 9000000000"
        val url = "https://api.whatsapp.com/send?phone=" + phoneNumber

        try {

            // getPackageInfo is used only as an existence check. A missing package throws, which
            // skips the launch and lands in the catch block.
            val pm: PackageManager = builder.context.packageManager
            // Throws NameNotFoundException when WhatsApp is not installed
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)

            val i = Intent(Intent.ACTION_VIEW)

            i.data = Uri.parse(url)

            fragment.startActivity(i)

        } catch (e: PackageManager.NameNotFoundException) {

            Toast.makeText(
                fragment.requireContext(),
                "WhatsApp app is not installed in your phone,Please go to playstore to install.",
                Toast.LENGTH_SHORT
            )
                .show()
            e.printStackTrace()
        }
    }

}
