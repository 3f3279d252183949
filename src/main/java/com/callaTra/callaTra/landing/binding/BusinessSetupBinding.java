/*
 * Base type for the business-setup screen binding. Its constructor receives every mapped view by
 * position, but it keeps public fields only for the seven views that BusinessSetupBindingImpl
 * updates from the OTP state. It also holds the view model reference. getViewModel returns that
 * reference, which stays null until setViewModel stores one. BusinessSetupBindingImpl's
 * setViewModel stores the reference, raises a dirty bit and requests a rebind.
 */
package com.callaTra.callaTra.landing.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.landing.onboarding.business_setup.BusinessSetupViewModel;

public abstract class BusinessSetupBinding extends ViewDataBinding {

    // views
    public final android.widget.AutoCompleteTextView businessCategoryInput;
    public final com.callaTra.callaTra.core.utils.GlowEffectButton submitButton;
    public final androidx.constraintlayout.widget.ConstraintLayout otpSection;
    public final com.google.android.material.textfield.TextInputEditText mobileInput;
    public final android.widget.FrameLayout otpTimerContainer;
    public final com.google.android.material.textfield.TextInputLayout shopNameLayout;
    public final androidx.appcompat.widget.AppCompatTextView resendText;
    // variables
    protected BusinessSetupViewModel mViewModel;

    /**
     * The subclass passes its array slots by position, so parameter order is what ties each view
     * to its field. Several parameters share a type, such as the eleven TextViews and the four
     * TextInputLayouts. Reordering them would compile and would silently give the fields the wrong
     * views.
     */
    protected BusinessSetupBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.AutoCompleteTextView businessCategoryInput
        , com.callaTra.callaTra.core.utils.GlowEffectButton submitButton
        , androidx.constraintlayout.widget.ConstraintLayout clFull
        , androidx.constraintlayout.widget.ConstraintLayout otpSection
        , com.google.android.material.textfield.TextInputEditText mobileInput
        , com.google.android.material.textfield.TextInputEditText editShopName
        , com.callaTra.callaTra.landing.PinEntryEditText pinEntry
        , androidx.appcompat.widget.AppCompatImageView ivShop
        , android.widget.FrameLayout otpTimerContainer
        , android.widget.ScrollView svOnboarding
        , com.google.android.material.textfield.TextInputLayout tilBusinessCategory
        , com.google.android.material.textfield.TextInputLayout tilMobile
        , com.google.android.material.textfield.TextInputLayout otpLayout
        , com.google.android.material.textfield.TextInputLayout shopNameLayout
        , android.widget.TextView tvBusinessCategory
        , android.widget.TextView tvCategoryDes
        , android.widget.TextView tvHeading
        , android.widget.TextView tvMobile
        , android.widget.TextView tvMobileDes
        , android.widget.TextView tvOtp
        , android.widget.TextView tvOtpTimerSignup
        , android.widget.TextView tvResendCallsignup
        , android.widget.TextView tvShopName
        , android.widget.TextView tvTellUs
        , androidx.appcompat.widget.AppCompatTextView resendText
    ) {
        // localFieldCount sets the number of observer slots in the base class;
        // BusinessSetupBindingImpl passes 1, for its single LiveData.
        super(bindingComponent, root, localFieldCount);
        this.businessCategoryInput = businessCategoryInput;
        this.submitButton = submitButton;
        this.otpSection = otpSection;
        this.mobileInput = mobileInput;
        this.otpTimerContainer = otpTimerContainer;
        this.shopNameLayout = shopNameLayout;
        this.resendText = resendText;
    }

    /**
     * An implementation must store the value in mViewModel, because getViewModel and the binding
     * pass read it from there. It should also request a rebind so the views pick up the new state.
     */
    public abstract void setViewModel(BusinessSetupViewModel viewModel);

    public BusinessSetupViewModel getViewModel() {
        return mViewModel;
    }
}
