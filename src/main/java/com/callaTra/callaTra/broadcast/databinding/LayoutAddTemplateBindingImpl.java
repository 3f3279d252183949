/*
 * Binding for the add-template layout, which has no variables and no observed data. The
 * constructor maps three views, clears the root's tag, registers the binding on the root and
 * requests one rebind. executeBindings then only clears the single 0x1 flag.
 */
package com.callaTra.callaTra.broadcast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.R;

public class LayoutAddTemplateBindingImpl extends LayoutAddTemplateBinding {

  /**
   * Slots 1 and 2 come from these ids; slot 0 is the root layout.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_add_broadcast, 1);
    sViewsWithIds.put(R.id.tv_add_broadcast, 2);
  }

  // views
  private final ConstraintLayout rootLayout;
  /**
   * Starts with every bit set, so hasPendingBindings reports true before the constructor stores
   * 0x1.
   */
  private long mDirtyFlags = -1L;

  public LayoutAddTemplateBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 3 slots: the root at 0, the image at 1 and the text at 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private LayoutAddTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // 0x1 is the only flag, used by both the constructor and invalidateAll.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns true for every id, including ids this layout does not declare, and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No values to bind, so a pass only clears the flags.
      mDirtyFlags = 0;
    }
  }
  /**
   * Check if any LiveData has dirty flag set
   * @return true if some LiveData has dirty flag set
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return (mDirtyFlags != 0);
    }
  }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
