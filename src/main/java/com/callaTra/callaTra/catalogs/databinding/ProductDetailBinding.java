/*
 * Declares the binding for the product detail screen. It keeps seven of the layout's views as
 * public fields and holds the product and view model variables that a subclass writes into those
 * views. The constructor receives every view of the layout but stores only the root container, the
 * progress indicator and five text views; the rest are received and not kept. Callers set the two
 * variables through the abstract setters and read them back through the getters.
 */
package com.callaTra.callaTra.catalogs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callaTra.callaTra.catalogs.product.state.ViewProductViewModel;
import com.callaTra.callaTra.data.product.ProductLocal;
import com.google.android.material.progressindicator.ProgressIndicator;

public abstract class ProductDetailBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final ProgressIndicator progressIndicator;

  public final TextView discountText;

  public final TextView priceText;

  public final TextView titleText;

  public final TextView descriptionText;

  public final TextView nameText;

  /**
   * Stays null until the subclass setter stores a value, and getProduct returns it unchanged.
   */
  protected ProductLocal product;

  protected ViewProductViewModel viewModel;

  /**
   * Passes the binding component, outer view and observed-field count to ViewDataBinding. The
   * title field is bound to the header text view and the name field to tvName.
   */
  protected ProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCategoryDetails, ConstraintLayout clTop,
      ConstraintLayout clVarients, Guideline guideline,
      AppCompatImageView ivBack, AppCompatImageView ivOptions,
      ConstraintLayout root, ProgressIndicator progressIndicator,
      RecyclerView selectedRecyclerView, TextView tvCategoryTitle,
      TextView tvColorValues, TextView tvColors, TextView tvDiscount,
      TextView tvPrice, TextView tvPriceTitle, TextView tvHeader,
      TextView tvDescription, TextView tvSizeValues, TextView tvSizes,
      TextView tvVarient, TextView tvName, TextView tvviewmore, Group variantGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.progressIndicator = progressIndicator;
    this.discountText = tvDiscount;
    this.priceText = tvPrice;
    this.titleText = tvHeader;
    this.descriptionText = tvDescription;
    this.nameText = tvName;
  }

  public abstract void setProduct(ProductLocal product);

  public abstract void setViewModel(ViewProductViewModel viewModel);

    public ProductLocal getProduct() {
        return product;
    }

    public ViewProductViewModel getViewModel() {
        return viewModel;
    }
}
