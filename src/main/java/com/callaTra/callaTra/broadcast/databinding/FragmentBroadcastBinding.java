/*
 * Base binding for the broadcast form screen, holding its view model and its root layout. The
 * constructor receives every view of the layout but keeps only rootLayout, so the other views are
 * not reachable through this class. Setting the view model is left to the subclass, which also
 * triggers the rebind.
 */
package com.callaTra.callaTra.broadcast.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.broadcast.viewmodel.BroadcastViewmodel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentBroadcastBinding extends ViewDataBinding {

  /**
   * Written only by the subclass's setViewModel, so getViewModel returns null until that has been
   * called.
   */
  protected BroadcastViewmodel viewModel;

  public final ConstraintLayout rootLayout;

  protected FragmentBroadcastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnAddTemplate, AppCompatButton btnBroadcast, ConstraintLayout clAddImage,
      ConstraintLayout clButtons, TextInputEditText edtBrodcastTitle, TextInputEditText edtTemplate,
      ImageView ivAttachImage, ImageButton ivBackArrowBroadcast, ImageView ivCamera,
      ConstraintLayout rootLayout, TextInputLayout tilBroadcastMessage,
      TextInputLayout tilBroadcastTitle, ConstraintLayout toolbarBroadcast,
      TextView tvAddImageTxt, TextView tvBroadcastMessage, TextView tvBroadcastTitle,
      TextView tvTitleBrodcast) {
    super(_bindingComponent, _root, _localFieldCount);
    // rootLayout is the one view the subclass updates, toggling its visibility from the view
    // model's state.
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(BroadcastViewmodel viewModel);

    public BroadcastViewmodel getViewModel() {
        return viewModel;
    }
}
