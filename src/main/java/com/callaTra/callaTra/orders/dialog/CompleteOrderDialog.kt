/*
 * Shows a non-cancelable, fixed-width dialog that fills in the order total, lets the user pick a
 * payment mode and a delivery status, and writes those choices into the order passed in through
 * arguments. Order and position are read from arguments in onCreateView, the views are wired in
 * onViewCreated, and both the Save and Skip buttons end in dismiss. onDismiss then hands the saved
 * flag, position and order to the listener set through setOrderTotalSavedListener, so that
 * listener must be set before the dialog closes to get the result. The radio groups only log
 * clicks through RadioChangeListener, and their state is read on Save.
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
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatButton
import com.callaTra.callaTra.R
import com.callaTra.callaTra.core.ui.AnalyticsFragment
import com.callaTra.callaTra.data.order.remote.OrderResponse
import com.callaTra.callaTra.order.OrderMapper.dpToPx
import com.callaTra.callaTra.h.listener.OnOrderSelectedListener
import com.google.android.material.textfield.TextInputEditText

class CompleteOrderDialog : AnalyticsFragment(), View.OnClickListener {
    private var order: OrderResponse? = null
    /**
     * Stays false unless Save completes, so a Skip dismissal reports false to the listener.
     */
    private var saved: Boolean = false
    private var orderTotalSavedListener: OnOrderSelectedListener? = null
    private var position: Int? = null

    /**
     * The size is applied before super.onStart so the window layout is already set when the dialog
     * is shown; the dialog itself already exists from onCreateDialog.
     */
    override fun onStart() {
        // Fixed width, height wraps the content
        val params: WindowManager.LayoutParams = this.dialog!!.window!!.attributes
        params.width = dpToPx(325)
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.dialog!!.window!!.attributes = params
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireView().findViewById<View>(R.id.edt_amount_order) as TextInputEditText).setText(order?.total.toString())
        val btnSave: AppCompatButton = requireView().findViewById(R.id.btn_save_complete_dialog)
        btnSave.setOnClickListener(this)
        val btnSkip: AppCompatButton = requireView().findViewById(R.id.btn_skip_complete_dialog)
        btnSkip.setOnClickListener(this)
        val paymentMode: RadioGroup = requireView().findViewById(R.id.rg_payment_mode)
        // Kinds 0 and 1 tell RadioChangeListener which group it is logging for, and passing this
        // lets it call logEvent.
        paymentMode.setOnCheckedChangeListener(RadioChangeListener(0, this))

        val deliveryStatus: RadioGroup = requireView().findViewById(R.id.rg_delivery_status)
        deliveryStatus.setOnCheckedChangeListener(RadioChangeListener(1, this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_skip_complete_dialog -> {
                logEvent("complete_order_skip_click")
                this.dialog?.dismiss()
            }

            R.id.btn_save_complete_dialog -> {
                logEvent("complete_order_save_click")
                val edtAmount = (requireView().findViewById<View>(R.id.edt_amount_order) as TextInputEditText).text
                // Empty text leaves amountCompleted unchanged and saving continues. Text such as
                // "12.5" stores 12.5f, while text that cannot be parsed, such as "abc", returns
                // early, so the dialog stays open and saved stays false.
                if (edtAmount?.isNotEmpty() == true) order?.amountCompleted =
                    (requireView().findViewById<View>(R.id.edt_amount_order) as TextInputEditText).text.toString()
                        .toFloatOrNull() ?: return

                val paymentMode: RadioGroup = requireView().findViewById(R.id.rg_payment_mode)
                // Any other checked id, including none checked, gives "Online"; in the same way
                // below, anything but rb_delivered gives "intransit".
                if (paymentMode.checkedRadioButtonId == R.id.rb_cod) {
                    order?.paymentMode = "cash"
                } else {
                    order?.paymentMode = "Online"
                }

                val deliveryStatus: RadioGroup = requireView().findViewById(R.id.rg_delivery_status)
                if (deliveryStatus.checkedRadioButtonId == R.id.rb_delivered) {
                    order?.deliveryStatus = "delivered"
                } else {
                    order?.deliveryStatus = "intransit"
                }

                // Set before dismiss so that onDismiss sees true.
                saved = true
                this.dialog?.dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for both Save and Skip, and order and position must already be set from arguments.
        // The fields changed on Save belong to this same order object.
        orderTotalSavedListener?.onOrderSelected(saved, position!!, order!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logEvent("load_complete_order_dialog")
        arguments?.let {
            order = it.getParcelable("order")
            // Bundle.getInt returns 0 when no position was supplied.
            position = it.getInt("position")
        }
        this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.fragment_complete_dialog, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside touches cannot close the dialog, so the buttons are what
        // dismiss it.
        dialog.setCancelable(false)
        return dialog
    }

    fun setOrderTotalSavedListener(orderTotalSavedListener: OnOrderSelectedListener) {
        this.orderTotalSavedListener = orderTotalSavedListener
    }

}
