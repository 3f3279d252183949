/*
 * Abstract base for the delivery setup binding; its constructor passes only the component, root
 * and slot count up, so the view arguments are not kept. It holds the view model itself, since the
 * subclass setVariable does not store it.
 */
package com.callaTra.callaTra.profile.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.core.utils.GlowEffectButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DeliverySetupBindingBase extends ViewDataBinding {
   protected DeliverySetupBindingBase(Object bindingComponent, View root, int localFieldCount, GlowEffectButton btnSaveDeliverySetup, ConstraintLayout clFlexiAmount, ConstraintLayout clPrice, ConstraintLayout clisDeliveryApply, TextInputEditText editFixedDeliveryCharge, TextInputEditText editFlexiDeliveryCharge, TextInputEditText editOrderAmount, View lineDeliveryOption, RadioGroup radioGroup, RadioButton rbFixed, RadioButton rbFlexible, TextInputLayout tilFixedDeliveryCharge, TextInputLayout tilFlexiDeliveryCharge, TextInputLayout tilOrderAmount, Switch toggleDelivery, TextView tvDeliveryDes, TextView tvDeliveryType, TextView tvDeliveryoption, TextView tvFlexiAmountDes, TextView tvFlexiDeliveryCharge, TextView tvFlexiDes, TextView tvOrderAmount, TextView tvPrice, TextView tvTitleDelivery) {
      super(bindingComponent, root, localFieldCount);
   }

   /**
    * Set only through setViewModel; getViewModel returns null before that.
    */
   protected com.callaTra.callaTra.profile.viewmodel.ProfileViewModel mViewModel;

   public com.callaTra.callaTra.profile.viewmodel.ProfileViewModel getViewModel() {
      return mViewModel;
   }

   public void setViewModel(com.callaTra.callaTra.profile.viewmodel.ProfileViewModel viewModel) {
      mViewModel = viewModel;
      // Routes through setVariable with id 22 after storing, so a subclass sees the same value; in
      // DeliverySetupBinding that call returns true without further effect.
      setVariable(22, viewModel);
   }
}
