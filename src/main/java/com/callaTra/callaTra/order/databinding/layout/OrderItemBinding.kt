/*
 * Data binding for one order row: it shows the item count and total, the order's name, its
 * creation date, and an action button whose label and visibility follow the order status. The
 * Order arrives through setVariable, which records a dirty bit and requests a rebind;
 * invalidateAll sets its own bit instead. executeBindings later takes and clears those bits under
 * the lock. If either bit is set, it recomputes every text from the order and pushes all of them
 * to the views.
 */
package com.callaTra.callaTra.order.databinding.layout

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.callaTra.callaTra.R
import com.callaTra.callaTra.binding.setVisibleOrGone
import com.callaTra.callaTra.data.actions.Order
import java.text.SimpleDateFormat
import java.util.Locale

public class OrderItemBinding private constructor(bindingComponent: DataBindingComponent?,
        view: View, bindings: Array<Any?>) : ActionBarBindingBase(bindingComponent,
        view, 0, bindings[3] as AppCompatButton?, bindings[6] as AppCompatButton?,
        bindings[5] as View?, bindings[2] as TextView?, bindings[1] as TextView?) {

    public constructor(bindingComponent: DataBindingComponent?, view: View) : this(bindingComponent, view,
            ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds))

    private val dateText: AppCompatTextView

    private val rootLayout: ConstraintLayout

    /**
     * Bit 0x1 marks a new Order and bit 0x2 a full invalidation; zero means there is nothing to
     * rebind.
     */
    private var dirtyFlags: Long = -1

    init {
        primaryButton.setTag(null)
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)
        dateText = bindings[4] as AppCompatTextView
        dateText.setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        view.setTag(R.id.dataBinding, this)
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so row updates come only from setVariable or
     * invalidateAll.
     */
    protected override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    protected override fun executeBindings() {
        var dirtyFlags: Long = 0
        // Taking the bits and clearing them under the lock keeps any bits set during this pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val data: Order? = this.actions
        val changedFlags = dirtyFlags and 0x3L
        var showButton = false
        var buttonInitial: String? = null
        val itemsText: String?
        val name: String?
        val localTime: String?
        if (changedFlags != 0L) {
            // The order is dereferenced with !!, so actions must be set before any pass with a
            // dirty bit runs.
            val totalAmount = data!!.getTotalAmount()
            // With 3 products and a total of 450, the text is the count 3, then the fixed wording,
            // then 450.
            itemsText = data.getProductDetails().size().toString() + "  items worth \u20b9 " + totalAmount
            // The button is shown while the order is new, pending or accepted
            val buttonVisible = data.getOrderStatus().length == 0 || data.getOrderStatus() == "pending" || data.getOrderStatus() == "accepted"
            var statusEmpty = false
            if (data.getOrderStatus().length == 0) {
                statusEmpty = true
            }
            // The negated checks reduce to the status being accepted. Accepted gives Complete;
            // empty, pending or any other status gives Accept, and for other statuses showButton
            // is false.
            buttonInitial =
                    if (!statusEmpty && data.getOrderStatus() != "pending" && data.getOrderStatus() == "accepted") "Complete" else "Accept"
            val orderDate = data.getCreatedDate()
            name = data.getName()
            // Formats in the default locale as a two-digit day, a two-digit month and a four-digit
            // year, separated by slashes.
            localTime = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(orderDate).toString()
            showButton = buttonVisible
        } else {
            itemsText = null
            name = null
            localTime = null
        }

        if (changedFlags != 0L) {
            TextViewBindingAdapter.setText(primaryButton, buttonInitial)
            setVisibleOrGone(primaryButton, showButton)
            TextViewBindingAdapter.setText(dateText, localTime)
            TextViewBindingAdapter.setText(titleText, itemsText)
            TextViewBindingAdapter.setText(subtitleText, name)
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2L
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        // Returns true while any bit is set, including one recorded by setVariable before its
        // rebind runs.
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    public override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Only variable 15, the Order, belongs to this layout; any other id returns false.
        if (15 == variableId) {
            actions = value as Order?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            notifyPropertyChanged(15)
            super.requestRebind()
        } else {
            return false
        }
        return true
    }

    companion object {
        /**
         * Extra view ids that mapBindings places at fixed slot indices, in addition to the tagged
         * views.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.is_viewed, 5)
            sViewsWithIds.put(R.id.btn_call, 6)
        }
    }
}
