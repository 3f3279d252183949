/*
 * Declares the register screen's binding. It holds the form's six text inputs, the register
 * button, the title and the progress indicator as public final fields, plus the RegisterViewModel
 * the layout binds to. Subclasses fill the fields through the constructor and supply
 * setRegisterViewModel.
 */
package com.callaTra.callaTra.landing.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.landing.profile.state.RegisterViewModel;
import com.google.android.material.progressindicator.ProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RegisterBinding extends ViewDataBinding {
  public final AppCompatTextView registerTitle;

  public final AppCompatButton registerButton;

  public final TextInputEditText nameInput;

  public final TextInputEditText mobileInput;

  public final TextInputEditText catalogUrlInput;

  public final TextInputEditText businessNameInput;

  public final TextInputEditText businessLocationInput;

  public final TextInputEditText profileImageInput;

  public final ProgressIndicator progressIndicator;

  /**
   * Written only through setRegisterViewModel in the subclass; getRegisterViewModel returns it as
   * is, which is null until a view model is set.
   */
  protected RegisterViewModel mViewModel;

  /**
   * The six text input layouts and the trailing text view are accepted but not kept in fields;
   * only the nine views assigned below are stored.
   */
  protected RegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView registerTitle, AppCompatButton registerButton,
      TextInputEditText nameInput, TextInputEditText mobileInput,
      TextInputEditText catalogUrlInput, TextInputEditText businessNameInput,
      TextInputEditText businessLocationInput, TextInputEditText profileImageInput,
      ProgressIndicator progressIndicator, TextInputLayout tilBusinessLocation,
      TextInputLayout tilBusinessName, TextInputLayout tilCatalogUrl, TextInputLayout tilCompanyCity,
      TextInputLayout tilName, TextInputLayout tilProfileImage, AppCompatTextView view15) {
    super(_bindingComponent, _root, _localFieldCount);
    this.registerTitle = registerTitle;
    this.registerButton = registerButton;
    this.nameInput = nameInput;
    this.mobileInput = mobileInput;
    this.catalogUrlInput = catalogUrlInput;
    this.businessNameInput = businessNameInput;
    this.businessLocationInput = businessLocationInput;
    this.profileImageInput = profileImageInput;
    this.progressIndicator = progressIndicator;
  }

  /**
   * RegisterBindingImpl stores the view model in mViewModel, marks bit 0x80 dirty and requests a
   * rebind.
   */
  public abstract void setRegisterViewModel(RegisterViewModel viewModel);

  public RegisterViewModel getRegisterViewModel() {
    return mViewModel;
  }
}
