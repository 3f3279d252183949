/*
 * Drives one screen's heading and the visibility of its root from the state LiveData of a view
 * model. The constructor maps the inflated layout into a 45-slot array and passes the views to the
 * base class. It then leaves only the full-rebind bit set and requests a first pass. setViewModel,
 * LiveData emissions arriving through onFieldChange, and invalidateAll each raise a bit in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the object
 * lock, moves the observer onto the current state LiveData, and reads active and title to set the
 * heading's text and visibility flag and the root's visibility flag.
 */
package com.callaTra.callaTra.landing.binding;

import android.view.View;

import com.callaTra.callaTra.R;

public class AddProductBindingImpl extends AddProductBindingBase {

    /**
     * Maps each layout view id to its slot in the bindings array. Slots 0 to 2 have no entry here;
     * the constructor reads them as the root layout, the ConstraintLayout passed to the base
     * class, and the heading text.
     */
    private static final android.util.SparseIntArray sViewIndexes;

    static {
        sViewIndexes = new android.util.SparseIntArray();
        sViewIndexes.put(R.id.svAddProduct, 3);
        sViewIndexes.put(R.id.clFullAddProduct, 4);
        sViewIndexes.put(R.id.ivBack, 5);
        sViewIndexes.put(R.id.tvAddEditProduct, 6);
        sViewIndexes.put(R.id.ivAddProduct, 7);
        sViewIndexes.put(R.id.tvHeading, 8);
        sViewIndexes.put(R.id.tvProductDemand, 9);
        sViewIndexes.put(R.id.selected_recycler_view, 10);
        sViewIndexes.put(R.id.tvProductName, 11);
        sViewIndexes.put(R.id.tilProductName, 12);
        sViewIndexes.put(R.id.editProductName, 13);
        sViewIndexes.put(R.id.tvDescription, 14);
        sViewIndexes.put(R.id.tilProductDescription, 15);
        sViewIndexes.put(R.id.editDescription, 16);
        sViewIndexes.put(R.id.tvProductCategory, 17);
        sViewIndexes.put(R.id.tilProductCategory, 18);
        sViewIndexes.put(R.id.edtProductCategory, 19);
        sViewIndexes.put(R.id.tvPrice, 20);
        sViewIndexes.put(R.id.tilPrice, 21);
        sViewIndexes.put(R.id.editPrice, 22);
        sViewIndexes.put(R.id.tvDiscountPrice, 23);
        sViewIndexes.put(R.id.tilDiscountPrice, 24);
        sViewIndexes.put(R.id.editDiscountPrice, 25);
        sViewIndexes.put(R.id.tvAddProductDetails, 26);
        sViewIndexes.put(R.id.tvAdditionalVariantDetails, 27);
        sViewIndexes.put(R.id.tvColors, 28);
        sViewIndexes.put(R.id.tilColors, 29);
        sViewIndexes.put(R.id.editColors, 30);
        sViewIndexes.put(R.id.tvSizes, 31);
        sViewIndexes.put(R.id.tilSizes, 32);
        sViewIndexes.put(R.id.editSizes, 33);
        sViewIndexes.put(R.id.tvNoteText, 34);
        sViewIndexes.put(R.id.btnAddProduct, 35);
        sViewIndexes.put(R.id.additionalDetailsGroup, 36);
        sViewIndexes.put(R.id.onboardingTitleGroup, 37);
        sViewIndexes.put(R.id.addEditTitleGroup, 38);
        sViewIndexes.put(R.id.clChangeImage, 39);
        sViewIndexes.put(R.id.ivClose, 40);
        sViewIndexes.put(R.id.rvCarousel, 41);
        sViewIndexes.put(R.id.btnChangeImage, 42);
        sViewIndexes.put(R.id.btnRemoveImage, 43);
        sViewIndexes.put(R.id.progress_indicator, 44);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The only child view this class writes itself; executeBindings sets its text and its
     * visibility flag.
     */
    private final android.widget.TextView headingText;

    // bit 0x1: state LiveData changed, bit 0x2: view model set, bit 0x4: full rebind
    private long mDirtyFlags = -1L;

    public AddProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 45 slots cover indexes 0 through 44, the largest index listed in sViewIndexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, null, sViewIndexes));
    }

    private AddProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observer slots; slot 0 holds the state LiveData registered in
        // executeBindings. Each array slot is handed over by position, so the order of these
        // arguments must match the base constructor's parameter order. Swapping two same-typed
        // entries, such as two TextInputEditText slots, would still compile and would attach the
        // wrong views.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.Group) bindings[38]
                , (androidx.constraintlayout.widget.Group) bindings[36]
                , (com.callaTra.callaTra.core.utils.GlowEffectButton) bindings[35]
                , (androidx.appcompat.widget.AppCompatButton) bindings[42]
                , (androidx.appcompat.widget.AppCompatButton) bindings[43]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[30]
                , (com.google.android.material.textfield.TextInputEditText) bindings[16]
                , (com.google.android.material.textfield.TextInputEditText) bindings[25]
                , (com.google.android.material.textfield.TextInputEditText) bindings[22]
                , (com.google.android.material.textfield.TextInputEditText) bindings[13]
                , (com.google.android.material.textfield.TextInputEditText) bindings[33]
                , (com.google.android.material.textfield.TextInputEditText) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
                , (androidx.constraintlayout.widget.Group) bindings[37]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.google.android.material.progressindicator.ProgressIndicator) bindings[44]
                , (androidx.recyclerview.widget.RecyclerView) bindings[41]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.ScrollView) bindings[3]
                , (com.google.android.material.textfield.TextInputLayout) bindings[29]
                , (com.google.android.material.textfield.TextInputLayout) bindings[24]
                , (com.google.android.material.textfield.TextInputLayout) bindings[21]
                , (com.google.android.material.textfield.TextInputLayout) bindings[18]
                , (com.google.android.material.textfield.TextInputLayout) bindings[15]
                , (com.google.android.material.textfield.TextInputLayout) bindings[12]
                , (com.google.android.material.textfield.TextInputLayout) bindings[32]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[31]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared on the views this class keeps, once they have been mapped into the
        // array.
        this.rootLayout.setTag(null);
        this.headingText = (android.widget.TextView) bindings[2];
        this.headingText.setTag(null);
        this.mRoot.setTag(null);
        // Stores this binding on its root view under R.id.dataBinding, so the binding can later be
        // looked up from that view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Replaces the initial -1 with only the full-rebind bit. That bit lies inside the 0x7
            // mask, so the first executeBindings computes every bound view even when no view model
            // has been set yet.
            mDirtyFlags = 0x4L;
        }
        // This schedules executeBindings rather than running it; until it runs, hasPendingBindings
        // returns true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending. executeBindings is the only method here that sets
            // the flags back to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the only id accepted. Any other id returns false, so the caller learns
        // the value was not taken, and nothing is stored or rebound.
        if (3 == variableId) {
            setViewModel((com.callaTra.callaTra.landing.onboarding.add_product.AddProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.callaTra.callaTra.landing.onboarding.add_product.AddProductViewModel ViewModel) {
        // The reference is stored without observing anything yet; the observer moves to the new
        // state LiveData only in the next executeBindings. A null view model is accepted.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The lock is shared with executeBindings, so this bit cannot fall between that
            // method's read of the flags and its reset.
            mDirtyFlags |= 0x2L;
        }
        // Property listeners for id 3 are told before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only observer slot 0 is ever registered, so a change reported for any other slot is
        // ignored.
        if (localFieldId != 0) {
            return false;
        }
        androidx.lifecycle.LiveData ViewModelState = (androidx.lifecycle.LiveData) object;
        // Only field id 0 marks the state as dirty. Returning true lets the base class schedule a
        // rebind; any other field id leaves the flags alone and returns false.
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
            // The flags are copied and cleared in one locked step. A change that arrives while the
            // views are being updated sets a fresh bit and requests another pass instead of being
            // wiped out by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String textTitle = null;
        com.callaTra.callaTra.landing.onboarding.add_product.AddProductState stateValue = null;
        com.callaTra.callaTra.landing.onboarding.add_product.AddProductViewModel viewModelState = mViewModel;
        boolean textActiveAndTextTitleNotNull = false;
        androidx.lifecycle.LiveData<com.callaTra.callaTra.landing.onboarding.add_product.AddProductState> viewModelStateGetState = null;
        boolean stateValueActive = false;

        // All three bits share one mask, so an emission, a new view model and invalidateAll all
        // recompute the same values.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelState != null) {
                    // read viewModel.state
                    viewModelStateGetState = viewModelState.getState();
                }
                // This is called even with null, so switching or clearing the view model moves or
                // drops the observer on slot 0. Without this call, emissions from a newly set view
                // model's LiveData would never reach onFieldChange.
                updateLiveDataRegistration(0, viewModelStateGetState);

                // getValue may be null before the LiveData first holds a value. In that case
                // active stays false and title stays null.
                if (viewModelStateGetState != null) {
                    // read viewModel.state.Value
                    stateValue = viewModelStateGetState.getValue();
                }

                if (stateValue != null) {
                    // read viewModel.state.Value.active
                    stateValueActive = stateValue.isActive();
                    // read viewModel.state.Value.title
                    textTitle = stateValue.getTitle();
                }
            // Sets 0x10 for an active state and 0x8 otherwise. These bits exist only in the local
            // copy, and 0x10 feeds the title check below.
            if((dirtyFlags & 0x7L) != 0) {
                if(stateValueActive) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // the title is only checked while the state is active
        boolean textTitleNotNull = (dirtyFlags & 0x10L) != 0 && textTitle != null;
        // With active true and title "Shirt", 0x10 is set, so textTitleNotNull is true and the
        // heading's flag is true with text "Shirt". With active true and a null title, the flag is
        // false. With active false, the flag is false even when a title exists, because 0x10 was
        // never set.
        if ((dirtyFlags & 0x7L) != 0 && stateValueActive) {
            textActiveAndTextTitleNotNull = textTitleNotNull;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The heading's visibility flag needs both active and a non-null title, while its text
            // is always set to the title, which may be null.
            com.callaTra.callaTra.binding.ExtensionsKt.setVisibleOrGone(this.headingText, textActiveAndTextTitleNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headingText, textTitle);
            // The root's visibility flag follows active alone, so it is false when there is no
            // view model or no state value.
            com.callaTra.callaTra.binding.ExtensionsKt.setVisibleOrGone(this.mRoot, stateValueActive);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any other pending bits are overwritten with 0x4. This changes nothing in effect,
            // because every bit inside the 0x7 mask triggers the same full recompute.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
