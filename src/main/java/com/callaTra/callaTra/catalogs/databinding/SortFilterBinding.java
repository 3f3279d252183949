/*
 * Declares the binding for the sort and filter screen. It keeps no view fields and holds the
 * ProductViewModel in mVm. setVm stores the model and then passes it to setVariable under id 21.
 */
package com.callaTra.callaTra.catalogs.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class SortFilterBinding extends ViewDataBinding {
  protected SortFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, AppCompatSpinner spinnerFrags,
      AppCompatSpinner spinnerSort) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  protected com.callaTra.callaTra.catalogs.product.state.ProductViewModel mVm;

  public com.callaTra.callaTra.catalogs.product.state.ProductViewModel getVm() {
    return mVm;
  }

  public void setVm(com.callaTra.callaTra.catalogs.product.state.ProductViewModel vm) {
    mVm = vm;
    // The subclass setVariable only casts the value, so mVm is the only place the model is kept.
    setVariable(21, vm);
  }
}
