/*
 * Binds the login OTP screen to the UI state LiveData of its view model. Construction maps the
 * layout into 15 slots, stores this binding on the root and requests a full pass. setViewModel,
 * LiveData emissions and invalidateAll set dirty bits and request rebinding. Each executeBindings
 * re-registers the observer on the current uiState and then drives the views from isEnabled,
 * isLoading and message. isEnabled turns on the OTP section flag, disables the mobile layout and
 * switches the button label. isLoading disables the button and turns on the progress overlay's
 * flag. A non-null message sets the message flag and text.
 */
package com.callaTra.callaTra.landing.binding;

import android.view.View;

import com.callaTra.callaTra.R;

public class LoginOtpBindingImpl extends LoginOtpBinding {

    /**
     * Covers the views found by id, slots 6 to 14. Slots 0 to 5 hold the root and the five updated
     * views.
     */
    private static final android.util.SparseIntArray sViewIndexes;

    static {
        sViewIndexes = new android.util.SparseIntArray();
        sViewIndexes.put(R.id.ivBack, 6);
        sViewIndexes.put(R.id.tvTitle, 7);
        sViewIndexes.put(R.id.tvMobileTitle, 8);
        sViewIndexes.put(R.id.edt_mobile, 9);
        sViewIndexes.put(R.id.tvOtp, 10);
        sViewIndexes.put(R.id.tilOtp_login, 11);
        sViewIndexes.put(R.id.edt_pin_entry_login, 12);
        sViewIndexes.put(R.id.tvOtpTimer, 13);
        sViewIndexes.put(R.id.tvResendCall, 14);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // bit 0x1: UI state LiveData changed, bit 0x2: view model set, bit 0x4: full rebind
    private long mDirtyFlags = -1L;

    public LoginOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 15 slots cover indexes 0 through 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewIndexes));
    }

    private LoginOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observer slot, for uiState. Slot 1 becomes mobileInputLayout, slot 3
        // loginButton and slot 4 messageText.
        super(bindingComponent, root, 1
                , (com.callaTra.callaTra.core.utils.GlowEffectButton) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
                , (com.callaTra.callaTra.landing.PinEntryEditText) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.widget.FrameLayout) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[7]
        );
        this.loginButton.setTag(null);
        this.otpSection.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressOverlay.setTag(null);
        this.mobileInputLayout.setTag(null);
        this.messageText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only the full-rebind bit is left pending, so the first pass sets every updated view
            // even with no view model.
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
        // Variable id 13 is the only id accepted; any other id returns false and leaves the
        // binding unchanged.
        if (13 == variableId) {
            setViewModel((com.callaTra.callaTra.landing.items.state.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.callaTra.callaTra.landing.items.state.LoginViewModel ViewModel) {
        // uiState of the new view model is observed only after the next executeBindings registers
        // it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0 is registered, so changes from any other slot are ignored.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.LiveData ViewModelUiState = (androidx.lifecycle.LiveData) object;
        // Field id 0 marks uiState dirty, and returning true lets the base class schedule a
        // rebind.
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
            // The flags are read and zeroed under one lock, so a change arriving mid-pass sets a
            // fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.callaTra.callaTra.landing.items.state.LoginViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.callaTra.callaTra.landing.items.state.ItemScreenState> viewModelUiState = null;
        com.callaTra.callaTra.landing.items.state.ItemScreenState viewModelUiStateValue = null;
        java.lang.String loginButtonText = null;
        java.lang.String viewModelUiStateValueMessage = null;
        boolean viewModelUiStateValueIsLoading = false;
        boolean viewModelUiStateValueIsEnabled = false;
        boolean notViewModelUiStateValueIsLoading = false;
        boolean notViewModelUiStateValueIsEnabled = false;
        boolean viewModelUiStateValueMessageJavaLangObjectNull = false;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.uiState
                    viewModelUiState = viewModel.getUiState();
                }
                // Re-registering every pass moves the observer to a new view model's uiState, or
                // drops it when there is none.
                updateLiveDataRegistration(0, viewModelUiState);

                if (viewModelUiState != null) {
                    // read viewModel.uiState.Value
                    viewModelUiStateValue = viewModelUiState.getValue();
                }

                // With no state value, isLoading and isEnabled are false and message is null. The
                // mobile field is editable, the OTP section, progress overlay and message are
                // gone, and the button reads send_otp.
                if (viewModelUiStateValue != null) {
                    // read viewModel.uiState.Value.isLoading
                    viewModelUiStateValueIsLoading = viewModelUiStateValue.isLoading();
                    // read viewModel.uiState.Value.isEnabled
                    viewModelUiStateValueIsEnabled = viewModelUiStateValue.isEnabled();
                    // read viewModel.uiState.Value.message
                    viewModelUiStateValueMessage = viewModelUiStateValue.getMessage();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelUiStateValueIsEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read !(viewModel.uiState.Value.isLoading)
                notViewModelUiStateValueIsLoading = !viewModelUiStateValueIsLoading;
                // read !(viewModel.uiState.Value.isEnabled)
                notViewModelUiStateValueIsEnabled = !viewModelUiStateValueIsEnabled;
                // read viewModel.uiState.Value.isEnabled ? @string/submit_otp : @string/send_otp
                loginButtonText = loginButton.getResources().getString((viewModelUiStateValueIsEnabled) ? (R.string.submit_otp) : (R.string.send_otp));
                // read !(viewModel.uiState.Value.message == null)
                viewModelUiStateValueMessageJavaLangObjectNull = !(viewModelUiStateValueMessage == null);
        }
        // For example, with isEnabled true, isLoading true and message "Code sent", the label is
        // submit_otp and the button is disabled. The OTP section and overlay flags are true, the
        // mobile layout is disabled, and the message flag is true with that text.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginButton, loginButtonText);
            // The button is enabled only from isLoading, so it stays clickable in both the send
            // and submit phases unless loading.
            this.loginButton.setEnabled(notViewModelUiStateValueIsLoading);
            com.callaTra.callaTra.binding.ExtensionsKt.setVisibleOrGone(this.otpSection, viewModelUiStateValueIsEnabled);
            com.callaTra.callaTra.binding.ExtensionsKt.setVisibleOrGone(this.progressOverlay, viewModelUiStateValueIsLoading);
            this.mobileInputLayout.setEnabled(notViewModelUiStateValueIsEnabled);
            // The flag and the text come from the same message, so a null message gives a false
            // flag and null text together.
            com.callaTra.callaTra.binding.ExtensionsKt.setVisibleOrGone(this.messageText, viewModelUiStateValueMessageJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelUiStateValueMessage);
        }
    }

    @Override
    public void invalidateAll() {
        // Pending bits are overwritten with 0x4. Every bit in the 0x7 mask recomputes all five
        // views, so nothing is skipped.
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
