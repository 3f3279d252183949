/*
 * Base type for the payment-details screen binding. Its constructor receives the mapped views by
 * position but keeps only one as a field: container, which holds the FrameLayout passed as
 * svAddProduct. It also carries the view model reference, which getViewModel returns and which
 * stays null until a subclass's setViewModel stores it.
 */
package com.callaTra.callaTra.landing.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.landing.onboarding.payment_details.PaymentDetailsViewModel;

public abstract class PaymentDetailsBinding extends ViewDataBinding {

    // views
    public final android.widget.FrameLayout container;
    // variables
    protected PaymentDetailsViewModel mViewModel;

    /**
     * Views are bound to parameters only by position. Swapping two same-typed entries, such as the
     * two CheckBoxes or the four TextInputLayouts, would still type-check but would mismatch the
     * views.
     */
    protected PaymentDetailsBinding(Object bindingComponent, View root, int localFieldCount
        , com.callaTra.callaTra.core.utils.GlowEffectButton btnSubmit
        , android.widget.CheckBox cbPrivacy
        , android.widget.CheckBox cbTerms
        , androidx.constraintlayout.widget.ConstraintLayout clPaymentCard
        , com.google.android.material.textfield.TextInputEditText editAccountName
        , android.widget.AutoCompleteTextView editBankCategory
        , android.widget.AutoCompleteTextView editBankName
        , com.google.android.material.textfield.TextInputEditText editUpiId
        , androidx.appcompat.widget.AppCompatImageView ivBack
        , android.widget.FrameLayout svAddProduct
        , com.google.android.material.textfield.TextInputLayout tiAccountName
        , com.google.android.material.textfield.TextInputLayout tiCategory
        , com.google.android.material.textfield.TextInputLayout tiBankName
        , com.google.android.material.textfield.TextInputLayout tilUpiId
        , android.widget.TextView tvCategory
        , android.widget.TextView tvCheckBoxDes
        , android.widget.TextView tvEditOnboarding
        , android.widget.TextView tvEditOnboardingDes
        , android.widget.TextView tvNoteText
        , android.widget.TextView tvTermsPolicy
    ) {
        // localFieldCount sets the number of observer slots that the base class keeps for this
        // binding.
        super(bindingComponent, root, localFieldCount);
        this.container = svAddProduct;
    }

    /**
     * An implementation must write mViewModel, because getViewModel returns only that field.
     */
    public abstract void setViewModel(PaymentDetailsViewModel viewModel);

    public PaymentDetailsViewModel getViewModel() {
        return mViewModel;
    }
}
