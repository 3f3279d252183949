/*
 * Abstract base for the add-contact dialog binding. It keeps the three text inputs and the current
 * ContactsDb, which the subclass's bind pass and name listeners read. setContact stores a contact
 * and forces a full rebind, which refills the inputs and attaches the watchers again.
 */
package com.callaTra.callaTra.contact.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.core.utils.GlowEffectButton;
import com.callaTra.callaTra.data.contacts.local.ContactsDb;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DialogAddContactBindingBase extends ViewDataBinding {

    public final TextInputEditText firstNameInput;
    public final TextInputEditText lastNameInput;
    public final TextInputEditText mobileInput;
    protected ContactsDb contact;

    protected DialogAddContactBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , GlowEffectButton btnAddContact, TextInputEditText firstNameInput, TextInputEditText lastNameInput
            , TextInputEditText mobileInput, TextInputLayout tilContactFirstName, TextInputLayout tilContactLastName
            , TextInputLayout tilContactMobile, TextView tvAddNewContact, TextView tvContactFirstName
            , TextView tvContactLastName, TextView tvContactMobile
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.mobileInput = mobileInput;
    }


    public ContactsDb getContact() {
        return contact;
    }

    /**
     * Unlike the subclass's setVariable, this does not notify property-change listeners. It stores
     * the value and then rebinds everything through invalidateAll.
     */
    public void setContact(ContactsDb contact) {
        this.contact = contact;
        invalidateAll();
    }
}
