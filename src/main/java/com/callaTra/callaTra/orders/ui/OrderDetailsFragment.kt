/*
 * Shows one order taken from the fragment arguments, lets the user accept, cancel, edit or
 * complete it, and lets them call the customer, open a chat link or share a receipt. onViewCreated
 * reads the order, sets button visibility from the status string, builds the item list and status
 * line, then observes viewModel.uiState. Clicks and dialog callbacks change order.status locally
 * and call viewModel.updateOrder; each uiState that follows refreshes the buttons, status text and
 * items. orderItemList is what the adapter and the edit dialog see, and backupItemList is a
 * field-by-field copy that onToggleChanged restores from when an edit is not saved.
 */
package com.callaTra.callaTra.orders.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.callaTra.callaTra.R
import com.callaTra.callaTra.core.ui.BaseFragment
import com.callaTra.callaTra.data.account.model.BusinessProfile
import com.callaTra.callaTra.data.order.remote.OrderResponse
import com.callaTra.callaTra.data.order.remote.ProductDetail
import com.callaTra.callaTra.order.OrderMapper
import com.callaTra.callaTra.order.adapter.ProductAdapter
import com.callaTra.callaTra.order.databinding.layout.AbstractOrderDetailBinding
import com.callaTra.callaTra.di2.module
import org.koin.core.context.loadKoinModules
import com.callaTra.callaTra.orders.dialog.CompleteOrderDialog
import com.callaTra.callaTra.orders.dialog.EditOrderDialog
import com.callaTra.callaTra.h.listener.OnOrderSelectedListener
import com.callaTra.callaTra.h.listener.OnToggleChangedListener
import com.callaTra.callaTra.orders.viewmodel.OrderDetailsViewModel
import com.callaTra.callaTra.orders.viewmodel.ReportFilterState
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_order_details.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class OrderDetailsFragment : BaseFragment(), View.OnClickListener, OnToggleChangedListener, OnOrderSelectedListener {

    private val viewModel: OrderDetailsViewModel by viewModel()
    private val sharedPreferences: SharedPreferences by inject()
    private lateinit var binding: AbstractOrderDetailBinding
    private var orderItemList: ArrayList<ProductDetail>? = arrayListOf()
    private var backupItemList: ArrayList<ProductDetail>? = arrayListOf()
    /**
     * Read once when the fragment object is created, so later changes to the stored profile are
     * not seen by this instance; with nothing stored under "merchant_details", a default profile
     * is built instead, so the value is not null in either case.
     */
    private val mMerchantDetails: BusinessProfile? = sharedPreferences.getString("merchant_details", null).let { json ->
        if (json != null) Gson().fromJson(json, BusinessProfile::class.java)
        else BusinessProfile(null, "", 0L, "", null, null, null, null, null, true)
    }

    init {
        // Registers the module each time a fragment instance is constructed.
        loadKoinModules(module)
    }

    /**
     * Overwritten by the "order" argument in onViewCreated and later by each order the view model
     * publishes; most handlers dereference it with !!.
     */
    var order: OrderResponse? = null

    private var itemsAdapter: ProductAdapter? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        super.onCreateView(inflater, container, savedInstanceState)
        logEvent("load_order_details")
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_details, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onBackPressed() {
        findNavController().navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is inflated in onCreateView, which runs before this method.
        binding.order = order
        btn_accept.setOnClickListener(this)
        btn_cancel.setOnClickListener(this)
        btn_send_reciept.setOnClickListener(this)
        iv_back_arrow.setOnClickListener(this)
        tv_edit_order.setOnClickListener(this)
        btn_order_complete.setOnClickListener(this)
        tv_chat.setOnClickListener(this)
        tv_call.setOnClickListener(this)

        // The list shown comes from this argument, so any order assigned to the property
        // beforehand is replaced here.
        order = arguments?.getParcelable("order")
        if (order != null) {
            // A null isViewed stays null; only an existing value is flipped to true.
            if (order!!.isViewed != null)
                order!!.isViewed = true

            orderItemList = order!!.productDetails
        }

        // String?.equals returns false on a null status, so an order with no status falls through
        // every branch and keeps the layout's default visibility.
        if (order?.status.equals("accepted")) {
            btn_accept.visibility = View.GONE
            btn_cancel.visibility = View.GONE
            tv_edit_order.visibility = View.GONE
            btn_send_reciept.visibility = View.VISIBLE
            btn_order_complete.visibility = View.VISIBLE
        } else if (order?.status.equals("pending")) {
            // The edit option is hidden once the order has been edited three or more times; for
            // example, isEdited 2 still shows it and 3 hides it.
            if (order!!.isEdited!! >= 3) {
                tv_edit_order.visibility = View.GONE
            } else {
                tv_edit_order.visibility = View.VISIBLE
            }
        } else if (order?.status.equals("completed")) {
            btn_accept.visibility = View.GONE
            btn_cancel.visibility = View.GONE
            tv_edit_order.visibility = View.GONE
            btn_send_reciept.visibility = View.VISIBLE
            btn_order_complete.visibility = View.GONE
        } else if (order?.status.equals("canceled")) {
            btn_accept.visibility = View.GONE
            btn_cancel.visibility = View.GONE
            tv_edit_order.visibility = View.GONE
        }

        // 15: data binding variable id
        binding.setVariable(15, order)
        // The adapter does not exist yet, so this call only fills backupItemList and the binding;
        // the adapter is built below from the same orderItemList.
        updateOrderItems(order!!)

        updateStatusText()

        val llm = LinearLayoutManager(context)
        rv_order_items.isNestedScrollingEnabled = false
        rv_order_items.layoutManager = llm
        itemsAdapter = ProductAdapter(requireContext(), orderItemList!!)
        rv_order_items.adapter = itemsAdapter

        // Each state is handled in three independent steps: status-driven visibility, then
        // adoption of a newer order, then an optional message toast.
        viewModel.uiState.observe(viewLifecycleOwner, Observer { uiState: ReportFilterState ->

            if (uiState.status.equals("updated")) {
                System.out.println("order:updated order")

                // The status checked here is the one set locally by the click or callback before
                // updateOrder, because the order from uiState is only adopted further down.
                if (order?.status.equals("canceled")) {
                    btn_accept.visibility = View.GONE
                    btn_cancel.visibility = View.GONE
                    tv_edit_order.visibility = View.GONE
                    Toast.makeText(requireContext(), "Order is Canceled", Toast.LENGTH_SHORT).show()
                } else if (order?.status.equals("completed")) {
                    updateStatusText()
                    tv_edit_order.visibility = View.GONE
                    btn_send_reciept.visibility = View.VISIBLE
                    btn_order_complete.visibility = View.GONE
                    Toast.makeText(requireContext(), "Order is Completed", Toast.LENGTH_SHORT).show()
                } else if (order?.status.equals("accepted")) {
                    btn_accept.visibility = View.GONE
                    btn_cancel.visibility = View.GONE
                    tv_edit_order.visibility = View.GONE
                    btn_send_reciept.visibility = View.VISIBLE
                    btn_order_complete.visibility = View.VISIBLE
                    Toast.makeText(requireContext(), "Order is Accepted", Toast.LENGTH_SHORT).show()
                } else if (order?.status.equals("pending")) {
                    if (order?.isEdited != null) {
                        if (order!!.isEdited!! >= 3) {
                            tv_edit_order.visibility = View.GONE
                        } else {
                            tv_edit_order.visibility = View.VISIBLE
                        }
                    }
                }
            }

            uiState.order?.let {
                System.out.println("order: order...")
                // orderItemList is assigned before updateOrderItems, which copies from that field
                // rather than from its argument.
                order = it
                orderItemList = it.productDetails
                updateStatusText()
                updateOrderItems(it)
            }

            // Any non-empty searchText is shown to the user as a long toast.
            if (!uiState.searchText.isNullOrEmpty()) {
                Toast.makeText(context, uiState.searchText, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Only when both flags are true is the edit saved; every other combination discards it and
     * restores the items from backupItemList.
     */
    override fun onToggleChanged(isCancel: Boolean, isSave: Boolean) {
        if (isCancel && isSave) {
            if (order != null) {
                // Increments the edit counter used by the three-edit limit; a null counter stays
                // null. For example 2 becomes 3, and the edit option is then hidden once a pending
                // status is reported.
                order!!.isEdited = if (order!!.isEdited != null) order!!.isEdited!! + 1 else null
            }
            viewModel.updateOrder(order!!, "EDITED")
        } else {
            // The list is cleared and refilled rather than reassigned, so the same list object
            // that was handed to the adapter and the edit dialog receives the restored items.
            orderItemList!!.clear()
            for (item in backupItemList!!) {
                // Fresh ProductDetail objects are built so the restored items do not share
                // instances with the backup, and a later edit cannot change the backup as well.
                val pd = ProductDetail()
                pd.name = item.name
                pd.quantity = item.quantity
                pd.amount = item.amount
                pd.gstRate = item.gstRate
                pd.gstSlabs = item.gstSlabs
                pd.productId = item.productId
                pd.total = item.total
                pd.sellingPrice = item.sellingPrice
                pd.productAmount = item.productAmount
                pd.colors = item.colors
                pd.size = item.size
                pd.productImage = item.productImage
                orderItemList!!.add(pd)
            }
            itemsAdapter!!.notifyDataSetChanged()
            binding.setVariable(15, order)
        }
    }

    override fun onClick(view: View?) {
        // Dispatches on the clicked view's id; the handlers are registered for all eight views in
        // onViewCreated.
        when (view?.id) {
            // The buttons are switched to the accepted layout at once, before the view model
            // reports the update.
            R.id.btn_accept -> {
                logEvent("orderdetail_accept_click")
                btn_accept.visibility = View.GONE
                btn_cancel.visibility = View.GONE
                tv_edit_order.visibility = View.GONE
                btn_send_reciept.visibility = View.VISIBLE
                btn_order_complete.visibility = View.VISIBLE
                order?.status = "accepted"
                updateStatusText()
                viewModel.updateOrder(order!!, "accepted")
            }
            R.id.btn_cancel -> {
                logEvent("orderdetail_cancel_click")
                // Only accept is disabled here; the remaining buttons are hidden when uiState
                // reports the canceled update.
                btn_accept.isEnabled = false
                order?.status = "canceled"
                updateStatusText()
                viewModel.updateOrder(order!!, "canceled")
            }
            R.id.iv_back_arrow -> {
                findNavController().navigateUp()
            }
            R.id.btn_order_complete -> {
                logEvent("orderdetail_complete_click")
                // Position is always 0 here, and this fragment is registered as the listener, so
                // onOrderSelected receives the dialog's result.
                val boardDialogFragment = CompleteOrderDialog().apply {
                    arguments = Bundle().apply {
                        putParcelable("order", order!!)
                        putInt("position", 0)
                    }
                    setOrderTotalSavedListener(this@OrderDetailsFragment)
                }
                boardDialogFragment.show(childFragmentManager, "completeDialog")
            }
            R.id.tv_edit_order -> {
                logEvent("orderdetail_edit_click")
                // The list passed is the one onToggleChanged later either saves or restores.
                val dialogFragment = EditOrderDialog().apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList("orderlist", orderItemList)
                    }
                }
                dialogFragment.show(childFragmentManager, "editOrderDialog")
            }
            R.id.tv_call -> {
                logEvent("orderdetail_call_click")
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + order?.mobileNumber)))
            }
            R.id.tv_chat -> {
                logEvent("orderdetail_chat_click")
                // The fixed prefix is prepended to whatever mobileNumber holds, which becomes the
                // text "null" if it is missing.
                val customerNumber = "+91" + order?.mobileNumber.toString()
                // When no app can handle the link, startActivity throws ActivityNotFoundException,
                // and a toast is shown instead of crashing.
                try {
                    val uri: Uri = Uri.parse(String.format("https://api.whatsapp.com/send?phone=%s", customerNumber))
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(requireContext(), "WhatsApp app is not installed in your phone,Please go to playstore to install.", Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            }
            R.id.btn_send_reciept -> {
                logEvent("orderdetail_send_receipt_click")
                // A receipt can only be shared for completed orders; every other status shows a
                // toast instead.
                if (order?.status.equals("completed")) {
                    val shareIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                        putExtra(Intent.EXTRA_SUBJECT, "Order Receipt")
                        putExtra(Intent.EXTRA_TEXT, if (order != null) {
                            // The creation date is turned into milliseconds and shown as month,
                            // day and year in English, independent of the device locale.
                            val time: Long = OrderMapper.parseDateToMillis(order!!.createdDate!!)

                            if (mMerchantDetails != null) {
                                // receipt_message receives four values in order: order number,
                                // business name, formatted date and a receipt link ending in the
                                // order number.
                                String.format(resources.getString(R.string.receipt_message), order!!.orderNumber, mMerchantDetails!!.businessName, SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH)
                                        .format(Calendar.getInstance().apply {
                                            timeInMillis = time
                                        }.time),
                                        "https://store.example/" + "v2/receipt/" + order!!.orderNumber)
                            } else ""
                        } else "")
                        type = "text/plain"
                    }
                    // The chooser lets the user pick any app that accepts plain text.
                    startActivity(Intent.createChooser(shareIntent, "Order Receipt"))
                } else {
                    Toast.makeText(context, "Complete the order to send the receipt", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Items are copied from the orderItemList field, not from response, so callers must assign
     * that field first; response is only pushed into the binding.
     */
    private fun updateOrderItems(response: OrderResponse) {
        backupItemList!!.clear()
        for (item in orderItemList!!) {
            val pd = ProductDetail()
            pd.name = item.name
            pd.quantity = item.quantity
            pd.amount = item.amount
            pd.gstRate = item.gstRate
            pd.gstSlabs = item.gstSlabs
            pd.productId = item.productId
            pd.total = item.total
            pd.sellingPrice = item.sellingPrice
            pd.productAmount = item.productAmount
            pd.colors = item.colors
            pd.size = item.size
            pd.productImage = item.productImage
            backupItemList!!.add(pd)
        }
        // On the first call from onViewCreated the adapter is still null and this step is skipped.
        itemsAdapter?.setProducts(orderItemList)
        binding.setVariable(15, response)
    }

    private fun updateStatusText() {
        order?.let {
            // A null or empty status counts as pending and shows "NEW"; an unknown status shows an
            // empty label.
            val statusText = when {
                it.status.isNullOrEmpty() || it.status.equals("pending") -> "NEW"
                it.status.equals("accepted") -> "ACTIVE"
                it.status.equals("completed") -> "COMPLETED"
                it.status.equals("canceled") -> "CANCELED"
                else -> ""
            }
            val statusString = SpannableString(statusText).apply {
                val orderStatusColor = ContextCompat.getColor(requireContext(), R.color.order_status)
                setSpan(ForegroundColorSpan(orderStatusColor), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // For example, three products with a total of 450 give the bullet followed by "3
            // items worth ₹ 450", shown after the coloured status label.
            val orderItemsText = "${getString(R.string.filled_bullet)}${it.productDetails?.size}  items worth \u20b9 ${it.total}"
            val orderItemsString = SpannableString(orderItemsText).apply {
                val greyDarkColor = ContextCompat.getColor(requireContext(), R.color.grey_dark)
                setSpan(ForegroundColorSpan(greyDarkColor), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // The two spans are concatenated so the label and the item summary keep their separate
            // colours in one TextView.
            tv_order_status.setText(TextUtils.concat(statusString, orderItemsString), TextView.BufferType.SPANNABLE)
        }
    }

    /**
     * The order shown here is completed with the choices made in the dialog; Skip changes nothing.
     */
    override fun onOrderSelected(isSelected: Boolean, position: Int, orderResponse: OrderResponse) {
        // The local status is set first so the observer's "updated" branch, which reads this
        // fragment's order, takes the completed path; the order sent to the view model is the one
        // returned by the dialog.
        if (!isSelected) return
        order?.status = "completed"
        viewModel.updateOrder(orderResponse, "completed")
    }
}
