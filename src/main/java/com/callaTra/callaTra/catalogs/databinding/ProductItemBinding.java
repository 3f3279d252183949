/*
 * Declares the binding for one product row. It exposes the row's two images and five text views as
 * public fields and holds the product that a subclass writes into them. The tvUnder view reaches
 * the constructor but is not kept.
 */
package com.callaTra.callaTra.catalogs.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.data.product.ProductLocal;

public abstract class ProductItemBinding extends ViewDataBinding {
  public final AppCompatImageView iconImage;

  public final AppCompatImageView shareImage;

  public final AppCompatTextView titleText;

  public final AppCompatTextView discountText;

  public final AppCompatTextView priceText;

  public final AppCompatTextView descriptionText;

  public final AppCompatTextView nameText;

  /**
   * Stays null until the subclass setProduct stores a value.
   */
  protected ProductLocal product;

  protected ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivProductIcon, AppCompatImageView ivProductShare,
      AppCompatTextView titleText, AppCompatTextView discountText,
      AppCompatTextView priceText, AppCompatTextView descriptionText,
      AppCompatTextView productName, AppCompatTextView tvUnder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = ivProductIcon;
    this.shareImage = ivProductShare;
    this.titleText = titleText;
    this.discountText = discountText;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
    this.nameText = productName;
  }

  public abstract void setProduct(ProductLocal product);

    public ProductLocal getProduct() {
        return product;
    }

  /**
   * Returns the same view as the iconImage field.
   */
  public AppCompatImageView getIvProductIcon() {
    return iconImage;
  }
}
