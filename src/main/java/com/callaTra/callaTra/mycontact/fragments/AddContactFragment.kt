/*
 * Shows a form for saving the contact passed in the "contact" argument. onViewCreated splits the
 * contact's name into first and last name and binds it. The add button checks the name fields,
 * copies the typed names into the contact, sets saveRequested and dismisses. onDismiss then
 * inserts the contact on the IO dispatcher only when that flag is set. onCreateView must run
 * first, since it creates the binding that onViewCreated writes to.
 */
package com.callaTra.callaTra.mycontact.fragments

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.callaTra.callaTra.R
import com.callaTra.callaTra.contact.databinding.DialogAddContactBinding
import com.callaTra.callaTra.contact.repository.ContactDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import com.callaTra.callaTra.core.ui.AnalyticsFragment
import com.callaTra.callaTra.core.utils.GlowEffectButton
import com.callaTra.callaTra.data.contacts.local.Contact
import com.callaTra.callaTra.data.contacts.local.ContactsDb
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class AddContactFragment : AnalyticsFragment() {

    private lateinit var binding: DialogAddContactBinding
    private var contact: ContactsDb? = null

    /**
     * Stays false when the dialog is closed any way other than a valid add tap.
     */
    private var saveRequested = false
    private val contacts: ContactDataSource by inject()

    /**
     * Counts characters in both name fields. When both are empty it returns false and puts the
     * error on the first-name layout. One filled field, such as only a last name, is enough to
     * pass.
     */
    private fun hasName(): Boolean {
        val firstName = requireView().findViewById<TextInputEditText>(R.id.edt_contact_first_name).text.toString().length
        val lastName = requireView().findViewById<TextInputEditText>(R.id.edt_contact_last_name).text.toString().length
        if (firstName == 0 && lastName == 0) {
            requireView().findViewById<TextInputLayout>(R.id.til_contact_first_name).error = getString(R.string.name_validation)
            return false
        }

        return true

    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // "Ann Lee" becomes first name "Ann" and last name "Lee". A name with no space goes whole
        // into the first name, with an empty last name.
        arguments?.getParcelable<Contact>("contact")?.let { selected ->
            if (selected.name!!.contains(" ")) {
                selected.name?.split(" ")?.let {
                    contact = ContactsDb(it[0], it[1], selected.contactNumber)
                }
            } else {
                contact = ContactsDb(selected.name, "", selected.contactNumber)
            }
            binding.contact = contact
        }

        requireView().findViewById<GlowEffectButton>(R.id.btn_add_contact).setOnClickListener {
            if (hasName()) {
                contact?.fname = requireView().findViewById<TextInputEditText>(R.id.edt_contact_first_name).text.toString()
                contact?.lname = requireView().findViewById<TextInputEditText>(R.id.edt_contact_last_name).text.toString()
                saveRequested = true
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A valid add saves the contact, under its number, with the names typed.
        if (saveRequested) contact?.let { CoroutineScope(Dispatchers.IO).launch { contacts.insertContact(it) } }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // requestFeature only takes effect before the window's content is added, so this comes
        // ahead of inflation.
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.requestFeature(Window.FEATURE_NO_TITLE)
        }
        // attachToRoot is false, and the returned root becomes the view that onViewCreated
        // searches by id.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_add_contact, container, false)
        return binding.root
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }
}
