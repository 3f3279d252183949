/*
 * Abstract data-binding holder for one product item: it keeps the item's views as final fields,
 * filled once through the constructor, and the product last bound to them. The subclass's
 * setProduct stores the product and schedules the views to be refreshed from it. Several getters
 * return the same fields under other names, such as getProductActionButton returning shareIcon and
 * getTvUnder returning underLabel.
 */
package com.callaTra.callaTra.catalogs.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.data.product.ProductLocal;

public abstract class ProductItemBinding2 extends ViewDataBinding {
    public final AppCompatTextView title;
    public final AppCompatTextView description;
    public final AppCompatTextView discountText;
    public final AppCompatImageView productIcon;
    public final AppCompatImageView shareIcon;
    public final AppCompatTextView priceText;
    public final AppCompatTextView category;
    public final AppCompatTextView underLabel;
    /**
     * Null until setProduct runs; the subclass writes it and then reads it in its binding pass.
     */
    protected ProductLocal product;

    public abstract void setProduct(ProductLocal productLocal);

    /**
     * Arguments come in a different order from the field declarations, so callers must pass
     * productIcon, shareIcon, category, discountText, priceText, description, title and then
     * underLabel.
     */
    protected ProductItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView productIcon2, AppCompatImageView shareIcon2, AppCompatTextView category2, AppCompatTextView discountText2, AppCompatTextView priceText2, AppCompatTextView description2, AppCompatTextView title2, AppCompatTextView underLabel2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productIcon = productIcon2;
        this.shareIcon = shareIcon2;
        this.category = category2;
        this.discountText = discountText2;
        this.priceText = priceText2;
        this.description = description2;
        this.title = title2;
        this.underLabel = underLabel2;
    }

    public ProductLocal getProduct() {
        return product;
    }

    public AppCompatImageView getIvProductIcon() {
        return productIcon;
    }

    public AppCompatTextView getTvUnder() {
        return underLabel;
    }

    public AppCompatTextView getTvCategoryName() {
        return category;
    }

    public AppCompatImageView getProductActionButton() {
        return shareIcon;
    }
}
