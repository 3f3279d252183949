/*
 * Binding for the broadcast main layout, which has no binding expressions. The constructor wires
 * the views, registers the binding on the root, marks it dirty with 0x2 and requests a rebind,
 * after which executeBindings only clears the flags. setVariable accepts id 5 without storing the
 * value; the base class's setViewModel keeps it instead.
 */
package com.callaTra.callaTra.broadcast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.R;
import com.callaTra.callaTra.broadcast.viewmodel.BroadcastMainViewModel;

public class FragmentBroadcastMainBindingImpl extends FragmentBroadcastMainBinding {

  /**
   * Slots 1 to 5 come from these view ids; slot 0 is the MotionLayout root.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textView, 1);
    sViewsWithIds.put(R.id.tv_broadcast_txt, 2);
    sViewsWithIds.put(R.id.imageView, 3);
    sViewsWithIds.put(R.id.tv_txt_template, 4);
    sViewsWithIds.put(R.id.rv_templates, 5);
  }

  private long mDirtyFlags = -1L;

  public FragmentBroadcastMainBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 6 slots, indexes 0 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private FragmentBroadcastMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields, so onFieldChange has nothing to react to and always returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // 0x2 is the only flag this class uses; it keeps hasPendingBindings true until the first
      // pass runs.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 5 is the id of the viewModel variable; it is accepted but not bound to any view
    if (5 == variableId) {
      BroadcastMainViewModel viewModel = (BroadcastMainViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to apply, so clearing the flags is the whole pass.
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
