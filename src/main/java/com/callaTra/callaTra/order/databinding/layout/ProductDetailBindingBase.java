/*
 * Declares the abstract binding for a product detail row. The constructor gets a barrier and two
 * text views, keeps the price and name text views, and stores the bound ProductDetail in a
 * protected field for subclasses.
 */
package com.callaTra.callaTra.order.databinding.layout;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.data.order.remote.ProductDetail;

public abstract class ProductDetailBindingBase extends ViewDataBinding {
  public final AppCompatTextView priceText;

  public final AppCompatTextView nameText;

  protected ProductDetail product;

  protected ProductDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, AppCompatTextView tvProductPrice, AppCompatTextView tvProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceText = tvProductPrice;
    this.nameText = tvProductName;
  }
}
