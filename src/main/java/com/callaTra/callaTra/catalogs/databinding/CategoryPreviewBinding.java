/*
 * Base type for binding a category preview card: four image views, a share button, a product count
 * text and a name text, plus one bindable category. The subclass fills the two text views from the
 * category. The image views and the share button are exposed as public fields, and the binding
 * never writes to them.
 */
package com.callaTra.callaTra.catalogs.databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.callaTra.callaTra.data.menu.model.Selection;

public abstract class CategoryPreviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final ImageView fourthImage;
    @NonNull
    public final AppCompatTextView productCountView;
    /**
     * Set through setVariable in the subclass; this base declares no typed setter for it.
     */
    @Bindable
    protected Selection category;
    @NonNull
    public final AppCompatImageView shareButton;
    @NonNull
    public final AppCompatTextView nameView;

    /**
     * Arguments map by position, not name: imageView1 to 4 become firstImage to fourthImage,
     * imageView5 shareButton. glImages and tvNoProduct are not kept.
     */
    protected CategoryPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, GridLayout glImages, ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4, AppCompatImageView imageView5, AppCompatTextView tvNoProduct, AppCompatTextView tvProductCount, AppCompatTextView tvCategory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = imageView1;
        this.secondImage = imageView2;
        this.thirdImage = imageView3;
        this.fourthImage = imageView4;
        this.shareButton = imageView5;
        this.productCountView = tvProductCount;
        this.nameView = tvCategory;
    }
}
