/*
 * Binding for a layout with no bound variables. A single dirty bit tracks whether a rebind is
 * pending, and executing the bindings only clears it.
 */
package com.callaTra.callaTra.databinding4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.R;

public class LayoutBindingImpl extends LayoutBinding {

    /**
     * Starts at -1 (all bits set). The constructor narrows it to bit 0, the only flag this class
     * sets.
     */
    private long mDirtyFlags = -1L;

    public LayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects one view, and element 0 is the root ConstraintLayout passed up as
        // rootLayout.
        super(bindingComponent, root, 0, (ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.rootLayout.setTag(null);
        // Tagging the root view with this binding lets later lookups on that view find it.
        root.setTag(R.id.dataBinding, this);
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
