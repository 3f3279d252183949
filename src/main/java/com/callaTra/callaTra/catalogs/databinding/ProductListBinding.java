/*
 * Declares the binding for the product list screen. It keeps only the container layout and the
 * progress indicator as fields, plus the ProductViewModel variable that a subclass binds. The
 * search view, add button, scroll view, list and other views reach the constructor but are not
 * stored.
 */
package com.callaTra.callaTra.catalogs.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callaTra.callaTra.catalogs.product.state.ProductViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.ProgressIndicator;

public abstract class ProductListBinding extends ViewDataBinding {
  public final ConstraintLayout containerLayout;

  public final ProgressIndicator progressIndicator;

  /**
   * Stays null until the subclass setViewModel stores one, and getViewModel returns it.
   */
  protected ProductViewModel viewModel;

  protected ProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SearchView etSearchProduct, FloatingActionButton fabAdd,
      LinearLayout fabFullBtn, TextView fabText,
      NestedScrollView nestedScrollView, ConstraintLayout containerLayout,
      ProgressIndicator progressIndicator, RecyclerView rvProductList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.progressIndicator = progressIndicator;
  }

  public abstract void setViewModel(ProductViewModel viewModel);

    public ProductViewModel getViewModel() {
        return viewModel;
    }
}
