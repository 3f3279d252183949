/*
 * Connects a payment-settings layout to its view fields without binding any data. The static table
 * gives each view id a slot from 1 to 49. ViewDataBinding.mapBindings fills a 50-entry array from
 * the inflated root, with slot 0 holding the root layout. The private constructor then hands each
 * slot, cast to its view type, to the superclass. The only state is dirtyFlags: construction and
 * invalidateAll set it to 0x2 and request a rebind, and executeBindings does no view work and just
 * resets it to zero. setVariable accepts variable id 22 without keeping it, so nothing in the
 * layout changes through binding.
 */
package com.callaTra.callaTra.profile.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.R;

public class PaymentSettingsBindingImpl extends PaymentDetailsBindingBase {

    /**
     * Maps each view's resource id to its index in the array mapBindings returns. Index 0 is left
     * for the root layout and is not listed, so the count passed by the public constructor must
     * stay one above the highest index here, which is 49 + 1 = 50.
     */
    private static final SparseIntArray VIEW_INDEX_BY_ID;
    static {
        VIEW_INDEX_BY_ID = new SparseIntArray();
        VIEW_INDEX_BY_ID.put(R.id.tvTitlePayment, 1);
        VIEW_INDEX_BY_ID.put(R.id.ivRupee, 2);
        VIEW_INDEX_BY_ID.put(R.id.tvHeading, 3);
        VIEW_INDEX_BY_ID.put(R.id.onboardingTitleGroup, 4);
        VIEW_INDEX_BY_ID.put(R.id.nestedScrollView, 5);
        VIEW_INDEX_BY_ID.put(R.id.tvPaymentMode, 6);
        VIEW_INDEX_BY_ID.put(R.id.cb_online, 7);
        VIEW_INDEX_BY_ID.put(R.id.cb_cash, 8);
        VIEW_INDEX_BY_ID.put(R.id.clVPA, 9);
        VIEW_INDEX_BY_ID.put(R.id.tvUPIID, 10);
        VIEW_INDEX_BY_ID.put(R.id.tilUPI, 11);
        VIEW_INDEX_BY_ID.put(R.id.editUPI, 12);
        VIEW_INDEX_BY_ID.put(R.id.tvApplyGst, 13);
        VIEW_INDEX_BY_ID.put(R.id.tvApplyGstDes, 14);
        VIEW_INDEX_BY_ID.put(R.id.toggleApplyGst, 15);
        VIEW_INDEX_BY_ID.put(R.id.lineGST, 16);
        VIEW_INDEX_BY_ID.put(R.id.clIsGst, 17);
        VIEW_INDEX_BY_ID.put(R.id.tvGSTRate, 18);
        VIEW_INDEX_BY_ID.put(R.id.tilGSTRate, 19);
        VIEW_INDEX_BY_ID.put(R.id.editGSTRate, 20);
        VIEW_INDEX_BY_ID.put(R.id.tvGSTIncExl, 21);
        VIEW_INDEX_BY_ID.put(R.id.tilGSTIncExl, 22);
        VIEW_INDEX_BY_ID.put(R.id.editGSTIncExl, 23);
        VIEW_INDEX_BY_ID.put(R.id.tvGSTNo, 24);
        VIEW_INDEX_BY_ID.put(R.id.tilGST, 25);
        VIEW_INDEX_BY_ID.put(R.id.editGST, 26);
        VIEW_INDEX_BY_ID.put(R.id.tvDeliveryoption, 27);
        VIEW_INDEX_BY_ID.put(R.id.tvDeliveryDes, 28);
        VIEW_INDEX_BY_ID.put(R.id.toggleDelivery, 29);
        VIEW_INDEX_BY_ID.put(R.id.lineDeliveryOption, 30);
        VIEW_INDEX_BY_ID.put(R.id.clisDeliveryApply, 31);
        VIEW_INDEX_BY_ID.put(R.id.tvDeliveryType, 32);
        VIEW_INDEX_BY_ID.put(R.id.radio_group, 33);
        VIEW_INDEX_BY_ID.put(R.id.rbFixed, 34);
        VIEW_INDEX_BY_ID.put(R.id.rbFlexible, 35);
        VIEW_INDEX_BY_ID.put(R.id.clPrice, 36);
        VIEW_INDEX_BY_ID.put(R.id.tvPrice, 37);
        VIEW_INDEX_BY_ID.put(R.id.tilFixedDeliveryCharge, 38);
        VIEW_INDEX_BY_ID.put(R.id.editFixedDeliveryCharge, 39);
        VIEW_INDEX_BY_ID.put(R.id.clFlexiAmount, 40);
        VIEW_INDEX_BY_ID.put(R.id.tvFlexiDes, 41);
        VIEW_INDEX_BY_ID.put(R.id.tvOrderAmount, 42);
        VIEW_INDEX_BY_ID.put(R.id.tilOrderAmount, 43);
        VIEW_INDEX_BY_ID.put(R.id.editOrderAmount, 44);
        VIEW_INDEX_BY_ID.put(R.id.tvFlexiDeliveryCharge, 45);
        VIEW_INDEX_BY_ID.put(R.id.tilFlexiDeliveryCharge, 46);
        VIEW_INDEX_BY_ID.put(R.id.editFlexiDeliveryCharge, 47);
        VIEW_INDEX_BY_ID.put(R.id.tvFlexiAmountDes, 48);
        VIEW_INDEX_BY_ID.put(R.id.btnSave, 49);
    }
    /**
     * Slot 0 of the mapped array; it is not in the id table and is read by position only.
     */
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1, with every bit set, so a binding is pending from field initialisation until
     * the constructor narrows it to 0x2; after construction it is only touched inside
     * synchronized(this) blocks.
     */
    private long dirtyFlags = -1L;

    public PaymentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Walks the inflated root once, placing each view found in the table at its index in a
        // 50-entry array; the null argument means no included layouts are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 50, null, VIEW_INDEX_BY_ID));
    }
    private PaymentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding watches no observable fields. The casts
        // follow the order of the superclass constructor's parameters, not index order, so the
        // first view passed is bindings[49], the btnSave entry. A wrong index here either fails
        // the cast or silently hands over a different view of the same type.
        super(bindingComponent, root, 0
            , (com.callaTra.callaTra.core.utils.GlowEffectButton) bindings[49]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.CheckBox) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (com.google.android.material.textfield.TextInputEditText) bindings[39]
            , (com.google.android.material.textfield.TextInputEditText) bindings[47]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (android.widget.AutoCompleteTextView) bindings[23]
            , (android.widget.AutoCompleteTextView) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[44]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.RadioGroup) bindings[33]
            , (android.widget.RadioButton) bindings[34]
            , (android.widget.RadioButton) bindings[35]
            , (com.google.android.material.textfield.TextInputLayout) bindings[38]
            , (com.google.android.material.textfield.TextInputLayout) bindings[46]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[43]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.Switch) bindings[15]
            , (android.widget.Switch) bindings[29]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's own tag once it has been mapped; the tag set on the next line under
        // R.id.dataBinding is what links the root view back to this binding object.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

synchronized(this) {
            // 0x2 is the only bit this class ever sets, and any nonzero value keeps a rebind
            // pending until executeBindings runs.
            this.dirtyFlags = 0x2L;
        }
        // Asks the base class to schedule executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that guards every write, so a flag set on another thread is
        // seen here.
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
            // Id 22 is reported as accepted, but the value only goes into a local: it is not
            // stored, no flag is set and no rebind is requested. A value of the wrong type still
            // fails the cast.
            if (22 == variableId) {
                // The profile variable is accepted but not bound by this layout
                com.callaTra.callaTra.profile.viewmodel.ProfileViewModel profile = (com.callaTra.callaTra.profile.viewmodel.ProfileViewModel) variable;
        }
        else {
            // Every other id returns false, telling the caller that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is ever registered, so there is no change
        // to report and none causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the pass only clears the flags; after it,
            // hasPendingBindings returns false until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags rather than ORing them, since 0x2 is the only bit in use, then
            // schedules a pass that again just clears them.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
