/*
 * Drives the profile activity's loading display from a ProfileViewModel's state LiveData.
 * setProfile, or setVariable with id 27, stores the view model and sets dirty bit 0x2. A change in
 * the observed LiveData sets 0x1 through onFieldChange, and construction or invalidateAll sets
 * 0x4. Each executeBindings pass takes and clears those bits, then reads
 * profile.state.value.isLoading with a null check at each step. It also re-registers the LiveData
 * in observable slot 0 and passes the same boolean to setVisibleOrGone for both contentLayout and
 * progressIndicator.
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

public class ProfileActivityBindingImpl extends ProfileActivityBinding {

    /**
     * Holds indexes 3 to 12 only. Slots 1 and 2, contentLayout and progressIndicator, are not in
     * this table; mapBindings fills them from the tags those views carry, and the constructor then
     * clears those tags.
     */
    private static final SparseIntArray VIEW_INDEX_BY_ID;
    static {
        VIEW_INDEX_BY_ID = new SparseIntArray();
        VIEW_INDEX_BY_ID.put(R.id.clToolbar, 3);
        VIEW_INDEX_BY_ID.put(R.id.backArrow, 4);
        VIEW_INDEX_BY_ID.put(R.id.tvBusinessName, 5);
        VIEW_INDEX_BY_ID.put(R.id.tvMobileNo, 6);
        VIEW_INDEX_BY_ID.put(R.id.rvProfile, 7);
        VIEW_INDEX_BY_ID.put(R.id.tvAboutApp, 8);
        VIEW_INDEX_BY_ID.put(R.id.lineAboutApp, 9);
        VIEW_INDEX_BY_ID.put(R.id.tvLogout, 10);
        VIEW_INDEX_BY_ID.put(R.id.lineLogout, 11);
        VIEW_INDEX_BY_ID.put(R.id.tvAndroidVersion, 12);
    }
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public ProfileActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root at 0, the two tagged views at 1 and 2, and the ten table entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, VIEW_INDEX_BY_ID));
    }
    private ProfileActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which executeBindings fills with
        // profile.state.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.progressindicator.ProgressIndicator) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.progressIndicator.setTag(null);
        root.setTag(R.id.dataBinding, this);

synchronized(this) {
            // 0x4 is the full-invalidation bit; because it falls inside the 0x7 mask, the first
            // pass evaluates everything even before a profile is set.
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
            // Id 27 goes through setProfile so that the flag, the notification and the rebind all
            // happen; any other id is refused.
            if (27 == variableId) {
                setProfile((com.callaTra.callaTra.profile.viewmodel.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfile(com.callaTra.callaTra.profile.viewmodel.ProfileViewModel Profile) {
        // The field is written before the flag, so a pass triggered by the flag reads the new view
        // model.
        this.mProfile = Profile;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Tells listeners added to this binding that variable 27 changed, and then schedules a
        // pass.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot reports no change.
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
            // True asks the base class for a rebind; a fieldId other than 0 is ignored and returns
            // false.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // this pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.callaTra.callaTra.profile.viewmodel.ProfileState> profileState = null;
        com.callaTra.callaTra.profile.viewmodel.ProfileState profileStateValue = null;
        com.callaTra.callaTra.profile.viewmodel.ProfileViewModel profile = mProfile;
        boolean profileStateIsLoading = false;

        // Bits 0x1 (state changed), 0x2 (profile set) and 0x4 (invalidate all) all lead to the
        // same full recomputation, since every value hangs off profile.
        if ((dirtyFlags & 0x7L) != 0) {



                if (profile != null) {
                    // read profile.state
                    profileState = profile.getState();
                }
                // Runs even when profileState is null: the observer in slot 0 moves to the new
                // LiveData, or is dropped when the profile or its state is null, so a replaced
                // view model stops driving these views.
                updateLiveDataRegistration(0, profileState);


                if (profileState != null) {
                    // read profile.state.value
                    profileStateValue = profileState.getValue();
                }


                if (profileStateValue != null) {
                    // read profile.state.value.isLoading
                    profileStateIsLoading = profileStateValue.isLoading();
                }
        }
        // Both views get the same value. For example, a null profile leaves profileStateIsLoading
        // false, so false goes to both views; a state value with isLoading true sends true to
        // both.
        if ((dirtyFlags & 0x7L) != 0) {

            ExtensionsKt.setVisibleOrGone(this.contentLayout, profileStateIsLoading);
            ExtensionsKt.setVisibleOrGone(this.progressIndicator, profileStateIsLoading);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets the flags to the full-invalidation bit alone and schedules a pass that
            // rereads the whole chain.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
