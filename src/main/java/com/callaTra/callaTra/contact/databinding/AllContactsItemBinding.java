/*
 * Binds one ContactsDb record to a row in the all-contacts list, showing the full name and the
 * phone number in two text views. Setting a contact through setVariable, or calling invalidateAll,
 * sets a bit in dirtyFlags and requests a rebind. The framework then runs executeBindings, which
 * reads and clears the flags under the object's lock, then derives and writes both texts. The
 * constructor must map the views first, because every later step writes to the fields the
 * superclass stores from that map.
 */
package com.callaTra.callaTra.contact.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.callaTra.callaTra.R;
import com.callaTra.callaTra.data.contacts.local.ContactsDb;

public class AllContactsItemBinding extends ContactItemBinding {

    /**
     * Views with no binding expression are found by id and placed in these slots of the bindings
     * array: the contact image goes to slot 3 and the arrow to slot 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivContactImage, 3);
        sViewsWithIds.put(R.id.iv_arrow, 4);
    }

    /**
     * Bit 0x1 means the contact changed and bit 0x2 means everything must be rebound. The starting
     * value of -1 sets every bit until the constructor narrows it to 2.
     */
    private long dirtyFlags = -1;

    public AllContactsItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array has five slots: 0 is the root, 1 and 2 hold the name and phone views, and 3
        // and 4 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private AllContactsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // These tags held the binding markers that mapBindings used to find the views, so they are
        // cleared once the views are mapped.
        this.rootLayout.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            // Marks a full rebind so the first pass writes both texts, even before any contact is
            // set.
            dirtyFlags = 2;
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
        // Copying and clearing the flags under the lock means a contact set while this pass runs
        // sets a fresh bit and causes another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String phoneTextContact = null;
        java.lang.String nameTextContact = null;
        ContactsDb contact = this.contact;

        // Either the contact bit or the full-rebind bit (mask 0x3) recomputes the texts. For
        // example, number 5551234 gives "5551234", and first name "Ann" with last name "Lee" gives
        // "Ann Lee". With a null contact every part stays null and both views receive null.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.Long contactPhoneNumber = null;
            java.lang.String contactLastName = null;
            java.lang.String contactFirstName = null;

            if (contact != null) {
                // read contact.phoneNumber
                contactPhoneNumber = contact.getContactNumber();
                // read contact.lastName
                contactLastName = contact.getLname();
                // read contact.firstName
                contactFirstName = contact.getFname();
            }

            // read String.valueOf(contact.phoneNumber)
            phoneTextContact = (contactPhoneNumber) != null ? contactPhoneNumber.toString() : null;

            // Null parts are left out, so a missing name part never shows as "null". A null
            // contact gives no name text.
            nameTextContact = contactFirstName == null ? contactLastName
                    : contactLastName == null ? contactFirstName
                    : contactFirstName + " " + contactLastName;
        }
        // The texts are written only on a pass that recomputed them.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, nameTextContact);
            TextViewBindingAdapter.setText(this.phoneText, phoneTextContact);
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
                // Only bit 0x1 is added, so any pending full-rebind bit is kept.
                dirtyFlags |= 0x1L;
            }
            // Tells property-change listeners on this binding that the contact variable changed.
            notifyPropertyChanged(9);
            super.requestRebind();
        }
        else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never needs a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with the full-rebind bit. A pending contact bit is dropped, but
            // the 0x3 check still rewrites both texts.
            dirtyFlags = 2;
        }
        requestRebind();
    }
}
