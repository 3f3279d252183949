/*
 * Declares the binding type for the profile activity's layout: it holds the profile view model
 * field and the two views that are driven by binding, and leaves setProfile to the concrete
 * subclass.
 */
package com.callaTra.callaTra.profile.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callaTra.callaTra.profile.viewmodel.ProfileViewModel;
import com.google.android.material.progressindicator.ProgressIndicator;

public abstract class ProfileActivityBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setProfile; it is null until that first runs.
     */
    protected ProfileViewModel mProfile;
    public final ConstraintLayout contentLayout;
    public final ProgressIndicator progressIndicator;

    /**
     * Of all the view arguments, only contentLayout and progressIndicator are stored; the rest are
     * received but not kept.
     */
    protected ProfileActivityBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView backArrow, ConstraintLayout clToolbar, View lineAboutApp, View lineLogout, ConstraintLayout contentLayout, ProgressIndicator progressIndicator, RecyclerView rvProfile, TextView tvAboutApp, TextView tvAndroidVersion, TextView tvBusinessName, TextView tvLogout, TextView tvMobileNo) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.progressIndicator = progressIndicator;
    }

    public abstract void setProfile(com.callaTra.callaTra.profile.viewmodel.ProfileViewModel profile);

    /**
     * Returns whatever the last setProfile stored, or null before the first call.
     */
    public ProfileViewModel getProfile() {
        return mProfile;
    }
}
