/*
 * Abstract base for the account details binding that keeps only the container frame and the view
 * model; every other view passed to the constructor reaches no field. Subclasses implement
 * setViewModel and write profileViewModel, which getViewModel returns.
 */
package com.callaTra.callaTra.profile.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.core.utils.GlowEffectButton;
import com.callaTra.callaTra.profile.viewmodel.ProfileViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AccountDetailsBindingBase extends ViewDataBinding {
   public final FrameLayout container;
   /**
    * Protected so the subclass stores into it from setViewModel and reads it in executeBindings;
    * null until a view model is set.
    */
   protected ProfileViewModel profileViewModel;

   protected AccountDetailsBindingBase(Object bindingComponent, View root, int localFieldCount, GlowEffectButton btnSaveChangesAccount, ConstraintLayout clAddImage, TextInputEditText editBusinessAddress, TextInputEditText editBusinessEmail, TextInputEditText editBusinessName, TextInputEditText editBusinessPincode, ImageView ivAttachImage, ImageView ivCamera, FrameLayout container, TextInputLayout tilBusinessAddress, TextInputLayout tilBusinessEmail, TextInputLayout tilBusinessName, TextInputLayout tilBusinessPincode, TextView tvAddImageTxt, TextView tvBusinessAddress, TextView tvBusinessEmail, TextView tvBusinessNa, TextView tvBusinessPincode, TextView tvMobileNo, TextView tvMobileNoTitle, TextView tvTitle) {
      // localFieldCount is the number of observable slots the subclass registers, one for
      // AccountDetailsBinding.
      super(bindingComponent, root, localFieldCount);
      this.container = container;
   }

   public abstract void setViewModel(ProfileViewModel viewModel);

   public ProfileViewModel getViewModel() {
      return profileViewModel;
   }
}
