/*
 * Binds the progress bar layout, whose root FrameLayout and progress bar are found once by
 * mapBindings and handed to the base class. It has no variables and no observed fields, so a bind
 * only resets the dirty flag. The constructor marks that flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports true until then.
 */
package com.callaTra.callaTra.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.R;

public class ProgressBarBindingImpl extends LayoutProgressBarBinding {
    /**
     * Maps R.id.progress_bar to slot 1 of the two-slot bindings array; slot 0 holds the root,
     * which is cast to FrameLayout as container.
     */
    private static final SparseIntArray IDS;
    private long dirtyFlags;

    public ProgressBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, IDS));
    }

    // Takes the views mapped once from the root so they can be passed to the super constructor.
    private ProgressBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (ProgressBar) bindings[1]);

        this.dirtyFlags = -1L;
        // The root tag that getDataBinder checked is cleared once the views are mapped, and the
        // binding itself is then stored on the root under R.id.dataBinding.
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A value of 1 marks the single pending bind, which requestRebind schedules and
            // executeBindings later clears to 0.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int index, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        IDS = new SparseIntArray();
        ProgressBarBindingImpl.IDS.put(R.id.progress_bar, 1);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
