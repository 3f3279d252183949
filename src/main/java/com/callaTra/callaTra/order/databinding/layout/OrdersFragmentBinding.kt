/*
 * Data binding for the orders screen. It fills the open and closed chip labels from two counts,
 * the title and subtitle from a TotalCount filter, and the footer text and list visibility from
 * the view model's order UI state LiveData. Each setter stores its value, sets its own dirty bit
 * and requests a rebind, and a change in the observed LiveData sets bit 0x1 through onFieldChange.
 * executeBindings takes and clears the bits under the lock, then recomputes only the outputs whose
 * masks intersect them, so unrelated views are left as they are.
 */
package com.callaTra.callaTra.order.databinding.layout

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.callaTra.callaTra.R
import com.callaTra.callaTra.binding.setVisibleOrGone
import com.callaTra.callaTra.data.actions.TotalCount
import com.callaTra.callaTra.orders.viewmodel.OrderViewModel
import com.callaTra.callaTra.orders.viewmodel.ReportDetailState
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textview.MaterialTextView
import java.text.DecimalFormat

public class OrdersFragmentBinding private constructor(bindingComponent: DataBindingComponent?,
        view: View, bindings: Array<Any?>) : OrderListBindingBase(bindingComponent, view, 1,
        bindings[16] as Barrier?, bindings[10] as AppCompatImageButton?, bindings[18] as ChipGroup?,
        bindings[4] as Chip?, bindings[3] as Chip?, bindings[7] as View?, bindings[11] as ConstraintLayout?,
        bindings[13] as CardView?, bindings[5] as ConstraintLayout?, bindings[21] as RecyclerView?,
        bindings[20] as SwipeRefreshLayout?, bindings[19] as TextView?, bindings[8] as TextView?,
        bindings[22] as TextView?, bindings[1] as MaterialTextView?, bindings[2] as MaterialTextView?,
        bindings[17] as MaterialTextView?, bindings[9] as TextView?, bindings[12] as AppCompatTextView?,
        bindings[14] as MaterialTextView?, bindings[15] as MaterialTextView?) {

    /**
     * Maps 23 slots; slots 7 to 22 are fixed by sViewsWithIds, and the private constructor casts
     * the slots into the base class's views.
     */
    public constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view,
            ViewDataBinding.mapBindings(bindingComponent, view, 23, null, sViewsWithIds))

    private val rootLayout: ConstraintLayout

    private val emptyText: TextView

    /**
     * The bits are 0x1 for the UI state LiveData, 0x2 for closedCount, 0x4 for orderFilter, 0x8
     * for viewModel, 0x10 for openCount and 0x20 for full invalidation. 0x40 and 0x80 are only set
     * on the local copy inside executeBindings.
     */
    private var dirtyFlags: Long = -1

    init {
        chipOpen.setTag(null)
        chipClosed.setTag(null)
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)
        emptyText = bindings[6] as TextView
        emptyText.setTag(null)
        layoutList.setTag(null)
        textTitle.setTag(null)
        textSubtitle.setTag(null)
        view.setTag(R.id.dataBinding, this)
        synchronized(this) {
            // Only the invalidation bit is set here, and every mask includes it, so the first pass
            // refreshes all views.
            dirtyFlags = 32L
        }
        requestRebind()
    }

    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 32L
        }
        requestRebind()
    }

    protected override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Taking the bits and clearing them under the lock keeps bits set by a concurrent setter
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val closedCount: Int? = this.closedCount
        val orderFilter: TotalCount? = this.orderFilter
        val viewModel: OrderViewModel? = this.viewModel
        val openCount: Int? = this.openCount
        var openCountText: String? = null
        val closedCountText: String?
        if ((dirtyFlags and 0x22L) != 0L) {
            // A closedCount of 4 gives the new_orders string followed by (4); a null count is
            // concatenated as null.
            closedCountText = chipClosed.resources.getString(R.string.new_orders) + " (" + closedCount + ")"
        } else {
            closedCountText = null
        }
        val totalText: String?
        val amountText: String?
        if ((dirtyFlags and 0x24L) != 0L) {
            val amount: Double?
            val total: Int?
            if (orderFilter != null) {
                amount = orderFilter.getAmount()
                total = orderFilter.getTotal()
            } else {
                total = null
                amount = null
            }
            // A missing filter or amount falls back to 0.0, so the subtitle still gets a formatted
            // figure while the title text is set to null.
            val amountValue = amount ?: 0.0
            totalText = total?.toString()
            // DecimalFormat uses the last grouping interval, which is three digits, so 1234567.891
            // becomes 1,234,567.89.
            val formattedAmount = DecimalFormat("##,##,##,###.##").format(amountValue)
            amountText = textSubtitle.resources.getString(R.string.rs) + " " + formattedAmount
        } else {
            totalText = null
            amountText = null
        }
        // 0x29 covers the LiveData, the view model and invalidation, since a new value and a new
        // view model both change the state read here.
        val stateFlags = dirtyFlags and 0x29L
        var showFooter = false
        val footer: String?
        if (stateFlags != 0L) {
            val orderUiState: LiveData<ReportDetailState>? = viewModel?.orderUiStateLive
            // Registering the LiveData in observed slot 0 makes later value changes reach
            // onFieldChange; it is registered again whenever viewModel changes.
            updateLiveDataRegistration(0, orderUiState)
            val state: ReportDetailState? = orderUiState?.value
            // A null view model, LiveData or value leaves footer null and passes false to both
            // visibility calls below.
            if (state != null) {
                showFooter = state.isExpanded
                footer = state.footer
            } else {
                footer = null
                showFooter = false
            }
            // Records the branch in the local flags, 0x80 for shown and 0x40 for hidden; the
            // visibility check below reads 0x80.
            if (stateFlags != 0L) {
                if (showFooter) {
                    dirtyFlags = dirtyFlags or 0x80L
                } else {
                    dirtyFlags = dirtyFlags or 0x40L
                }
            }
        } else {
            footer = null
        }
        // 0x30 covers openCount and invalidation; without either bit, openCountText stays null and
        // the chip is left unchanged.
        val openFlags = dirtyFlags and 0x30L
        if (openFlags != 0L) {
            openCountText = chipOpen.resources.getString(R.string.active_orders) + " (" + openCount + ")"
        }
        val footerFlags = 0x29L and dirtyFlags
        // The footer text is only shown when the state asks for it and carries a text
        val footerVisible = if (footerFlags != 0L) {
            // Whenever showFooter is true, 0x80 has already been set at this point, so the flag
            // test never decides the result by itself.
            if (showFooter) (dirtyFlags and 0x80L) != 0L && footer != null else false
        } else {
            false
        }
        if (openFlags != 0L) {
            TextViewBindingAdapter.setText(chipOpen, openCountText)
        }
        if ((0x22L and dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(chipClosed, closedCountText)
        }
        if (footerFlags != 0L) {
            setVisibleOrGone(emptyText, footerVisible)
            TextViewBindingAdapter.setText(emptyText, footer)
            // The list follows isExpanded directly, so it is visible exactly when the state asks
            // for the footer, whether or not a footer text exists.
            setVisibleOrGone(layoutList, showFooter)
        }
        if ((dirtyFlags and 0x24L) != 0L) {
            TextViewBindingAdapter.setText(textTitle, totalText)
            TextViewBindingAdapter.setText(textSubtitle, amountText)
        }
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    public override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Ids 14, 26, 17 and 2 map to closedCount, orderFilter, viewModel and openCount; any other
        // id returns false so the caller knows this layout lacks that variable.
        if (14 == variableId) {
            setClosedCount(value as Int?)
        } else if (26 == variableId) {
            setOrderFilter(value as TotalCount?)
        } else if (17 == variableId) {
            setViewModel(value as OrderViewModel?)
        } else if (2 == variableId) {
            setOpenCount(value as Int?)
        } else {
            return false
        }
        return true
    }

    public override fun setClosedCount(ClosedCount: Int?) {
        this.closedCount = ClosedCount
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    public override fun setViewModel(viewModel: OrderViewModel?) {
        // A new view model sets 0x8, which makes the next pass read its LiveData again and
        // register it again.
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        notifyPropertyChanged(17)
        super.requestRebind()
    }

    public override fun setOrderFilter(OrderFilter: TotalCount?) {
        this.orderFilter = OrderFilter
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(26)
        super.requestRebind()
    }

    protected override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Slot 0 is the only observed field, the UI state LiveData.
            0 -> return onChangeOrderUiState(`object` as LiveData<*>?, fieldId)
        }
        return false
    }

    private fun onChangeOrderUiState(orderUiState: LiveData<*>?, fieldId: Int): Boolean {
        // Only fieldId 0 marks bit 0x1 and reports the change; any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    public override fun setOpenCount(OpenCount: Int?) {
        this.openCount = OpenCount
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        notifyPropertyChanged(2)
        super.requestRebind()
    }

    companion object {
        /**
         * Slot indices for views reached by id rather than by tag; they line up with the casts in
         * the private constructor.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.cl_empty_orders, 7)
            sViewsWithIds.put(R.id.tv_business_name, 8)
            sViewsWithIds.put(R.id.tv_shop_link_orders, 9)
            sViewsWithIds.put(R.id.btnProfile, 10)
            sViewsWithIds.put(R.id.cl_orders, 11)
            sViewsWithIds.put(R.id.tv_todays_overview, 12)
            sViewsWithIds.put(R.id.cv_stats, 13)
            sViewsWithIds.put(R.id.tv_total_orders, 14)
            sViewsWithIds.put(R.id.tv_view_detailed_report, 15)
            sViewsWithIds.put(R.id.barrier_order, 16)
            sViewsWithIds.put(R.id.tv_order_revenue_txt, 17)
            sViewsWithIds.put(R.id.cg_tabs, 18)
            sViewsWithIds.put(R.id.tv_all_orders, 19)
            sViewsWithIds.put(R.id.swipeToRefersh, 20)
            sViewsWithIds.put(R.id.rv_orders, 21)
            sViewsWithIds.put(R.id.tv_empty, 22)
        }
    }
}
