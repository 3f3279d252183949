/*
 * Binds the account details layout to a ProfileViewModel, showing or hiding the container frame
 * from the loading flag in the view model's state LiveData. Setting the view model or a change in
 * the observed LiveData sets a bit in mDirtyFlags and requests a rebind; executeBindings later
 * takes and clears those bits, re-registers the LiveData and applies the visibility. Every read
 * and write of mDirtyFlags happens under the binding's own lock.
 */
package com.callaTra.callaTra.profile.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.callaTra.callaTra.R;
import com.callaTra.callaTra.binding.ExtensionsKt;
import com.callaTra.callaTra.core.utils.GlowEffectButton;
import com.callaTra.callaTra.profile.viewmodel.ProfileState;
import com.callaTra.callaTra.profile.viewmodel.ProfileViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class AccountDetailsBinding extends AccountDetailsBindingBase {
   /**
    * Maps view ids to slots in the array built by mapBindings; slots 0 and 1, the root and
    * container, are not listed and are found through their layout tags instead.
    */
   private static final SparseIntArray VIEW_IDS;
   // bit 0: state LiveData changed, bit 1: view model set, bit 2: initial binding
   private long mDirtyFlags;
   private final ConstraintLayout rootLayout;

   static {
      SparseIntArray viewIds = new SparseIntArray();
      VIEW_IDS = viewIds;
      viewIds.put(R.id.tvTitle, 2);
      VIEW_IDS.put(R.id.cl_add_image, 3);
      VIEW_IDS.put(R.id.iv_camera, 4);
      VIEW_IDS.put(R.id.iv_attach_image, 5);
      VIEW_IDS.put(R.id.tv_add_image_txt, 6);
      VIEW_IDS.put(R.id.tvMobileNoTitle, 7);
      VIEW_IDS.put(R.id.tvMobileNo, 8);
      VIEW_IDS.put(R.id.tvBusinessNa, 9);
      VIEW_IDS.put(R.id.tilBusinessName, 10);
      VIEW_IDS.put(R.id.editBusinessName, 11);
      VIEW_IDS.put(R.id.tvBusinessEmail, 12);
      VIEW_IDS.put(R.id.tilBusinessEmail, 13);
      VIEW_IDS.put(R.id.editBusinessEmail, 14);
      VIEW_IDS.put(R.id.tvBusinessAddress, 15);
      VIEW_IDS.put(R.id.tilBusinessAddress, 16);
      VIEW_IDS.put(R.id.editBusinessAddress, 17);
      VIEW_IDS.put(R.id.tvBusinessPincode, 18);
      VIEW_IDS.put(R.id.tilBusinessPincode, 19);
      VIEW_IDS.put(R.id.editBusinessPincode, 20);
      VIEW_IDS.put(R.id.btnSaveChangesAccount, 21);
   }

   public AccountDetailsBinding(DataBindingComponent component, View root) {
      // 22 is the slot count: root, container and the 20 ids above.
      this(component, root, ViewDataBinding.mapBindings(component, root, 22, null, VIEW_IDS));
   }

   private AccountDetailsBinding(DataBindingComponent component, View root, Object[] views) {
      super(component, root, 1, (GlowEffectButton)views[21], (ConstraintLayout)views[3], (TextInputEditText)views[17], (TextInputEditText)views[14], (TextInputEditText)views[11], (TextInputEditText)views[20], (ImageView)views[5], (ImageView)views[4], (FrameLayout)views[1], (TextInputLayout)views[16], (TextInputLayout)views[13], (TextInputLayout)views[10], (TextInputLayout)views[19], (TextView)views[6], (TextView)views[15], (TextView)views[12], (TextView)views[9], (TextView)views[18], (TextView)views[8], (TextView)views[7], (TextView)views[2]);
      this.mDirtyFlags = -1L;
      ConstraintLayout layout = (ConstraintLayout)views[0];
      this.rootLayout = layout;
      // The layout tags served only to locate these views in mapBindings, so they are cleared once
      // the views are held; tagging root with this binding lets it be found from the view.
      layout.setTag((Object)null);
      this.container.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      synchronized(this) {
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // Any dirty bit, including the initial one set in the constructor, means executeBindings
         // still has work.
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      // Flags are copied and zeroed in one locked step, so a change arriving during the bind sets
      // fresh bits for a later pass instead of being lost.
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ProfileViewModel viewModel = this.profileViewModel;
      // Mask 7 covers all three bits, so any of them recomputes the loading state.
      long stateDirty = dirtyFlags & 7L;
      boolean loading = false;
      if (stateDirty != 0L) {
         ProfileState state = null;
         LiveData<ProfileState> stateData;
         if (viewModel != null) {
            stateData = viewModel.getState();
         } else {
            stateData = null;
         }

         // Registering in slot 0 makes changes to this LiveData come back through onFieldChange
         // with localFieldId 0; passing null drops any earlier registration when the view model is
         // null.
         this.updateLiveDataRegistration(0, stateData);
         if (stateData != null) {
            state = stateData.getValue();
         }

         // With no view model, no LiveData value or a null state, loading stays false and the
         // container is hidden; state.isLoading() returning true shows it.
         if (state != null) {
            loading = state.isLoading();
         }
      }

      if (stateDirty != 0L) {
         ExtensionsKt.setVisibleOrGone(this.container, loading);
      }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only slot 0, the state LiveData, is observed; any other slot reports no change.
      if (localFieldId != 0) {
         return false;
      } else {
         LiveData stateData = (LiveData)object;
         boolean changed = true;
         if (fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 1L;
               return changed;
            }
         } else {
            changed = false;
            return changed;
         }
      }
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      boolean handled;
      // 22 is the id of the view model variable
      if (22 == variableId) {
         this.setViewModel((ProfileViewModel)value);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public void setViewModel(ProfileViewModel viewModel) {
      this.profileViewModel = viewModel;
      synchronized(this) {
         // Bit 1 records the new view model; notifyPropertyChanged announces variable 22 and
         // requestRebind schedules executeBindings.
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(22);
      super.requestRebind();
   }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the initial bit is set, which the mask of 7 in executeBindings still treats as
            // a full rebind.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
}
