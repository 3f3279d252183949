/*
 * Abstract base for the all-contacts row binding. It holds the root, name and phone views as
 * public fields, and the bound ContactsDb in a protected field that the subclass reads while
 * binding. The arrow and contact-image views are accepted but not kept.
 */
package com.callaTra.callaTra.contact.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.data.contacts.local.ContactsDb;

public abstract class ContactItemBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final TextView nameText;
    public final TextView phoneText;
    /**
     * Assigned by the subclass's setVariable. While it is null, both texts are bound to null.
     */
    protected ContactsDb contact;

    protected ContactItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout, ImageView ivArrow, ImageView ivContactImage, TextView nameText, TextView phoneText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.phoneText = phoneText;
    }
}
