/*
 * Base binding for the broadcast main screen, which has a MotionLayout root and a list of
 * templates. Of the views passed to the constructor, only rootLayout is kept. The view model is
 * stored here and is also passed on through setVariable under id 5.
 */
package com.callaTra.callaTra.broadcast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentBroadcastMainBinding extends ViewDataBinding {

  public final MotionLayout rootLayout;

  protected FragmentBroadcastMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, MotionLayout rootLayout, RecyclerView rvTemplates,
      TextView textView, TextView tvBroadcastTxt, TextView tvTxtTemplate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  /**
   * Holds the view model for getViewModel; the subclass does not keep it.
   */
  protected com.callaTra.callaTra.broadcast.viewmodel.BroadcastMainViewModel mViewModel;

  public com.callaTra.callaTra.broadcast.viewmodel.BroadcastMainViewModel getViewModel() {
    return mViewModel;
  }

  public void setViewModel(com.callaTra.callaTra.broadcast.viewmodel.BroadcastMainViewModel viewModel) {
    mViewModel = viewModel;
    // The subclass accepts id 5 but binds nothing from it, so this field is the only place the
    // view model is held.
    setVariable(5, viewModel);
  }
}
