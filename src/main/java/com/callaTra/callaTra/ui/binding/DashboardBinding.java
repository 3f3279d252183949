/*
 * Exposes the dashboard screen's root layout, progress indicator and four order-count text views,
 * together with the ReportsViewModel being shown. The concrete subclass implements setViewModel
 * and fills these views. Of the fifteen views passed to the constructor, only these six are
 * stored.
 */
package com.callaTra.callaTra.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callaTra.callaTra.core.ui.ReselectableSpinner;
import com.callaTra.callaTra.reports.viewmodel.ReportsViewModel;
import com.google.android.material.progressindicator.ProgressIndicator;

public abstract class DashboardBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ProgressIndicator progressIndicator;
    public final AppCompatTextView statText1;
    public final AppCompatTextView statText2;
    public final AppCompatTextView statText3;
    public final AppCompatTextView statText4;
    /**
     * Last view model passed to setViewModel; getViewModel returns it, and it is null until one is
     * set.
     */
    protected ReportsViewModel mViewModel;

    protected DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView ivActiveOrders, AppCompatImageView ivBackArrow,
        AppCompatImageView ivCompletedOrders, AppCompatImageView ivNewOrders,
        AppCompatImageView ivTotalOrders, ConstraintLayout rootLayout,
        ProgressIndicator progressIndicator, RecyclerView rvStatItems, ReselectableSpinner spinnerSort,
        AppCompatTextView statActiveOrders, AppCompatTextView statCompleteOrders,
        AppCompatTextView statNewOrders, TextView tvReports, AppCompatTextView tvShopStats,
        AppCompatTextView tvTotalOrders) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.progressIndicator = progressIndicator;
        // The numbered fields follow this order: 1 active orders, 2 completed orders, 3 new
        // orders, 4 total orders.
        this.statText1 = statActiveOrders;
        this.statText2 = statCompleteOrders;
        this.statText3 = statNewOrders;
        this.statText4 = tvTotalOrders;
    }

    public abstract void setViewModel(ReportsViewModel viewModel);

    public ReportsViewModel getViewModel() {
        return mViewModel;
    }
}
