/*
 * Holds a product row's icon, arrow icon and three text views (title, subtitle and value), plus
 * the ProductReport last bound. A concrete subclass implements setItem to fill them.
 */
package com.callaTra.callaTra.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.data.report.ProductReport;

public abstract class ProductItemBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final AppCompatImageView arrowIcon;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView valueText;
    /**
     * Set by the subclass's setItem and returned by getItem; it is null until an item is bound.
     */
    protected ProductReport mItem;

    /**
     * Constructor arguments map in order: the product image to icon, the arrow to arrowIcon, then
     * the name, details and revenue views to the title, subtitle and value text.
     */
    protected ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView ivProduct, AppCompatImageView ivArrow, AppCompatTextView tvProductName,
        AppCompatTextView tvProductDetails, AppCompatTextView tvProductRevenue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = ivProduct;
        this.arrowIcon = ivArrow;
        this.titleText = tvProductName;
        this.subtitleText = tvProductDetails;
        this.valueText = tvProductRevenue;
    }

    public abstract void setItem(ProductReport item);

    public ProductReport getItem() {
        return mItem;
    }
}
