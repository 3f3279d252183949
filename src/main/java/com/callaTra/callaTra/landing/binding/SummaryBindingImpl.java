/*
 * Shows a Selection's name in summaryText. setItem stores the item, sets bit 0x1 and requests a
 * rebind. executeBindings takes and clears the bits under the lock and writes item.getName() to
 * the text view when either the item bit or the initial bit 0x2 is set. No source is observed, so
 * a later change to the item's name shows only after another setItem or invalidateAll.
 */
package com.callaTra.callaTra.landing.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.R;
import com.callaTra.callaTra.data.menu.model.Selection;

public class SummaryBindingImpl extends SummaryBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are found by id; both slots come from the root and layout tags.
        sViewsWithIds = null;
    }
    private final ConstraintLayout mboundView0;

    public SummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root at 0 and summaryText at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private SummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.summaryText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // 0x2 is the initial-pass bit, so the first pass writes the text even when no item was
        // set.
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        return false;
    }

    @Override
    public void setItem(Selection Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 7 is the variable id that setVariable routes to setItem.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            setItem((Selection) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        com.callaTra.callaTra.data.menu.model.Selection item = mItem;

        // 0x3 is both bits, a new item or the initial pass.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item, or a null name, writes null to summaryText.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        // invalidateAll resets to the initial bit, which the 0x3 mask still matches, so the name
        // is written again.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
