/*
 * Keeps the payment-details screen's container view in step with a PaymentDetailsViewModel. The
 * constructor maps the layout's views into slots and starts an initial pass. A new view model, or
 * a change in its observed state LiveData, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings takes and clears those bits under the object lock, rereads viewModel.getState(),
 * registers that LiveData as observed field 0 and passes its isProcessing() value to
 * setVisibleOrGone for container. invalidateAll resets the bits to force a full pass.
 */
package com.callaTra.callaTra.landing.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.R;
import com.callaTra.callaTra.landing.onboarding.payment_details.PaymentDetailsViewModel;

public class PaymentDetailsBindingImpl extends PaymentDetailsBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slots 0 and 1 are absent because
     * mapBindings fills them from the root and from the view found by its layout tag, the
     * container.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivShop, 2);
        sViewsWithIds.put(R.id.tvHeading, 3);
        sViewsWithIds.put(R.id.tvPaymentMode, 4);
        sViewsWithIds.put(R.id.cb_online, 5);
        sViewsWithIds.put(R.id.cb_cash, 6);
        sViewsWithIds.put(R.id.tvUPIID, 7);
        sViewsWithIds.put(R.id.tilUPI, 8);
        sViewsWithIds.put(R.id.editUPI, 9);
        sViewsWithIds.put(R.id.clIsGst, 10);
        sViewsWithIds.put(R.id.tvGSTRate, 11);
        sViewsWithIds.put(R.id.tilGSTRate, 12);
        sViewsWithIds.put(R.id.editGSTRate, 13);
        sViewsWithIds.put(R.id.tvGSTIncExl, 14);
        sViewsWithIds.put(R.id.tilGSTIncExl, 15);
        sViewsWithIds.put(R.id.editGSTIncExl, 16);
        sViewsWithIds.put(R.id.tvGSTNo, 17);
        sViewsWithIds.put(R.id.tilGST, 18);
        sViewsWithIds.put(R.id.editGST, 19);
        sViewsWithIds.put(R.id.btnSave, 20);
    }
    private final ConstraintLayout mboundView0;

    public PaymentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 21 is the slot count: index 0 for the root, 1 for the container and 2 through 20 from
        // the id table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private PaymentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields; only the state LiveData is registered,
        // as field 0.
        super(bindingComponent, root, 1
            , (com.callaTra.callaTra.core.utils.GlowEffectButton) bindings[20]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (android.widget.AutoCompleteTextView) bindings[16]
            , (android.widget.AutoCompleteTextView) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // mapBindings has already located these views by their tags, so the tags are cleared here;
        // the root is then tagged with this binding under R.id.dataBinding.
        this.container.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // 0x4 is the initial-pass bit; it falls inside the 0x7 mask in executeBindings, so the
        // first pass runs even before a view model is set.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still due; the lock matches the one used wherever bits are
        // written.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, the state LiveData registered in executeBindings; any other
        // id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((androidx.lifecycle.LiveData<com.callaTra.callaTra.landing.onboarding.payment_details.PaymentDetailsState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(androidx.lifecycle.LiveData<com.callaTra.callaTra.landing.onboarding.payment_details.PaymentDetailsState> ViewModelState, int fieldId) {
        // Only fieldId 0 marks the state dirty; returning true lets the base class schedule a
        // rebind, while false leaves the bits unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PaymentDetailsViewModel ViewModel) {
        // Bit 0x2 makes executeBindings reread getState() from the new view model and move the
        // registration to its LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 27 is the same variable id that setVariable routes here.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller knows it was not applied.
        if (27 == variableId) {
            setViewModel((PaymentDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a bit set while this pass runs is kept
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.callaTra.callaTra.landing.onboarding.payment_details.PaymentDetailsViewModel viewModel = mViewModel;
        boolean viewModelStateIsProcessingViewModelStateIsProcessingBoolean0 = false;
        androidx.lifecycle.LiveData<com.callaTra.callaTra.landing.onboarding.payment_details.PaymentDetailsState> viewModelState = null;
        com.callaTra.callaTra.landing.onboarding.payment_details.PaymentDetailsState viewModelStateValue = null;

        // 0x7 covers all three bits, so a state change (0x1), a new view model (0x2) and the
        // initial pass (0x4) each lead to the same reread.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // Called even when viewModelState is null, so clearing the view model also drops
                // the observation of the previous LiveData.
                updateLiveDataRegistration(0, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateValue = viewModelState.getValue();
                }


                // With no view model, no LiveData or no current value, the flag stays false; a
                // state whose isProcessing() is true passes true to the container.
                if (viewModelStateValue != null) {
                    // read viewModel.state.getValue().isProcessing()
                    viewModelStateIsProcessingViewModelStateIsProcessingBoolean0 = viewModelStateValue.isProcessing();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.callaTra.callaTra.binding.ExtensionsKt.setVisibleOrGone(this.container, viewModelStateIsProcessingViewModelStateIsProcessingBoolean0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        // Only the initial-pass bit is set, and it still matches the 0x7 mask, so the next pass
        // redoes the container binding.
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
