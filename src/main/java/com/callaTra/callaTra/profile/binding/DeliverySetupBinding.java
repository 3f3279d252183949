/*
 * Binding for the delivery setup layout, which has no binding expressions: it maps the views, tags
 * the root with itself, and runs a bind that only clears its dirty flag. The view model variable
 * is accepted, so setting it reports success, but the value takes no part in binding.
 */
package com.callaTra.callaTra.profile.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.R;
import com.callaTra.callaTra.core.utils.GlowEffectButton;
import com.callaTra.callaTra.profile.viewmodel.ProfileViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class DeliverySetupBinding extends DeliverySetupBindingBase {
   /**
    * Slot indices 1 to 24 for the mapped views; slot 0 is the root and is not listed.
    */
   private static final SparseIntArray VIEW_IDS;
   private long mDirtyFlags;
   private final ConstraintLayout rootLayout;

   static {
      SparseIntArray viewIds = new SparseIntArray();
      VIEW_IDS = viewIds;
      viewIds.put(R.id.tvTitleDelivery, 1);
      VIEW_IDS.put(R.id.tvDeliveryoption, 2);
      VIEW_IDS.put(R.id.tvDeliveryDes, 3);
      VIEW_IDS.put(R.id.toggleDelivery, 4);
      VIEW_IDS.put(R.id.lineDeliveryOption, 5);
      VIEW_IDS.put(R.id.clisDeliveryApply, 6);
      VIEW_IDS.put(R.id.tvDeliveryType, 7);
      VIEW_IDS.put(R.id.radio_group, 8);
      VIEW_IDS.put(R.id.rbFixed, 9);
      VIEW_IDS.put(R.id.rbFlexible, 10);
      VIEW_IDS.put(R.id.clPrice, 11);
      VIEW_IDS.put(R.id.tvPrice, 12);
      VIEW_IDS.put(R.id.tilFixedDeliveryCharge, 13);
      VIEW_IDS.put(R.id.editFixedDeliveryCharge, 14);
      VIEW_IDS.put(R.id.clFlexiAmount, 15);
      VIEW_IDS.put(R.id.tvFlexiDes, 16);
      VIEW_IDS.put(R.id.tvOrderAmount, 17);
      VIEW_IDS.put(R.id.tilOrderAmount, 18);
      VIEW_IDS.put(R.id.editOrderAmount, 19);
      VIEW_IDS.put(R.id.tvFlexiDeliveryCharge, 20);
      VIEW_IDS.put(R.id.tilFlexiDeliveryCharge, 21);
      VIEW_IDS.put(R.id.editFlexiDeliveryCharge, 22);
      VIEW_IDS.put(R.id.tvFlexiAmountDes, 23);
      VIEW_IDS.put(R.id.btnSaveDeliverySetup, 24);
   }

   public DeliverySetupBinding(DataBindingComponent component, View root) {
      // 25 slots: the root plus the 24 ids above.
      this(component, root, ViewDataBinding.mapBindings(component, root, 25, null, VIEW_IDS));
   }

   private DeliverySetupBinding(DataBindingComponent component, View root, Object[] views) {
      // localFieldCount is 0 because nothing observable is registered, which is why onFieldChange
      // always returns false.
      super(component, root, 0, (GlowEffectButton)views[24], (ConstraintLayout)views[15], (ConstraintLayout)views[11], (ConstraintLayout)views[6], (TextInputEditText)views[14], (TextInputEditText)views[22], (TextInputEditText)views[19], (View)views[5], (RadioGroup)views[8], (RadioButton)views[9], (RadioButton)views[10], (TextInputLayout)views[13], (TextInputLayout)views[21], (TextInputLayout)views[18], (Switch)views[4], (TextView)views[3], (TextView)views[7], (TextView)views[2], (TextView)views[23], (TextView)views[20], (TextView)views[16], (TextView)views[17], (TextView)views[12], (TextView)views[1]);
      this.mDirtyFlags = -1L;
      ConstraintLayout layout = (ConstraintLayout)views[0];
      this.rootLayout = layout;
      layout.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      synchronized(this) {
         // Value 2 is the only bit this binding uses, marking the initial or invalidated state
         // until executeBindings clears it.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         // True only between construction or invalidateAll and the next executeBindings.
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   protected void executeBindings() {
      // No binding expressions in this layout; only clear the dirty flags
      synchronized(this) {
         this.mDirtyFlags = 0L;
         return;
      }
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object value) {
      boolean handled;
      // 22 is the id of the view model variable, which this layout does not use
      if (22 == variableId) {
         // The cast throws ClassCastException for a value that is not a ProfileViewModel;
         // otherwise the value is discarded, and the base class setViewModel keeps its own copy
         // before calling here.
         ProfileViewModel viewModel = (ProfileViewModel)value;
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resets the same bit as the constructor so a fresh pass runs, even though that pass
            // has nothing to apply.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
