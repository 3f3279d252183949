/*
 * Abstract base for a contact row binding. It passes the component, root and field count to
 * ViewDataBinding and keeps none of the view references it receives.
 */
package com.callaTra.callaTra.contact.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ContactItemBaseBinding extends ViewDataBinding {

    protected ContactItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivArrow , ImageView ivContactImage , TextView tvContactName , TextView tvPhoneNumber
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
