/*
 * Binds the register form both ways to a RegisterViewModel. Six ObservableField<String> values
 * fill the six text inputs, and six InverseBindingListener fields copy edits back into those same
 * fields. A LiveData of ProfileFormState drives the inputs' enabled state, the progress indicator
 * and the title message, and the register button calls registerMerchant. Each observed source has
 * its own bit in mDirtyFlags, the view model has 0x80 and 0x100 marks the initial pass. Setters
 * and onFieldChange set bits and request a rebind; executeBindings reads and clears them,
 * re-registers what it rereads and updates only the views whose masks match.
 */
package com.callaTra.callaTra.landing.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.R;
import com.callaTra.callaTra.landing.profile.state.RegisterViewModel;
import com.callaTra.callaTra.landing.clickable.ItemClickListener;

public class RegisterBindingImpl extends RegisterBinding implements ItemClickListener.ClickCallback {

    /**
     * Only the title and the six input layouts are found by id, in slots 10 to 16; slots 1 to 9
     * come from layout tags and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_register, 10);
        sViewsWithIds.put(R.id.til_name, 11);
        sViewsWithIds.put(R.id.til_mobile_number, 12);
        sViewsWithIds.put(R.id.til_catalog_url, 13);
        sViewsWithIds.put(R.id.til_business_name, 14);
        sViewsWithIds.put(R.id.til_profile_image, 15);
        sViewsWithIds.put(R.id.til_business_location, 16);
    }
    private final ConstraintLayout mboundView0;
    /**
     * Built once in the constructor and attached to registerButton only on the initial pass or
     * after invalidateAll.
     */
    private final android.view.View.OnClickListener mClickCallback;
    // Inverse binding: copy the edited text back into the view model fields
    private androidx.databinding.InverseBindingListener mNameChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.callaTra.callaTra.landing.profile.state.RegisterViewModel viewModel = mViewModel;
            // viewModel.nameFieldLive
            androidx.databinding.ObservableField<java.lang.String> viewModelNameFieldLive = null;
            androidx.databinding.ObservableField<java.lang.String> viewModelNameFieldLive1 = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // read viewModel.nameFieldLive
                viewModelNameFieldLive = viewModel.getNameFieldLive();

                // The same flag is reused to hold the null check on the field itself.
                viewModelJavaLangObjectNull = (viewModelNameFieldLive) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelNameFieldLive1 = viewModelNameFieldLive;
                    viewModelNameFieldLive1.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for mobileInput into mobileFieldLive; a successful write marks bit 0x8.
     */
    private androidx.databinding.InverseBindingListener mMobileChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mobileInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.callaTra.callaTra.landing.profile.state.RegisterViewModel viewModel = mViewModel;
            // viewModel.mobileFieldLive
            androidx.databinding.ObservableField<java.lang.String> viewModelMobileFieldLive = null;
            androidx.databinding.ObservableField<java.lang.String> viewModelMobileFieldLive1 = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // read viewModel.mobileFieldLive
                viewModelMobileFieldLive = viewModel.getMobileFieldLive();

                viewModelJavaLangObjectNull = (viewModelMobileFieldLive) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelMobileFieldLive1 = viewModelMobileFieldLive;
                    viewModelMobileFieldLive1.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for catalogUrlInput into catalogUrlFieldLive; a successful write marks bit 0x4.
     */
    private androidx.databinding.InverseBindingListener mCatalogUrlChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(catalogUrlInput);
            // viewModel.catalogUrlFieldLive
            androidx.databinding.ObservableField<java.lang.String> viewModelCatalogUrlFieldLive = null;
            androidx.databinding.ObservableField<java.lang.String> viewModelCatalogUrlFieldLive1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.callaTra.callaTra.landing.profile.state.RegisterViewModel viewModel = mViewModel;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // read viewModel.catalogUrlFieldLive
                viewModelCatalogUrlFieldLive = viewModel.getCatalogUrlFieldLive();

                viewModelJavaLangObjectNull = (viewModelCatalogUrlFieldLive) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelCatalogUrlFieldLive1 = viewModelCatalogUrlFieldLive;
                    viewModelCatalogUrlFieldLive1.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for businessNameInput into businessNameFieldLive; a successful write marks bit
     * 0x1.
     */
    private androidx.databinding.InverseBindingListener mBusinessNameChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(businessNameInput);
            androidx.databinding.ObservableField<java.lang.String> viewModelBusinessNameFieldLive1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.callaTra.callaTra.landing.profile.state.RegisterViewModel viewModel = mViewModel;
            // viewModel.businessNameFieldLive
            androidx.databinding.ObservableField<java.lang.String> viewModelBusinessNameFieldLive = null;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // read viewModel.businessNameFieldLive
                viewModelBusinessNameFieldLive = viewModel.getBusinessNameFieldLive();

                viewModelJavaLangObjectNull = (viewModelBusinessNameFieldLive) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelBusinessNameFieldLive1 = viewModelBusinessNameFieldLive;
                    viewModelBusinessNameFieldLive1.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for businessLocationInput into businessLocationFieldLive; a successful write
     * marks bit 0x20.
     */
    private androidx.databinding.InverseBindingListener mBusinessLocationChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(businessLocationInput);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.callaTra.callaTra.landing.profile.state.RegisterViewModel viewModel = mViewModel;
            androidx.databinding.ObservableField<java.lang.String> viewModelBusinessLocationFieldLive1 = null;
            // viewModel.businessLocationFieldLive
            androidx.databinding.ObservableField<java.lang.String> viewModelBusinessLocationFieldLive = null;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // read viewModel.businessLocationFieldLive
                viewModelBusinessLocationFieldLive = viewModel.getBusinessLocationFieldLive();

                viewModelJavaLangObjectNull = (viewModelBusinessLocationFieldLive) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelBusinessLocationFieldLive1 = viewModelBusinessLocationFieldLive;
                    viewModelBusinessLocationFieldLive1.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same pattern for profileImageInput into profileImageFieldLive; a successful write marks bit
     * 0x2.
     */
    private androidx.databinding.InverseBindingListener mProfileImageChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(profileImageInput);
            androidx.databinding.ObservableField<java.lang.String> viewModelProfileImageFieldLive1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.callaTra.callaTra.landing.profile.state.RegisterViewModel viewModel = mViewModel;
            // viewModel.profileImageFieldLive
            androidx.databinding.ObservableField<java.lang.String> viewModelProfileImageFieldLive = null;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // read viewModel.profileImageFieldLive
                viewModelProfileImageFieldLive = viewModel.getProfileImageFieldLive();

                viewModelJavaLangObjectNull = (viewModelProfileImageFieldLive) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelProfileImageFieldLive1 = viewModelProfileImageFieldLive;
                    viewModelProfileImageFieldLive1.set(callbackArg_0);
                }
            }
        }
    };

    public RegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 slots: the root, nine views found by tag and seven views from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private RegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 observed local fields: ids 0 to 5 for the six ObservableFields and 6 for the
        // register-state LiveData, matching the switch in onFieldChange.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.progressindicator.ProgressIndicator) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        // The tags used to locate these views are cleared now that the views sit in fields; the
        // root is then tagged with this binding.
        this.businessLocationInput.setTag(null);
        this.businessNameInput.setTag(null);
        this.catalogUrlInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mobileInput.setTag(null);
        this.nameInput.setTag(null);
        this.profileImageInput.setTag(null);
        this.progressIndicator.setTag(null);
        this.registerButton.setTag(null);
        this.registerTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before the first rebind is requested, so the initial pass can attach it to
        // registerButton.
        mClickCallback = new ItemClickListener(this, 1);
        // 0x100 is the initial-pass bit and is part of every mask in executeBindings, so the first
        // pass sets the watchers, the click listener, all texts and the state-driven views.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id maps to one source and one dirty bit: 0 business name 0x1, 1 profile image
        // 0x2, 2 catalog URL 0x4, 3 mobile 0x8, 4 name 0x10, 5 business location 0x20, 6 register
        // state 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBusinessNameFieldLive((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelProfileImageFieldLive((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCatalogUrlFieldLive((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMobileFieldLive((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelNameFieldLive((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelBusinessLocationFieldLive((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelRegisterState((androidx.lifecycle.LiveData<com.callaTra.callaTra.landing.profile.state.ProfileFormState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBusinessNameFieldLive(androidx.databinding.ObservableField<java.lang.String> ViewModelBusinessNameFieldLive, int fieldId) {
        // Only fieldId 0 counts as a change, and returning true asks the base class for a rebind;
        // each handler below keeps the same rule with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProfileImageFieldLive(androidx.databinding.ObservableField<java.lang.String> ViewModelProfileImageFieldLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCatalogUrlFieldLive(androidx.databinding.ObservableField<java.lang.String> ViewModelCatalogUrlFieldLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMobileFieldLive(androidx.databinding.ObservableField<java.lang.String> ViewModelMobileFieldLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameFieldLive(androidx.databinding.ObservableField<java.lang.String> ViewModelNameFieldLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBusinessLocationFieldLive(androidx.databinding.ObservableField<java.lang.String> ViewModelBusinessLocationFieldLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRegisterState(androidx.lifecycle.LiveData<com.callaTra.callaTra.landing.profile.state.ProfileFormState> ViewModelRegisterState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setRegisterViewModel(RegisterViewModel ViewModel) {
        // Bit 0x80 is in every field mask, so a new view model rereads and re-registers all six
        // fields and the state LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // 23 is the variable id that setVariable routes here.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            setRegisterViewModel((RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps any bit set mid-pass for the following
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBusinessNameFieldLiveGet = null;
        java.lang.String viewModelProfileImageFieldLiveGet = null;
        boolean RegisterStateInputsEnabled = false;
        java.lang.String viewModelCatalogUrlFieldLiveGet = null;
        java.lang.String RegisterStateMessage = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNameFieldLive = null;
        java.lang.String viewModelBusinessLocationFieldLiveGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBusinessLocationFieldLive = null;
        com.callaTra.callaTra.landing.profile.state.RegisterViewModel viewModel = mViewModel;
        boolean RegisterStateShowMessage = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelCatalogUrlFieldLive = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBusinessNameFieldLive = null;
        androidx.lifecycle.LiveData<com.callaTra.callaTra.landing.profile.state.ProfileFormState> viewModelRegisterState = null;
        java.lang.String viewModelMobileFieldLiveGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelProfileImageFieldLive = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMobileFieldLive = null;
        java.lang.String viewModelNameFieldLiveGet = null;
        boolean RegisterStateIsLoading = false;
        com.callaTra.callaTra.landing.profile.state.ProfileFormState registerStateValue = null;

        // 0x1ff is all nine bits; each block below rereads its source only when its own bit, 0x80
        // or 0x100 is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 = 0x100 | 0x80 | 0x1. For example, a change to businessNameFieldLive alone
            // (0x1) rereads only this field and leaves the other five inputs untouched.
            if ((dirtyFlags & 0x181L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.businessNameFieldLive
                        viewModelBusinessNameFieldLive = viewModel.getBusinessNameFieldLive();
                    }
                    // Registration runs even with a null field, which drops any observation of the
                    // previous view model's field.
                    updateRegistration(0, viewModelBusinessNameFieldLive);


                    if (viewModelBusinessNameFieldLive != null) {
                        // read viewModel.businessNameFieldLive.get()
                        viewModelBusinessNameFieldLiveGet = viewModelBusinessNameFieldLive.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.profileImageFieldLive
                        viewModelProfileImageFieldLive = viewModel.getProfileImageFieldLive();
                    }
                    updateRegistration(1, viewModelProfileImageFieldLive);


                    if (viewModelProfileImageFieldLive != null) {
                        // read viewModel.profileImageFieldLive.get()
                        viewModelProfileImageFieldLiveGet = viewModelProfileImageFieldLive.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.catalogUrlFieldLive
                        viewModelCatalogUrlFieldLive = viewModel.getCatalogUrlFieldLive();
                    }
                    updateRegistration(2, viewModelCatalogUrlFieldLive);


                    if (viewModelCatalogUrlFieldLive != null) {
                        // read viewModel.catalogUrlFieldLive.get()
                        viewModelCatalogUrlFieldLiveGet = viewModelCatalogUrlFieldLive.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mobileFieldLive
                        viewModelMobileFieldLive = viewModel.getMobileFieldLive();
                    }
                    updateRegistration(3, viewModelMobileFieldLive);


                    if (viewModelMobileFieldLive != null) {
                        // read viewModel.mobileFieldLive.get()
                        viewModelMobileFieldLiveGet = viewModelMobileFieldLive.get();
                    }
            }
            // 0x190 = 0x100 | 0x80 | 0x10 for the name field; the profile image, catalog URL,
            // mobile and location blocks use 0x182, 0x184, 0x188 and 0x1a0 the same way.
            if ((dirtyFlags & 0x190L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.nameFieldLive
                        viewModelNameFieldLive = viewModel.getNameFieldLive();
                    }
                    updateRegistration(4, viewModelNameFieldLive);


                    if (viewModelNameFieldLive != null) {
                        // read viewModel.nameFieldLive.get()
                        viewModelNameFieldLiveGet = viewModelNameFieldLive.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.businessLocationFieldLive
                        viewModelBusinessLocationFieldLive = viewModel.getBusinessLocationFieldLive();
                    }
                    updateRegistration(5, viewModelBusinessLocationFieldLive);


                    if (viewModelBusinessLocationFieldLive != null) {
                        // read viewModel.businessLocationFieldLive.get()
                        viewModelBusinessLocationFieldLiveGet = viewModelBusinessLocationFieldLive.get();
                    }
            }
            // 0x1c0 combines the state bit 0x40 with the view-model and initial bits.
            if ((dirtyFlags & 0x1c0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.registerState
                        viewModelRegisterState = viewModel.getRegisterStateLive();
                    }
                    // The state comes from getRegisterStateLive() and is observed as LiveData,
                    // unlike the six inputs, which are ObservableFields.
                    updateLiveDataRegistration(6, viewModelRegisterState);


                    if (viewModelRegisterState != null) {
                        // read viewModel.registerState.getValue()
                        registerStateValue = viewModelRegisterState.getValue();
                    }


                    // With no state value, message stays null and isLoading stays false, so the
                    // inputs come out enabled and the title is given false and null.
                    if (registerStateValue != null) {
                        // read viewModel.registerState.getValue().message
                        RegisterStateMessage = registerStateValue.getMessage();
                        // read viewModel.registerState.getValue().isLoading
                        RegisterStateIsLoading = registerStateValue.isLoading();
                    }


                    // read viewModel.registerState.getValue().message != null
                    RegisterStateShowMessage = (RegisterStateMessage) != (null);
                    // read !viewModel.registerState.getValue().isLoading
                    RegisterStateInputsEnabled = !RegisterStateIsLoading;
            }
        }



        // The watchers and the click listener read mViewModel when they fire, so they are
        // installed only on the initial pass and a new view model needs no reinstall.
        if ((dirtyFlags & 0x100L) != 0) {

            this.registerButton.setOnClickListener(mClickCallback);
            // Only the text-changed listener is passed; the before, on and after hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.businessLocationInput, null, null, null, mBusinessLocationChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.businessNameInput, null, null, null, mBusinessNameChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.catalogUrlInput, null, null, null, mCatalogUrlChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileInput, null, null, null, mMobileChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, mNameChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.profileImageInput, null, null, null, mProfileImageChanged);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Each setText runs only under its own field's mask, so an edit to one input does not
            // rewrite the others.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelNameFieldLiveGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileInput, viewModelMobileFieldLiveGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.catalogUrlInput, viewModelCatalogUrlFieldLiveGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.businessNameInput, viewModelBusinessNameFieldLiveGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.businessLocationInput, viewModelBusinessLocationFieldLiveGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileImageInput, viewModelProfileImageFieldLiveGet);
        }
        // For example, a state with isLoading true and message "Saving" disables all six inputs,
        // passes true to the progress indicator and the title, and puts "Saving" in the title.
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.businessLocationInput.setEnabled(RegisterStateInputsEnabled);
            this.businessNameInput.setEnabled(RegisterStateInputsEnabled);
            this.catalogUrlInput.setEnabled(RegisterStateInputsEnabled);
            this.mobileInput.setEnabled(RegisterStateInputsEnabled);
            this.nameInput.setEnabled(RegisterStateInputsEnabled);
            this.profileImageInput.setEnabled(RegisterStateInputsEnabled);
            com.callaTra.callaTra.binding.ExtensionsKt.setVisibleOrGone(this.progressIndicator, RegisterStateIsLoading);
            com.callaTra.callaTra.binding.ExtensionsKt.setVisibleOrGone(this.registerTitle, RegisterStateShowMessage);
            // The title text follows the state message, so it is set to null whenever the state
            // has none.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registerTitle, RegisterStateMessage);
        }
    }
    // click callback of the register button
    public final void onRegisterClick(int callbackArg_0, android.view.View callbackArg_1) {
        // viewModel
        com.callaTra.callaTra.landing.profile.state.RegisterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Both arguments are ignored; with no view model set, the click does nothing.
        if (viewModelJavaLangObjectNull) {


            viewModel.registerMerchant();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.businessNameFieldLive
        flag 1 (0x2L): viewModel.profileImageFieldLive
        flag 2 (0x4L): viewModel.catalogUrlFieldLive
        flag 3 (0x8L): viewModel.mobileFieldLive
        flag 4 (0x10L): viewModel.nameFieldLive
        flag 5 (0x20L): viewModel.businessLocationFieldLive
        flag 6 (0x40L): viewModel.registerState
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        // Resetting to the initial-pass bit makes the next pass redo every view binding, because
        // 0x100 is in every mask.
        synchronized(this) {
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }
}
