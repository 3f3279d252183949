/*
 * Declares the binding type for the profile fragment's layout, holding the profile view model
 * field and the two views its subclass updates: the title text and the progress indicator.
 */
package com.callaTra.callaTra.profile.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.profile.viewmodel.ProfileViewModel;
import com.google.android.material.progressindicator.ProgressIndicator;

public abstract class ProfileFragmentBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setVariable; this class exposes no getter or setter for it.
     */
    protected ProfileViewModel mProfile;
    public final AppCompatTextView tvTitle;
    public final ProgressIndicator progressIndicator;

    /**
     * Of the fifteen view arguments, only tvTitle and progressIndicator are stored as fields.
     */
    protected ProfileFragmentBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView tvTitle, AppCompatButton btnUpdateMerchant, Guideline guideline2, ImageView ivEditImage, ProgressIndicator progressIndicator, TextView tvAboutCallatra, TextView tvBusinessprofile, TextView tvChangeLang, TextView tvLogout, TextView tvProfileName, TextView tvProfilePhnNo, ImageView userProfilePhoto, View view1, View view2, View view3) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.progressIndicator = progressIndicator;
    }

}
