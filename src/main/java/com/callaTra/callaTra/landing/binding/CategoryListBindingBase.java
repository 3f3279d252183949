/*
 * Abstract base for the category list binding. It keeps the rootLayout argument in mRoot and an
 * AddProductViewModel that a subclass's setViewModel stores and getViewModel returns.
 */
package com.callaTra.callaTra.landing.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callaTra.callaTra.landing.onboarding.add_product.AddProductViewModel;
import com.google.android.material.progressindicator.ProgressIndicator;

public abstract class CategoryListBindingBase extends ViewDataBinding {

    public final ConstraintLayout mRoot;

    protected AddProductViewModel mViewModel;

    /**
     * Of the view arguments, only rootLayout is stored. The others go no further than this
     * constructor.
     */
    protected CategoryListBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout addCategoryLayout, ConstraintLayout rootLayout, ProgressIndicator progressIndicator, RecyclerView categoryList, TextView addNewCategoryView, TextView notFoundView, TextView selectCategoryView, View addCategoryView) {
        super(bindingComponent, root, localFieldCount);
        this.mRoot = rootLayout;
    }

    public abstract void setViewModel(AddProductViewModel viewModel);

    public AddProductViewModel getViewModel() {
        return mViewModel;
    }
}
