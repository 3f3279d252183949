/*
 * Shows a non-cancelable, fixed-width dialog that lists the order items from the "orderlist"
 * argument in a vertical list backed by EditOrderAdapter. The adapter gets this dialog as its
 * OnFilterChangedListener, and each onFilterChanged call overwrites the orderEdited flag, while
 * item removals go to a NoOpProductListener and are ignored. The parent fragment, cast in
 * onAttach, is the listener that onDismiss tells whether Save was pressed and what the last edited
 * flag was. Arguments are read in onCreateView, which must run before onViewCreated builds the
 * adapter from them.
 */
package com.callaTra.callaTra.orders.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.R
import com.callaTra.callaTra.core.ui.AnalyticsFragment
import com.callaTra.callaTra.data.order.remote.ProductDetail
import com.callaTra.callaTra.order.adapter.EditOrderAdapter
import com.callaTra.callaTra.order.OrderMapper.dpToPx
import com.callaTra.callaTra.h.listener.OnFilterChangedListener
import com.callaTra.callaTra.h.listener.OnToggleChangedListener
import com.callaTra.callaTra.orders.ui.OrderDetailsFragment

class EditOrderDialog : AnalyticsFragment(), OnFilterChangedListener, View.OnClickListener {
    /**
     * Assigned in onViewCreated; reading it earlier throws because it is lateinit.
     */
    lateinit var adapter: EditOrderAdapter
    private var orderItems: ArrayList<ProductDetail>? = null
    private var changesSaved = false
    private var listener: OnToggleChangedListener? = null
    /**
     * Holds only the most recent value reported by the adapter.
     */
    private var orderEdited = false

    override fun onStart() {
        // Fixed width, height wraps the content
        val params: WindowManager.LayoutParams = this.dialog!!.window!!.attributes
        params.width = dpToPx(300)
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.dialog!!.window!!.attributes = params
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val btnSavecaht: AppCompatButton = requireView().findViewById(R.id.btn_order_save_chages)
        btnSavecaht.setOnClickListener(this)
        adapter = EditOrderAdapter(
            requireContext(),
            orderItems!!,
            NoOpProductListener(),
            this
        )
        requireView().findViewById<RecyclerView>(R.id.rv_edit_order).apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(false)
            adapter = this@EditOrderDialog.adapter
            // Inside this apply, this is the decoration, so addItemDecoration resolves to the
            // enclosing RecyclerView.
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                setDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.horizontal_line
                    )!!
                )
                addItemDecoration(this)
            }
        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The dialog must be attached as a child of OrderDetailsFragment, or this cast throws; a
        // null parent also fails the cast.
        listener = parentFragment as OrderDetailsFragment
    }

    override fun onFilterChanged(edited: Boolean) {
        orderEdited = edited
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_order_save_chages -> {
                logEvent("editorder_save_changes_click")
                changesSaved = true
                this.dialog?.dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Passes changesSaved and then orderEdited, and changesSaved is true only after Save was
        // pressed.
        listener?.onToggleChanged(changesSaved, orderEdited)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logEvent("load_edit_order_dialog")
        arguments?.let {
            orderItems = it.getParcelableArrayList("orderlist")
        }
        this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.fragment_edit_order, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside touches cannot close the dialog, leaving Save to dismiss it.
        dialog.setCancelable(false)
        return dialog
    }

}
