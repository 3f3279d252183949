/*
 * Base type for the login OTP screen binding. Its constructor takes every mapped view by position
 * and keeps public fields for the five views that LoginOtpBindingImpl updates, plus the view model
 * reference. Two fields are named differently from their parameters: mobileInputLayout holds
 * tilMobile, and messageText holds tvMobile.
 */
package com.callaTra.callaTra.landing.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.landing.items.state.LoginViewModel;

public abstract class LoginOtpBinding extends ViewDataBinding {

    // views
    public final com.callaTra.callaTra.core.utils.GlowEffectButton loginButton;
    public final androidx.constraintlayout.widget.ConstraintLayout otpSection;
    public final android.widget.FrameLayout progressOverlay;
    public final com.google.android.material.textfield.TextInputLayout mobileInputLayout;
    public final android.widget.TextView messageText;
    // variables
    protected LoginViewModel mViewModel;

    /**
     * The views are tied to fields only by argument position. The six TextView parameters share
     * one type, so swapping two of them would compile and would attach the wrong view.
     */
    protected LoginOtpBinding(Object bindingComponent, View root, int localFieldCount
        , com.callaTra.callaTra.core.utils.GlowEffectButton loginButton
        , androidx.constraintlayout.widget.ConstraintLayout otpSection
        , androidx.appcompat.widget.AppCompatEditText edtMobile
        , com.callaTra.callaTra.landing.PinEntryEditText edtPinEntryLogin
        , androidx.appcompat.widget.AppCompatImageView ivBack
        , android.widget.FrameLayout progressOverlay
        , com.google.android.material.textfield.TextInputLayout tilMobile
        , com.google.android.material.textfield.TextInputLayout tilOtpLogin
        , android.widget.TextView tvMobile
        , android.widget.TextView tvMobileTitle
        , android.widget.TextView tvOtp
        , android.widget.TextView tvOtpTimer
        , android.widget.TextView tvResendCall
        , android.widget.TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
        this.otpSection = otpSection;
        this.progressOverlay = progressOverlay;
        this.mobileInputLayout = tilMobile;
        this.messageText = tvMobile;
    }

    /**
     * An implementation stores the value in mViewModel and requests a rebind. getViewModel returns
     * null until that happens.
     */
    public abstract void setViewModel(LoginViewModel viewModel);

    public LoginViewModel getViewModel() {
        return mViewModel;
    }
}
