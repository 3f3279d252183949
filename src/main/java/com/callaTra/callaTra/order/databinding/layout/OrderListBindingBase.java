/*
 * Abstract binding base for an order-list layout with open and closed chips, a list container and
 * two title texts. It holds four bindable variables: an OrderViewModel, a TotalCount filter, and
 * the open and closed counts. The constructor takes twenty-one views and keeps five of them as
 * public fields. A concrete subclass must implement the four setters, and the getters return the
 * stored values unchanged.
 */
package com.callaTra.callaTra.order.databinding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callaTra.callaTra.data.actions.TotalCount;
import com.callaTra.callaTra.orders.viewmodel.OrderViewModel;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

public abstract class OrderListBindingBase extends ViewDataBinding {

    @NonNull
    public final Chip chipOpen;
    @NonNull
    public final Chip chipClosed;
    @NonNull
    public final ConstraintLayout layoutList;
    @NonNull
    public final MaterialTextView textTitle;
    @NonNull
    public final MaterialTextView textSubtitle;
    // variables
    protected OrderViewModel viewModel;
    protected TotalCount orderFilter;
    protected Integer openCount;
    protected Integer closedCount;

    /**
     * The sixteen views other than the five assigned below are not kept by this class.
     */
    protected OrderListBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrierOrders
        , AppCompatImageButton ivBackArrowAllOrders
        , ChipGroup cgOrderFilter
        , Chip chipOpen
        , Chip chipClosed
        , View divider
        , ConstraintLayout filterContainer
        , CardView headerCard
        , ConstraintLayout layoutList
        , RecyclerView orderItemsRecycler
        , SwipeRefreshLayout swipeRefresh
        , TextView tvEmptyOrders
        , TextView tvFilterByOrderType
        , TextView tvListEmptySubtitle
        , MaterialTextView textTitle
        , MaterialTextView textSubtitle
        , MaterialTextView tvOrdersCount
        , TextView tvPlaceHolderRelax
        , AppCompatTextView tvRequestAction
        , MaterialTextView tvSubHeader
        , MaterialTextView tvToolbarTitle
        ) {
        // _localFieldCount goes to ViewDataBinding and fixes how many observable slots a subclass
        // can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.chipOpen = chipOpen;
        this.chipClosed = chipClosed;
        this.layoutList = layoutList;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
    }
    /**
     * The setters are abstract, so each subclass decides how storing a value leads to a rebind.
     */
    public abstract void setOpenCount(@Nullable Integer OpenCount);

    public abstract void setClosedCount(@Nullable Integer ClosedCount);

    public abstract void setViewModel(@Nullable OrderViewModel ViewModel);

    public abstract void setOrderFilter(@Nullable TotalCount OrderFilter);

    public OrderViewModel getViewModel() {
        return viewModel;
    }

    public TotalCount getOrderFilter() {
        return orderFilter;
    }

    public Integer getOpenCount() {
        return openCount;
    }

    public Integer getClosedCount() {
        return closedCount;
    }
}
