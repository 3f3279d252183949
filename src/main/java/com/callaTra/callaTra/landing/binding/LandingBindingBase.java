/*
 * Abstract base for the add-category dialog binding. It forwards bindingComponent, root and
 * localFieldCount to ViewDataBinding.
 */
package com.callaTra.callaTra.landing.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.core.utils.GlowEffectButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LandingBindingBase extends ViewDataBinding {

    /**
     * The six view arguments are not stored by this class.
     */
    protected LandingBindingBase(Object bindingComponent, View root, int localFieldCount, GlowEffectButton addButton, TextInputEditText nameInput, TextInputLayout nameLayout, TextView titleView, TextView labelView, TextView hintView) {
        super(bindingComponent, root, localFieldCount);
    }
}
