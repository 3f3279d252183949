/*
 * Keeps the business-setup form in step with the OTP state LiveData of its view model.
 * Construction maps the layout into a 26-slot array, clears tags on the updated views, and
 * requests a full pass. setViewModel, LiveData emissions and invalidateAll raise bits in
 * mDirtyFlags and request rebinding. executeBindings reads isActive and isLoading from the current
 * state. An active state disables the shop-name layout and the category and mobile inputs, turns
 * on the OTP section and resend text flags, and switches the button label. A loading state
 * disables the button and turns on the timer container's flag.
 */
package com.callaTra.callaTra.landing.binding;

import android.view.View;

import com.callaTra.callaTra.R;

public class BusinessSetupBindingImpl extends BusinessSetupBinding {

    /**
     * Covers the views found by id, slots 8 to 25. Slots 0 to 7 hold the root and the seven views
     * this class updates, read by position in the constructor.
     */
    private static final android.util.SparseIntArray sViewIndexes;

    static {
        sViewIndexes = new android.util.SparseIntArray();
        sViewIndexes.put(R.id.svOnboarding, 8);
        sViewIndexes.put(R.id.clFull, 9);
        sViewIndexes.put(R.id.ivShop, 10);
        sViewIndexes.put(R.id.tvHeading, 11);
        sViewIndexes.put(R.id.tvTellUs, 12);
        sViewIndexes.put(R.id.tvShopName, 13);
        sViewIndexes.put(R.id.editShopName, 14);
        sViewIndexes.put(R.id.tvBusinessCategory, 15);
        sViewIndexes.put(R.id.tilBusinessCategory, 16);
        sViewIndexes.put(R.id.tvCategoryDes, 17);
        sViewIndexes.put(R.id.tvMobile, 18);
        sViewIndexes.put(R.id.tilMobile, 19);
        sViewIndexes.put(R.id.tvMobileDes, 20);
        sViewIndexes.put(R.id.tvOtp, 21);
        sViewIndexes.put(R.id.tilOtp, 22);
        sViewIndexes.put(R.id.edt_pin_entry, 23);
        sViewIndexes.put(R.id.tvOtpTimerSignup, 24);
        sViewIndexes.put(R.id.tvResendCallsignup, 25);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // bit 0x1: OTP state LiveData changed, bit 0x2: view model set, bit 0x4: full rebind
    private long mDirtyFlags = -1L;

    public BusinessSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 26 slots cover indexes 0 through 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewIndexes));
    }

    private BusinessSetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observer slot, for the OTP state LiveData. Positions must line up with the
        // base parameters: for example, slot 1 becomes shopNameLayout and slot 5 becomes
        // resendText.
        super(bindingComponent, root, 1
                , (android.widget.AutoCompleteTextView) bindings[2]
                , (com.callaTra.callaTra.core.utils.GlowEffectButton) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[14]
                , (com.callaTra.callaTra.landing.PinEntryEditText) bindings[23]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.ScrollView) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[16]
                , (com.google.android.material.textfield.TextInputLayout) bindings[19]
                , (com.google.android.material.textfield.TextInputLayout) bindings[22]
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
        this.businessCategoryInput.setTag(null);
        this.submitButton.setTag(null);
        this.otpSection.setTag(null);
        this.mobileInput.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.otpTimerContainer.setTag(null);
        this.shopNameLayout.setTag(null);
        this.resendText.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so it can be looked up from that
        // view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only the full-rebind bit is left pending, so the first pass sets every updated view
            // even before a view model arrives.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 27 is the only id accepted; any other id returns false and changes nothing.
        if (27 == variableId) {
            setViewModel((com.callaTra.callaTra.landing.onboarding.business_setup.BusinessSetupViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.callaTra.callaTra.landing.onboarding.business_setup.BusinessSetupViewModel ViewModel) {
        // The new view model's LiveData is not observed until the next executeBindings registers
        // it on slot 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The lock is shared with executeBindings, so this bit is not lost between that
            // method's read and its reset.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0 is registered, so changes from any other slot are ignored.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.LiveData ViewModelOtpStateLiveData = (androidx.lifecycle.LiveData) object;
        // Field id 0 marks the OTP state dirty, and returning true lets the base class schedule a
        // rebind. Other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared together. A change that lands mid-pass sets a
            // new bit and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.callaTra.callaTra.landing.onboarding.business_setup.BusinessSetupViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.callaTra.callaTra.landing.onboarding.business_setup.BusinessSetupState> viewModelOtpStateLiveData = null;
        com.callaTra.callaTra.landing.onboarding.business_setup.BusinessSetupState viewModelOtpStateLiveDataValue = null;
        java.lang.String submitButtonText = null;
        boolean viewModelOtpStateLiveDataValueIsActive = false;
        boolean viewModelOtpStateLiveDataValueIsLoading = false;
        boolean notViewModelOtpStateLiveDataValueIsActive = false;
        boolean notViewModelOtpStateLiveDataValueIsLoading = false;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.otpStateLiveData
                    viewModelOtpStateLiveData = viewModel.getOtpStateLiveData();
                }
                // The observer is re-registered on every pass, so it follows a new view model and
                // is dropped when the view model or its LiveData is null.
                updateLiveDataRegistration(0, viewModelOtpStateLiveData);

                if (viewModelOtpStateLiveData != null) {
                    // read viewModel.otpStateLiveData.Value
                    viewModelOtpStateLiveDataValue = viewModelOtpStateLiveData.getValue();
                }

                // A null view model, LiveData or value leaves both flags false. The inputs and
                // button are then enabled, the label is send_otp, and the OTP section, timer and
                // resend flags are false. The label is looked up from the submit button's own
                // resources.
                if (viewModelOtpStateLiveDataValue != null) {
                    // read viewModel.otpStateLiveData.Value.isActive
                    viewModelOtpStateLiveDataValueIsActive = viewModelOtpStateLiveDataValue.isActive();
                    // read viewModel.otpStateLiveData.Value.isLoading
                    viewModelOtpStateLiveDataValueIsLoading = viewModelOtpStateLiveDataValue.isLoading();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelOtpStateLiveDataValueIsActive) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read !viewModel.otpStateLiveData.Value.isActive
                notViewModelOtpStateLiveDataValueIsActive = !viewModelOtpStateLiveDataValueIsActive;
                // read viewModel.otpStateLiveData.Value.isActive ? @string/submit_otp : @string/send_otp
                submitButtonText = submitButton.getResources().getString((viewModelOtpStateLiveDataValueIsActive) ? (R.string.submit_otp) : (R.string.send_otp));
                // read !viewModel.otpStateLiveData.Value.isLoading
                notViewModelOtpStateLiveDataValueIsLoading = !viewModelOtpStateLiveDataValueIsLoading;
        }
        // With isActive true and isLoading false, the category input, mobile input and shop-name
        // layout are disabled, and the button is enabled with the submit_otp label. The OTP
        // section and resend flags are true, and the timer flag is false. With both true, the
        // button is also disabled and the timer flag becomes true.
        if ((dirtyFlags & 0x7L) != 0) {
            this.businessCategoryInput.setEnabled(notViewModelOtpStateLiveDataValueIsActive);
            this.submitButton.setEnabled(notViewModelOtpStateLiveDataValueIsLoading);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, submitButtonText);
            com.callaTra.callaTra.binding.ExtensionsKt.setVisibleOrGone(this.otpSection, viewModelOtpStateLiveDataValueIsActive);
            this.mobileInput.setEnabled(notViewModelOtpStateLiveDataValueIsActive);
            com.callaTra.callaTra.binding.ExtensionsKt.setVisibleOrGone(this.otpTimerContainer, viewModelOtpStateLiveDataValueIsLoading);
            // For the shop name the TextInputLayout is disabled, whereas the mobile and category
            // inputs disable the edit fields themselves.
            this.shopNameLayout.setEnabled(notViewModelOtpStateLiveDataValueIsActive);
            com.callaTra.callaTra.binding.ExtensionsKt.setVisibleOrGone(this.resendText, viewModelOtpStateLiveDataValueIsActive);
        }
    }

    @Override
    public void invalidateAll() {
        // Any other pending bits are overwritten with 0x4, which is harmless because every bit in
        // the 0x7 mask recomputes every view.
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
