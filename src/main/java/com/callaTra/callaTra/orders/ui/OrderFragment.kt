/*
 * Shows the merchant's orders in new and active tabs and drives all of it through the LiveData of
 * OrderViewModel. On the first run, when the "orderdownload" preference is false, it fetches up to
 * 500 remote orders. When the view model's UI state header reports "data added" or "db updated",
 * it reloads the current tab and the counters from the local database. The adapter calls back into
 * onSelected and onCountChanged, and CompleteOrderDialog calls back into onOrderSelected; each of
 * these writes changes through the view model. pendingTab is set from outside through the
 * companion, and it decides which status onStart and the reload paths query.
 */
package com.callaTra.callaTra.orders.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.callaTra.callaTra.R
import com.callaTra.callaTra.binding.navigateSafe
import com.callaTra.callaTra.binding.getGrandParentNavController
import com.callaTra.callaTra.binding.setPreference
import com.callaTra.callaTra.callbacks.OnSelectedListener
import com.callaTra.callaTra.core.ui.BaseFragment
import com.callaTra.callaTra.data.account.model.BusinessProfile
import com.callaTra.callaTra.data.order.remote.OrderFilter
import com.callaTra.callaTra.data.order.remote.OrderResponse
import com.callaTra.callaTra.di2.module
import com.callaTra.callaTra.h.listener.OnCountChangedListener
import com.callaTra.callaTra.h.listener.OnOrderSelectedListener
import com.callaTra.callaTra.order.OrderMapper
import com.callaTra.callaTra.order.adapter.OrdersAdapter
import com.callaTra.callaTra.order.databinding.layout.OrderListBindingBase
import com.callaTra.callaTra.orders.dialog.CompleteOrderDialog
import com.callaTra.callaTra.orders.viewmodel.OrderViewModel
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules

class OrderFragment : BaseFragment(), OnSelectedListener, View.OnClickListener,
    OnCountChangedListener, OnOrderSelectedListener {
    internal val orderViewModel: OrderViewModel by viewModel()
    val preferences: SharedPreferences by inject()
    /**
     * Parsed from the JSON stored under "merchant_details" when the fragment is constructed. If no
     * JSON is stored, it falls back to a profile built from literal defaults, so the header and
     * links use those values.
     */
    private val merchantDetails: BusinessProfile? =
        preferences.getString("merchant_details", null).let {
            if (it != null) Gson().fromJson(it, BusinessProfile::class.java)
            else BusinessProfile(null, "", 0L, "", null, null, null, null, null, true)
        }
    /**
     * Holds the last non-null orderCount value, which is then used as the skip offset for the next
     * remote page.
     */
    internal var tabIndex = 0
    private var adapter: OrdersAdapter? = null
    private lateinit var binding: OrderListBindingBase
    /**
     * True queries orders with status "pending", false queries "accepted". Only setPendingTab
     * changes it.
     */
    private var pendingTab = true
    /**
     * onCountChanged sets this when the list held exactly one order, so the next "updated" state
     * shows tv_empty instead of the list. It is reset whenever a non-empty order list arrives.
     */
    var singleOrder = false

    init {
        // Registers `module` with Koin each time an instance is constructed.
        loadKoinModules(module)
    }

    override fun onStart() {
        super.onStart()
        // Clears the list and then reloads the current tab from the database, so the list matches
        // stored data each time the fragment starts.
        orderViewModel.clearOrders()
        if (pendingTab) {
            orderViewModel.loadOrdersFromDb(listOf("pending"))
        } else {
            orderViewModel.loadOrdersFromDb(listOf("accepted"))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // This flag becomes true once a UI state shows that orders exist locally, either at the
        // "data added" header or in the non-empty branch below.
        val orderDownloaded = preferences.getBoolean("orderdownload", false)
        if (!orderDownloaded)
            // On a first run it pulls up to 500 orders. The local loads then follow from the "data
            // added" state handled further down.
            orderViewModel.fetchRemoteOrders(OrderFilter().apply {
                limit = 500
            })
        else {
            // On later runs it reads pending orders and every counter from the database without
            // contacting the server.
            orderViewModel.loadOrdersFromDb(listOf("pending"))
            orderViewModel.loadOrderCount()
            orderViewModel.loadTotalCount()
            orderViewModel.loadAcceptedCount()
            orderViewModel.loadNewCount()
        }

        val linearLayoutManager = LinearLayoutManager(context)
        val rvOrders = requireView().findViewById<RecyclerView>(R.id.rv_orders)

        rvOrders.layoutManager = linearLayoutManager
        adapter = OrdersAdapter(this, this, requireContext(), this)
        rvOrders.adapter = adapter

        rvOrders.addItemDecoration(DividerItemDecoration(requireContext(), RecyclerView.VERTICAL).apply {
            // The `!!` means a missing horizontal_line drawable throws here.
            setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.horizontal_line)!!)
        })

        val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeToRefersh)
        // Refresh gestures and tab changes are handed to helper listeners that receive this
        // fragment.
        swipeRefreshLayout.setOnRefreshListener(OrderRefreshListener(this))

        val chipGroup = requireView().findViewById<ChipGroup>(R.id.cg_tabs)
        chipGroup.setOnCheckedChangeListener(OrderChipListener(this))

        val btnAddProducts = requireView().findViewById<AppCompatButton>(R.id.btn_add_products_order)
        btnAddProducts.setOnClickListener(this)
        val btnProfile = requireView().findViewById<AppCompatImageButton>(R.id.btnProfile)
        btnProfile.setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.tv_all_orders).setOnClickListener(this)

        requireView().findViewById<TextView>(R.id.tv_business_name).text =
            merchantDetails?.businessName

        requireView().findViewById<TextView>(R.id.tv_shop_link_orders).text =
            "${getString(R.string.edukaan_url)}/${merchantDetails?.mobileNumber}"

        requireView().findViewById<TextView>(R.id.tv_shop_link_orders).setOnClickListener(this)
        requireView().findViewById<AppCompatButton>(R.id.btn_broadcast_store_order)
            .setOnClickListener(this)

        requireView().findViewById<MaterialTextView>(R.id.tv_view_detailed_report)
            .setOnClickListener(this)

        orderViewModel.orders.observe(viewLifecycleOwner) { categories ->
            if (!categories.isNullOrEmpty()) {
                singleOrder = false
                adapter?.setOrders(categories)
            }
        }

        orderViewModel.orderUiStateLive.observe(
            viewLifecycleOwner
        ) {
            // Headers are matched with contains. A header such as "db updated" therefore also
            // matches the "updated" check below.
            if (it.header.contains("data added")) {
                setPreference(preferences, "orderdownload", true)
                orderViewModel.loadTotalCount()
                orderViewModel.loadAcceptedCount()
                orderViewModel.loadNewCount()
                if (pendingTab) {
                    orderViewModel.loadOrdersFromDb(listOf("pending"))
                } else {
                    orderViewModel.loadOrdersFromDb(listOf("accepted"))
                }
            }
            if (it.header.contains("db updated")) {

                orderViewModel.loadAcceptedCount()
                orderViewModel.loadNewCount()
                orderViewModel.loadTotalCount()
                if (pendingTab) {
                    orderViewModel.loadOrdersFromDb(listOf("pending"))
                } else {
                    orderViewModel.loadOrdersFromDb(listOf("accepted"))
                }
            }

            val orderdownload = preferences.getBoolean("orderdownload", false)
            // The empty panel appears only if nothing was ever downloaded and this state carries
            // no items. For example, a first fetch that returns 0 items shows the empty panel,
            // while any state with items sets the flag permanently.
            if (!orderdownload && it.items.isNullOrEmpty()) {
                requireView().findViewById<View>(R.id.cl_empty_orders).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout?>(R.id.cl_orders)?.visibility =
                    View.GONE
            } else {
                setPreference(preferences, "orderdownload", true)
                requireView().findViewById<View>(R.id.cl_empty_orders).visibility = View.GONE
                requireView().findViewById<ConstraintLayout?>(R.id.cl_orders)?.visibility =
                    View.VISIBLE

            }
            // When singleOrder is false the list is shown. When it is true, the last remaining
            // order has just been acted on, so tv_empty is shown instead.
            if (it.header.contains("updated")) {
                if (!singleOrder) {
                    requireView().findViewById<RecyclerView>(R.id.rv_orders).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
                } else {
                    requireView().findViewById<RecyclerView>(R.id.rv_orders).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
                }
            }
            // A non-empty title is shown to the user as a long toast.
            if (!it.title.isNullOrEmpty()) {
                Toast.makeText(context, it.title, Toast.LENGTH_LONG).show()
            }

        }

        orderViewModel.orderCount.observe(viewLifecycleOwner) {

            // The screen counts as empty only when the count is null or 0, and both the loaded
            // list and the UI state's items are null or empty.
            val emptyState =
                (it == null || it == 0) && orderViewModel.orders.value.isNullOrEmpty() && orderViewModel.orderUiStateLive.value?.items.isNullOrEmpty()
            if (emptyState) {
                requireView().findViewById<View>(R.id.cl_empty_orders).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout?>(R.id.cl_orders)?.visibility =
                    View.GONE
            } else {
                requireView().findViewById<View>(R.id.cl_empty_orders).visibility = View.GONE
                requireView().findViewById<ConstraintLayout?>(R.id.cl_orders)?.visibility =
                    View.VISIBLE
            }

            // A non-null count becomes the skip for a 100-order page. For example, a count of 250
            // fetches orders 250 to 349.
            it?.let {
                tabIndex = it
                val filter = OrderFilter().apply {
                    this.skip = tabIndex
                    limit = 100
                }
                orderViewModel.fetchRemoteOrders(filter)
            }
        }
        orderViewModel.orderStats.observe(viewLifecycleOwner) {
            // Binding variables here are set by their generated integer ids rather than by typed
            // setters.
            binding.setVariable(26, it)
        }

        orderViewModel.newCount.observe(viewLifecycleOwner) {
            binding.setVariable(14, it)
        }

        orderViewModel.acceptedCount.observe(viewLifecycleOwner) {
            binding.setVariable(2, it)
        }
        orderViewModel.emptyState.observe(viewLifecycleOwner) {
            // True shows the list and false shows the empty text, which is the reverse of what the
            // name suggests.
            if (it) {
                requireView().findViewById<RecyclerView>(R.id.rv_orders).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.GONE
            } else {
                requireView().findViewById<RecyclerView>(R.id.rv_orders).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_empty).visibility = View.VISIBLE
            }
        }
    }

    override fun onSelected(position: Int) {
        logEvent("orders_order_item_click")
        // position indexes orders.value, which is the same list the adapter received through
        // setOrders. If the index is out of range, get throws.
        val orderResponse = orderViewModel.orders.value?.get(position)
        orderResponse?.let {
            // The order is marked viewed and persisted before navigating. The details are then
            // re-read from the LiveData with `!!`.
            it.viewed = true
            orderViewModel.updateOrderDb(it)
            val details = OrderMapper.toOrderResponse(orderViewModel.orders.value?.get(position)!!)
            val navController = findNavController()
            val bundle = Bundle()
            bundle.putParcelable("order", details)
            navigateSafe(
                navController,
                R.id.action_orderFragment_to_orderDetailsFragment,
                R.id.orderFragment,
                bundle
            )
        }
    }


    /**
     * What happens depends on the checked chip. On "new" the order is accepted at once. On
     * "active" a CompleteOrderDialog opens, and its result comes back through onOrderSelected. For
     * any other chip nothing happens.
     */
    override fun onCountChanged(position: Int, checked: Boolean) {
        val order = orderViewModel.orders.value?.get(position)?.let { OrderMapper.toOrderResponse(it) }

        order?.let {
            val checkedId = requireView().findViewById<ChipGroup>(R.id.cg_tabs).checkedChipId

            orderViewModel.orders.value?.let {
                // Checked before the update, so the following "updated" state can switch to the
                // empty text.
                if (it.size == 1) {
                    singleOrder = true
                }
            }

            if (checkedId == R.id.chip_new_orders) {
                order.status = "accepted"
                order.isViewed = true
                // orderId!! throws if the mapped order has no id.
                orderViewModel.updateOrder(
                    orderId = order.orderId!!,
                    orderResponse = order,
                    status = "accepted"
                )

            } else if (checkedId == R.id.chip_active_orders) {
                // Despite its name, this variable holds the dialog. It receives the order and its
                // adapter position as arguments, and this fragment is registered as the listener
                // that receives its saved result.
                val bundle = CompleteOrderDialog()
                val details = Bundle()
                details.putParcelable("order", order)
                details.putInt("position", position)
                bundle.arguments = details
                bundle.show(parentFragmentManager, "completeDialog")
                bundle.setOrderTotalSavedListener(this)
            }
        }
    }

    companion object {
        @JvmStatic
        fun getOrderViewModel(fragment: OrderFragment): OrderViewModel = fragment.orderViewModel

        @JvmStatic
        fun setPendingTab(fragment: OrderFragment, pending: Boolean) {
            fragment.pendingTab = pending
        }
    }

    override fun onBackPressed() {
        // Back finishes the hosting activity instead of popping a destination.
        activity?.finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_add_products_order -> {
                logEvent("orders_add_product_click")
                // The add-product and profile destinations are reached through the grandparent's
                // nav controller. If that controller is null, the click does nothing.
                val navController = getGrandParentNavController()

                navController?.let {
                    val bundle = Bundle()
                    bundle.putBoolean("popupBack", true)
                    navigateSafe(
                        it,
                        R.id.addProductFragment,
                        R.id.dashboardFragment,
                        bundle
                    )
                }

            }
            R.id.btnProfile -> {

                logEvent("orders_profile_click")
                val navController = getGrandParentNavController()
                navController?.let {
                    val bundle = Bundle()
                    bundle.putBoolean("popupBack", true)
                    navigateSafe(
                        it,
                        R.id.action_dashboard_to_profile,
                        R.id.dashboardFragment,
                        bundle
                    )
                }

            }
            R.id.tv_shop_link_orders -> {
                logEvent("orders_copy_link_click")
                val clipboard =
                    requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(
                    "Storefront Link",
                    "https://" + requireView().findViewById<TextView>(R.id.tv_shop_link_orders).text
                )
                clipboard.setPrimaryClip(clip)

                Toast.makeText(requireContext(), "Link copied to clip board", Toast.LENGTH_SHORT)
                    .show()
            }
            R.id.btn_broadcast_store_order -> {
                logEvent("orders_broadcaststore_click")
                // The share text is built from the broadvast_prev_content format with the business
                // category, the business name and the https link. It is offered through a chooser.
                val intent = Intent(Intent.ACTION_SEND).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

                }.putExtra(
                    Intent.EXTRA_SUBJECT, "Storefront Link"
                ).putExtra(
                    Intent.EXTRA_TEXT, String.format(
                        getString(R.string.broadvast_prev_content),
                        merchantDetails?.businessCategory,
                        merchantDetails?.businessName,
                        "https://" + requireView().findViewById<TextView>(R.id.tv_shop_link_orders).text.toString()
                    )
                ).setType("text/plain")
                startActivity(Intent.createChooser(intent, "Storefront Link"))
            }
            // "All orders" is reached through this fragment's own nav controller, not through the
            // outer graph.
            R.id.tv_all_orders -> {
                logEvent("orders_view_all_click")
                val navController = findNavController()
                navigateSafe(
                    navController,
                    R.id.action_orderFragment_to_allOrdersFragment,
                    R.id.orderFragment
                )
            }
            R.id.tv_view_detailed_report -> {
                logEvent("order_view_detailed_report_click")
                // The reports screen lives in the activity's root nav graph
                val navController = activity?.supportFragmentManager
                    ?.findFragmentById(R.id.rootNavHost)?.findNavController()
                navController?.let {
                    navigateSafe(
                        it,
                        R.id.action_dashboard_to_reports,
                        R.id.dashboardFragment
                    )
                }
            }
        }
    }

    override fun onOrderSelected(
        selected: Boolean,
        position: Int,
        orderResponse: OrderResponse
    ) {
        // Skip changes nothing. On save the three response fields must all be non-null or this
        // throws. The order is marked viewed and completed before it is saved.
        if (!selected) return
        // The position is the one onCountChanged put into the dialog's arguments. The update is
        // keyed by the entity's id, not by orderResponse.orderId.
        val order = orderViewModel.orders.value?.get(position)
        order?.apply {
            deliveryStatus = orderResponse.deliveryStatus!!
            paymentMode = orderResponse.paymentMode!!
            completedAmount = orderResponse.amountCompleted!!
            this.viewed = true
            orderStatus = "completed"
            val details = OrderMapper.toOrderResponse(this)
            orderViewModel.updateOrder(this.id, details, status = "completed")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        logEvent("load_orders")
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_order, container, false
        )

        // The binding follows the view's lifecycle, so its LiveData bindings stop when the view is
        // destroyed.
        binding.lifecycleOwner = this@OrderFragment.viewLifecycleOwner
        binding.viewModel = orderViewModel
        // This takes only the current stats snapshot. Later values reach the binding through the
        // orderStats observer.
        binding.orderFilter = orderViewModel.orderStats.value
        binding.openCount = 0
        binding.closedCount = 0
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // LiveData redelivers its last value to new observers. Setting the count to null makes a
        // recreated view skip the paged fetch instead of repeating it with the old skip.
        orderViewModel.orderCount.value = null
    }
}
