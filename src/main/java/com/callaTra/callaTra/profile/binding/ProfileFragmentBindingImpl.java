/*
 * Shows a profile fragment's error text and loading indicator from a ProfileViewModel's state
 * LiveData. setVariable with id 22 stores the view model and sets dirty bit 0x2. A LiveData change
 * sets 0x1 through onFieldChange, and construction or invalidateAll sets 0x4. Each executeBindings
 * pass clears those bits, follows profile.state.value with null checks and keeps observable slot 0
 * pointed at the current LiveData. It then sets tvTitle's text and visibility from the error, and
 * the indicator's visibility from isLoading.
 */
package com.callaTra.callaTra.profile.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.callaTra.callaTra.R;
import com.callaTra.callaTra.binding.ExtensionsKt;
import com.callaTra.callaTra.profile.viewmodel.ProfileState;

public class ProfileFragmentBindingImpl extends ProfileFragmentBinding {

    /**
     * Holds indexes 3 to 15. tvTitle at 1 and progressIndicator at 2 are filled from the views'
     * own tags instead, and the constructor clears those tags.
     */
    private static final SparseIntArray VIEW_INDEX_BY_ID;
    static {
        VIEW_INDEX_BY_ID = new SparseIntArray();
        VIEW_INDEX_BY_ID.put(R.id.user_profile_photo, 3);
        VIEW_INDEX_BY_ID.put(R.id.iv_edit_image, 4);
        VIEW_INDEX_BY_ID.put(R.id.tv_profile_name, 5);
        VIEW_INDEX_BY_ID.put(R.id.tv_profile_phn_no, 6);
        VIEW_INDEX_BY_ID.put(R.id.tv_businessprofile, 7);
        VIEW_INDEX_BY_ID.put(R.id.view1, 8);
        VIEW_INDEX_BY_ID.put(R.id.tv_change_lang, 9);
        VIEW_INDEX_BY_ID.put(R.id.view2, 10);
        VIEW_INDEX_BY_ID.put(R.id.tv_about_callatra, 11);
        VIEW_INDEX_BY_ID.put(R.id.view3, 12);
        VIEW_INDEX_BY_ID.put(R.id.tv_logout, 13);
        VIEW_INDEX_BY_ID.put(R.id.guideline2, 14);
        VIEW_INDEX_BY_ID.put(R.id.btn_updateMerchant, 15);
    }
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public ProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 slots: the root, two tagged views and thirteen table entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, VIEW_INDEX_BY_ID));
    }
    private ProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, is reserved for profile.state.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.progressindicator.ProgressIndicator) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            );
        // The tags of the tagged views and the root are cleared after mapping; only the
        // dataBinding tag on the root remains, pointing back at this binding.
        this.tvTitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressIndicator.setTag(null);
        root.setTag(R.id.dataBinding, this);

synchronized(this) {
            // Full-invalidation bit, inside the 0x7 mask, so the first pass runs even before any
            // profile is set.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // The profile is set inline, in the same order the activity binding's setProfile uses:
            // store the field, set 0x2, notify listeners of id 22, then schedule a pass.
            if (22 == variableId) {
                mProfile = ((com.callaTra.callaTra.profile.viewmodel.ProfileViewModel) variable);
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(22);
                
                super.requestRebind();
        }
        else {
            // Other ids are refused and return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, and it holds the state LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileState((LiveData<ProfileState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProfileState(LiveData<ProfileState> ProfileState, int fieldId) {
        // field id 0 stands for a change of the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            // True asks the base class to schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under one lock, so changes arriving mid-pass start
        // another pass rather than being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.callaTra.callaTra.profile.viewmodel.ProfileState> profileState = null;
        com.callaTra.callaTra.profile.viewmodel.ProfileViewModel profile = mProfile;
        com.callaTra.callaTra.profile.viewmodel.ProfileState profileStateGetValueIfPresent = null;
        java.lang.String profileStateValueError = null;
        boolean profileStateValueHasError = false;
        boolean profileStateValueIsLoading = false;

        // Any of the three flags recomputes every value. With no profile set yet, all reads are
        // skipped, the error stays null and both visibility flags stay false.
        if ((dirtyFlags & 0x7L) != 0) {



                if (profile != null) {
                    // read profile.state
                    profileState = profile.getState();
                }
                // Called with null as well, which removes the slot-0 observer when the profile or
                // its state is null, so an old LiveData no longer triggers passes.
                updateLiveDataRegistration(0, profileState);


                if (profileState != null) {
                    // read profile.state.getValue
                    profileStateGetValueIfPresent = profileState.getValue();
                }


                if (profileStateGetValueIfPresent != null) {
                    // read profile.state.value.error
                    profileStateValueError = profileStateGetValueIfPresent.getError();
                    // read profile.state.value.isLoading
                    profileStateValueIsLoading = profileStateGetValueIfPresent.isLoading();
                }


                // profile.state.getValue.error != null
                profileStateValueHasError = (profileStateValueError) != (null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // tvTitle shows the error and is visible when it is not null, while progressIndicator
            // gets isLoading. For example, an error of null with isLoading true passes false for the
            // title and true for the indicator.
            ExtensionsKt.setVisibleOrGone(this.tvTitle, profileStateValueHasError);
            // The text is set even when the error is null, so clearing the error also passes null
            // to tvTitle in place of the old message.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, profileStateValueError);
            ExtensionsKt.setVisibleOrGone(this.progressIndicator, profileStateValueIsLoading);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets the flags to the full-invalidation bit alone and schedules a pass that
            // rereads every value.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
