/*
 * Exposes the top-products screen's root layout and header text view, along with the
 * TopProductsViewModel being shown. The concrete subclass implements setViewModel.
 */
package com.callaTra.callaTra.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.callaTra.callaTra.reports.viewmodel.TopProductsViewModel;
import com.google.android.material.progressindicator.ProgressIndicator;

public abstract class TopProductsBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView headerText;
    /**
     * Last view model given to setViewModel; it is null until one is set.
     */
    protected TopProductsViewModel mViewModel;

    /**
     * Of the seven views passed in, only rootLayout and titleSubtitleTextView are kept, the latter
     * as headerText. The back icon, progress indicator, list, spinner and title text are not
     * stored.
     */
    protected TopProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView backIcon, ConstraintLayout rootLayout,
        ProgressIndicator progressConstraintLayout, RecyclerView productStatsListRecyclerView,
        AppCompatSpinner statsSortSpinner, AppCompatTextView titleSubtitleTextView,
        TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.headerText = titleSubtitleTextView;
    }

    public abstract void setViewModel(TopProductsViewModel viewModel);

    public TopProductsViewModel getViewModel() {
        return mViewModel;
    }
}
