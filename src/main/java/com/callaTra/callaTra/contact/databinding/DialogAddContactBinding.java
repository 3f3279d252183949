/*
 * Binds a ContactsDb record to the three input fields of the add-contact dialog, and writes typed
 * first and last names back into that record. A rebind pass copies the record's first name, last
 * name and phone number into the inputs. On a full rebind it also attaches text watchers whose
 * listeners read each name input and call the matching setter on the current contact. setVariable
 * marks bit 0x1, while the constructor, invalidateAll and the base class's setContact mark bit
 * 0x2, and only bit 0x2 attaches the watchers.
 */
package com.callaTra.callaTra.contact.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.callaTra.callaTra.R;
import com.callaTra.callaTra.data.contacts.local.ContactsDb;

public class DialogAddContactBinding extends DialogAddContactBindingBase  {

    /**
     * Views with no binding expression are found by id and placed in slots 4 to 11 of the bindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_add_new_contact, 4);
        sViewsWithIds.put(R.id.tv_contact_first_name, 5);
        sViewsWithIds.put(R.id.til_contact_first_name, 6);
        sViewsWithIds.put(R.id.tv_contact_last_name, 7);
        sViewsWithIds.put(R.id.til_contact_last_name, 8);
        sViewsWithIds.put(R.id.tv_contact_mobile, 9);
        sViewsWithIds.put(R.id.til_contact_mobile, 10);
        sViewsWithIds.put(R.id.btn_add_contact, 11);
    }
    /**
     * The root layout comes from slot 0 and is held so its tag can be cleared.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Runs when the first-name input's text changes. It reads the input as a string and stores it
     * with setFname, so the contact follows the typing.
     */
    private InverseBindingListener firstNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of contact.firstName
            //         is contact.setFname((java.lang.String)callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(firstNameInput);
            // contact != null
            boolean contactJavaLangObjectNull = false;
            // contact
            ContactsDb contact = DialogAddContactBinding.this.contact;



            // With no contact set, the typed text is dropped because there is no record to write
            // it to.
            contactJavaLangObjectNull = (contact) != (null);
            if (contactJavaLangObjectNull) {




                contact.setFname(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same as the first-name listener, but reads the last-name input and calls setLname.
     */
    private InverseBindingListener lastNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of contact.lastName
            //         is contact.setLname((java.lang.String)callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(lastNameInput);
            // contact != null
            boolean contactJavaLangObjectNull = false;
            // contact
            ContactsDb contact = DialogAddContactBinding.this.contact;



            // With a null contact, the typed last name is not stored anywhere.
            contactJavaLangObjectNull = (contact) != (null);
            if (contactJavaLangObjectNull) {




                contact.setLname(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    private long dirtyFlags = -1;
    public DialogAddContactBinding(DataBindingComponent bindingComponent, View root) {
        // The array has twelve slots: 0 is the root, 1 to 3 are the first-name, last-name and
        // mobile inputs, and 4 to 11 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private DialogAddContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.callaTra.callaTra.core.utils.GlowEffectButton) bindings[11]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[6]
                , (com.google.android.material.textfield.TextInputLayout) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
        );
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.mobileInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Sets the full-rebind bit, so the first pass both fills the inputs and attaches the
            // name watchers.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change made during this pass sets a
        // new bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String contactFirstNameContact = null;
        java.lang.String phoneNumberContactToString = null;
        java.lang.String contactLastNameContact = null;
        com.callaTra.callaTra.data.contacts.local.ContactsDb contact = this.contact;

        // Either bit recomputes the values. For example, a phone number of 5551234 fills the
        // mobile input with "5551234".
        if ((dirtyFlags & 0x3L) != 0) {



            // Without a contact, all three values stay null and each input is set to null.
            if (contact != null) {
                // read contact.phoneNumber
                java.lang.Long contactPhoneNumber = contact.getContactNumber();
                // read contact.lastName
                java.lang.String contactLastName = contact.getLname();
                // read contact.firstName
                java.lang.String contactFirstName = contact.getFname();


                // read String.valueOf(contact.phoneNumber)
                phoneNumberContactToString = (contactPhoneNumber) != null ? contactPhoneNumber.toString() : null;


                contactFirstNameContact = contactFirstName;
                contactLastNameContact = contactLastName;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.firstNameInput, contactFirstNameContact);
            TextViewBindingAdapter.setText(this.lastNameInput, contactLastNameContact);
            TextViewBindingAdapter.setText(this.mobileInput, phoneNumberContactToString);
        }
        // Watchers are attached only on a full rebind. A plain contact change keeps the listeners
        // already attached, and they read the contact field at the moment each change happens.
        if ((dirtyFlags & 0x2L) != 0) {
            // Only the inverse listener is supplied; the before, on and after callbacks are passed
            // as null.
            TextViewBindingAdapter.setTextWatcher(this.firstNameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstNameListener);
            TextViewBindingAdapter.setTextWatcher(this.lastNameInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, lastNameListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 9 is the binding id of the contact variable
        if (9 == variableId) {
            // The cast throws ClassCastException if a value of another type is passed with this
            // id.
            this.contact = (ContactsDb) variable;
            synchronized(this) {
                // Adds bit 0x1 only, so any pending full rebind, and its watcher setup, is kept.
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so field changes never need a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x2, so the next pass both refills the inputs and attaches
            // the watchers again.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
