/*
 * Binds the broadcast form layout so that rootLayout is shown or hidden by the enabled flag of the
 * view model's state LiveData. Changes are recorded as bits in mDirtyFlags under a lock: 0x1 when
 * the observed state changes, 0x2 when a view model is set, and 0x4 for a full invalidation.
 * requestRebind schedules executeBindings, which takes and clears the flags, re-registers the
 * state observer, reads the current value and applies the visibility.
 */
package com.callaTra.callaTra.broadcast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.callaTra.callaTra.R;
import com.callaTra.callaTra.broadcast.viewmodel.BroadcastViewmodel;
import com.callaTra.callaTra.broadcast.viewmodel.FlagState;

public class FragmentBroadcastBindingImpl extends FragmentBroadcastBinding {

  /**
   * Slots 2 to 17 come from these view ids; slots 0 and 1, the two layouts, are not listed, and
   * their tags are cleared after mapBindings fills them.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_broadcast, 2);
    sViewsWithIds.put(R.id.tv_title_brodcast, 3);
    sViewsWithIds.put(R.id.iv_back_arrow_broadcast, 4);
    sViewsWithIds.put(R.id.cl_add_image, 5);
    sViewsWithIds.put(R.id.iv_camera, 6);
    sViewsWithIds.put(R.id.iv_attach_image, 7);
    sViewsWithIds.put(R.id.tv_add_image_txt, 8);
    sViewsWithIds.put(R.id.tv_broadcast_title, 9);
    sViewsWithIds.put(R.id.til_broadcast_title, 10);
    sViewsWithIds.put(R.id.edt_brodcast_title, 11);
    sViewsWithIds.put(R.id.tv_broadcast_message, 12);
    sViewsWithIds.put(R.id.til_broadcast_message, 13);
    sViewsWithIds.put(R.id.edt_template, 14);
    sViewsWithIds.put(R.id.cl_buttons, 15);
    sViewsWithIds.put(R.id.btn_add_template, 16);
    sViewsWithIds.put(R.id.btn_broadcast, 17);
  }

  // views
  private final ConstraintLayout containerLayout;

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor
   * stores 0x4.
   */
  private long mDirtyFlags = -1L;

  public FragmentBroadcastBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 18 is the size of the bindings array, one slot for each view index from 0 to 17.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }

  private FragmentBroadcastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields: the single state LiveData registered at slot 0
    // in executeBindings.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatButton) bindings[16]
        , (androidx.appcompat.widget.AppCompatButton) bindings[17]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (com.google.android.material.textfield.TextInputEditText) bindings[11]
        , (com.google.android.material.textfield.TextInputEditText) bindings[14]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageButton) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.google.android.material.textfield.TextInputLayout) bindings[13]
        , (com.google.android.material.textfield.TextInputLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        );
    this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.rootLayout.setTag(null);
    // Storing the binding on the root view lets later lookups on that view return this same
    // instance.
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
      // 0x4 marks everything dirty, so the first executeBindings applies the visibility.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Only id 5 is accepted; any other id returns false so the caller knows nothing was set.
    boolean variableSet = true;
    // 5 is the id of the viewModel variable
    if (5 == variableId) {
      setViewModel((BroadcastViewmodel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(BroadcastViewmodel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x2 records the new view model, so the next pass re-reads its state.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the state LiveData registered in executeBindings.
        return onChangeViewModelState((LiveData<FlagState>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelState(LiveData<FlagState> ViewModelState, int fieldId) {
    // Field id 0 means the value as a whole changed; any other id is ignored and returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a change arriving during this pass sets
      // fresh bits and leads to another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FlagState viewModelStateGetValue = null;
    boolean viewModelStateGetValueEnabled = false;
    androidx.lifecycle.LiveData<com.callaTra.callaTra.broadcast.viewmodel.FlagState> viewModelState1 = null;
    BroadcastViewmodel viewModel = this.viewModel;

    // 0x7 covers all three bits, so any change re-reads the whole chain from the view model.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
          // read viewModel.state
          viewModelState1 = viewModel.getState();
        }
        // When there is no view model this registers null, which drops the observer on any earlier
        // state LiveData.
        updateLiveDataRegistration(0, viewModelState1);


        if (viewModelState1 != null) {
          // read viewModel.state.getValue()
          viewModelStateGetValue = viewModelState1.getValue();
        }


        // A null view model, state or value leaves enabled at false, and that false is what
        // setVisibleOrGone receives.
        if (viewModelStateGetValue != null) {
          // read viewModel.state.getValue().getEnabled()
          viewModelStateGetValueEnabled = viewModelStateGetValue.isEnabled();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

      // Example: after setViewModel the flags are 0x2, and 0x2 & 0x7 is nonzero, so a state value
      // with enabled true passes true here.
      com.callaTra.callaTra.binding.ExtensionsKt.setVisibleOrGone(this.rootLayout, viewModelStateGetValueEnabled);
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
            // Same 0x4 as the constructor, forcing a full rebind.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
