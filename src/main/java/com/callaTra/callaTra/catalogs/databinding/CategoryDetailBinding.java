/*
 * Base type for binding a category detail layout. It holds the title text view, the progress
 * indicator and a root constraint layout, plus two bindable variables: the selected category and a
 * CategoryDetailViewModel. Subclasses implement the setters so that a change marks dirty bits and
 * schedules a rebind; the getters just return the stored fields.
 */
package com.callaTra.callaTra.catalogs.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.ProgressIndicator;

import com.callaTra.callaTra.catalogs.category.viewmodel.CategoryDetailViewModel;
import com.callaTra.callaTra.data.menu.model.Selection;

public abstract class CategoryDetailBinding extends ViewDataBinding {
    @Bindable
    protected Selection category;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ProgressIndicator progressIndicator;
    @Bindable
    protected CategoryDetailViewModel viewModel;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Of all the views passed in, only tvTitle, loader and clCategoryDetail are stored, as
     * titleView, progressIndicator and rootLayout. The other arguments are not kept, so they
     * cannot be reached through this binding.
     */
    protected CategoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, Guideline guideline2, AppCompatImageView ivBack, AppCompatImageView ivDeliveryInfo, AppCompatImageView ivGstInfo, AppCompatImageView ivOpts, AppCompatImageView ivPMInfo, ConstraintLayout clCategoryDetail, ProgressIndicator loader, RecyclerView rvProducts, ConstraintLayout toolbarCatDetail, TextView tvTitle, AppCompatTextView tvDelLabel, AppCompatTextView tvDeliveryValue, AppCompatTextView tvGstValue, AppCompatTextView tvGstLabel, AppCompatTextView tvPMvalue, AppCompatTextView tvPmLabel, AppCompatTextView tvProductListTitle, Group unusedItems) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = tvTitle;
        this.progressIndicator = loader;
        this.rootLayout = clCategoryDetail;
    }

    public abstract void setCategory(@Nullable Selection var1);

    public abstract void setViewModel(@Nullable CategoryDetailViewModel var1);

    /**
     * Returns the last value given to setCategory, or null before the first call.
     */
    public Selection getCategory() {
        return category;
    }

    public CategoryDetailViewModel getViewModel() {
        return viewModel;
    }
}
