/*
 * Shows stored orders in a list filtered by a chip group, with counters for new, accepted,
 * completed, canceled and total orders bound into the layout. onViewCreated loads pending orders,
 * builds the RecyclerView and adapter, and asks the view model for each count. It then attaches
 * one AllOrdersObserver per LiveData, and an index tells each observer which branch to run. Row
 * taps arrive in onSelected and open order details. Row actions arrive in onCountChanged, which
 * either accepts the order at once or opens CompleteOrderDialog; the dialog reports back through
 * onOrderSelected. The emptyList flag is shared between these callbacks and the observer, and
 * decides whether the list or the empty text shows after an update.
 */
package com.callaTra.callaTra.orders.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callaTra.callaTra.R
import com.callaTra.callaTra.binding.navigateSafe
import com.callaTra.callaTra.callbacks.OnSelectedListener
import com.callaTra.callaTra.core.ui.BaseFragment
import com.callaTra.callaTra.data.actions.Order
import com.callaTra.callaTra.data.order.remote.OrderResponse
import com.callaTra.callaTra.order.OrderMapper
import com.callaTra.callaTra.order.adapter.OrdersAdapter
import com.callaTra.callaTra.order.databinding.layout.AllOrdersBindingBase
import com.callaTra.callaTra.di2.module
import org.koin.core.context.loadKoinModules
import com.callaTra.callaTra.h.listener.OnCountChangedListener
import com.callaTra.callaTra.h.listener.OnOrderSelectedListener
import com.callaTra.callaTra.orders.dialog.CompleteOrderDialog
import com.callaTra.callaTra.orders.viewmodel.AllOrderViewmodel
import com.callaTra.callaTra.orders.viewmodel.ReportParams
import com.google.android.material.chip.ChipGroup
import org.koin.androidx.viewmodel.ext.android.viewModel

class AllOrdersFragment : BaseFragment(), View.OnClickListener,
    OnCountChangedListener, OnOrderSelectedListener,OnSelectedListener {
    private lateinit var binding: AllOrdersBindingBase
    private val viewModel: AllOrderViewmodel by viewModel()
    /**
     * Set to true in onCountChanged when the acted-on order is the only one in the list, and back
     * to false whenever a non-empty list arrives; the orderState branch reads it to choose between
     * the list and the empty-orders text.
     */
    var emptyList = false

    init {
        // Runs each time the fragment is constructed, ahead of the lazy viewModel lookup in
        // onCreateView.
        loadKoinModules(module)
    }


    /**
     * One Observer class serves all eight LiveData streams, and the index i passed in
     * onViewCreated selects the branch. Each index must stay matched to its LiveData's type: index
     * 0 casts data to a list of Order, and index 6 casts it to Boolean.
     */
    class AllOrdersObserver<T>(private val i: Int, private val f: AllOrdersFragment) : Observer<T> {
        override fun onChanged(data: T) {
            when (i) {
                0 -> {
                    val orderList = data as List<Order>?
                    if (!orderList.isNullOrEmpty()) {
                        f.emptyList=false
                        f.orderAdapter?.setOrders(orderList)
                    }
                }

                1 -> {
                    // Branches 1 to 5 each push the count into the binding under a fixed numeric
                    // variable id; a null count is passed on as null.
                    f.binding.setVariable(14, data as Int?)
                }

                2 -> {
                    f.binding.setVariable(2, data as Int?)
                }

                3 -> {
                    f.binding.setVariable(6, data as Int?)
                }

                4 -> {
                    f.binding.setVariable(25, data as Int?)
                }

                5 -> {
                    f.binding.setVariable(8, data as Int?)
                }

                6 -> {
                    // Expects a non-null Boolean: true shows the recycler and hides the empty
                    // text, and false does the reverse.
                    val isAvail = data as Boolean
                    if (isAvail){
                        f.requireView().findViewById<RecyclerView>(R.id.rv_all_orders).visibility =
                            View.VISIBLE
                        f.requireView().findViewById<TextView>(R.id.tv_empty_orders).visibility =
                            View.GONE
                    }else{
                        f.requireView().findViewById<RecyclerView>(R.id.rv_all_orders).visibility =
                            View.GONE
                        f.requireView().findViewById<TextView>(R.id.tv_empty_orders).visibility =
                            View.VISIBLE
                    }
                }

                7 -> {
                    val reportParams = data as ReportParams
                    // A title containing "db updated" also contains "updated", so such an event
                    // refreshes the counts here and then also runs the visibility branch below.
                    if (reportParams.title.contains("db updated")) {
                        f.viewModel.fetchAcceptedCount()
                        f.viewModel.fetchNewCount()
                        f.viewModel.fetchCompleteCount()
                        val chip =  f.requireView().findViewById<ChipGroup>(R.id.cg_filters )
                        val chipId = chip.checkedChipId
                    // The list is rebuilt only when the total chip is checked, by clearing it and
                    // reloading orders in all four statuses; other chips keep their current list.
                    if (chipId == R.id.chip_total_orders) {
                        //UPDATE CHIP CURRENTLY STATUS
                        f.viewModel.clearOrders()
                        val list: MutableList<String> = mutableListOf("pending", "accepted", "completed", "canceled")
                        f.viewModel.loadOrdersFromDb(list)
                        f.viewModel.fetchAcceptedCount()
                    }
                    }

                    // Visibility follows emptyList rather than the LiveData list: once the last
                    // order in the list has been acted on, emptyList is true and the empty text is
                    // shown.
                    if (reportParams.title.contains("updated")) {
                        if (!f.emptyList) {
                            f.requireView().findViewById<RecyclerView>(R.id.rv_all_orders).visibility =
                                View.VISIBLE
                            f.requireView().findViewById<TextView>(R.id.tv_empty_orders).visibility =
                                View.GONE
                        } else {
                            f.requireView().findViewById<RecyclerView>(R.id.rv_all_orders).visibility =
                                View.GONE
                            f.requireView().findViewById<TextView>(R.id.tv_empty_orders).visibility =
                                View.VISIBLE
                        }

                    }

                }

            }
        }
    }

    /**
     * Created in onViewCreated; until then the observer's list branch does nothing because of the
     * safe call.
     */
    private var orderAdapter: OrdersAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        logEvent("load_all_orders")
        // Inflated with attachToRoot false and returned as the root, so the container adds it; the
        // lifecycle owner is the view's, so bound LiveData stops with the view.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_all_orders, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Counters start at zero until the count LiveData deliver values.
        binding.activeOrders = 0
        binding.newOrders = 0
        binding.completedOrders = 0
        binding.canceledOrders = 0
        binding.totalOrders = 0
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The first load shows only pending orders.
        viewModel.loadOrdersFromDb(listOf("pending"))

        val layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rv_all_orders).layoutManager = layoutManager
        // The fragment itself is passed in three listener slots of the adapter, alongside the
        // context.
        orderAdapter = OrdersAdapter(this, this, requireContext(), this)
        requireView().findViewById<RecyclerView>(R.id.rv_all_orders).adapter = orderAdapter
        val dividerItemDecoration = DividerItemDecoration(
            requireContext(),
            LinearLayoutManager.VERTICAL
        )

        // The !! throws if the horizontal_line drawable cannot be loaded.
        dividerItemDecoration.setDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.horizontal_line
            )!!
        )

        requireView().findViewById<RecyclerView>(R.id.rv_all_orders)
            .addItemDecoration(dividerItemDecoration)
        // Chip changes go to AllOrdersChipListener, which receives this fragment.
        requireView().findViewById<ChipGroup>(R.id.cg_filters)
            .setOnCheckedChangeListener(AllOrdersChipListener(this))


        viewModel.fetchAcceptedCount()
        viewModel.fetchNewCount()
        viewModel.fetchCompleteCount()
        viewModel.fetchCancelCount()
        viewModel.fetchTotalCount()
        requireView().findViewById<ImageButton>(R.id.iv_back_arrow_all_orders).setOnClickListener(this)

        // Observers are attached after the fetches start; LiveData delivers its latest value on
        // attach, so results that arrived earlier still reach the view.
        viewModel.ordersList.observe(viewLifecycleOwner, AllOrdersObserver(0, this))
        viewModel.newCount.observe(viewLifecycleOwner, AllOrdersObserver(1, this))
        viewModel.acceptedCount.observe(viewLifecycleOwner, AllOrdersObserver(2, this))
        viewModel.cancelCount.observe(viewLifecycleOwner, AllOrdersObserver(3, this))
        viewModel.totalCount.observe(viewLifecycleOwner, AllOrdersObserver(4, this))
        viewModel.completeCount.observe(viewLifecycleOwner, AllOrdersObserver(5, this))
        viewModel.emptyState.observe(viewLifecycleOwner, AllOrdersObserver(6, this))
        viewModel.orderState.observe(viewLifecycleOwner, AllOrdersObserver(7, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun getViewModelOf(fragment: AllOrdersFragment): AllOrderViewmodel = fragment.viewModel
    }

    override fun onBackPressed() {
        findNavController().navigateUp()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back_arrow_all_orders -> {
                findNavController().navigateUp()
            }
        }
    }

    override fun onSelected(position: Int) {
        // Does nothing if the list is not loaded; position indexes the current LiveData list
        // directly, so it must match the adapter's rows.
        viewModel.ordersList.value?.let { it2 ->

            println("order:item click")
            val order = it2[position]
            // The order is marked viewed and saved locally, then mapped to an OrderResponse and
            // passed as the "order" parcelable to the details screen; navigateSafe is also given
            // the current destination id.
            order.viewed = true
            viewModel.updateOrderDb(order)
            val orderResponse = OrderMapper.toOrderResponse(it2[position])
            var bundle = Bundle()
            bundle.putParcelable("order", orderResponse)
            val x: NavController = findNavController()
            x.navigateSafe(
                actionId = R.id.action_allOrdersFragment_to_orderDetailsFragment,
                bundle = bundle,
                currentFromId = R.id.allOrderFragment,
            )
        }
    }
    override fun onCountChanged(position: Int, accepted: Boolean) {
        viewModel.ordersList.value?.let { it2 ->
            println("order:updatestatus click")
            val orderResponse = OrderMapper.toOrderResponse(it2[position])
            val chip =  requireView().findViewById<ChipGroup>(R.id.cg_filters)
            val chipId = chip.checkedChipId
            // With one order in the list, acting on it leaves the list empty, so emptyList is set
            // ahead of the next orderState update.
            if (it2.size == 1) {
                emptyList = true
            }
            // The checked chip picks the action: under the new filter the order is accepted at
            // once, under the active filter the completion dialog opens, and under the total
            // filter the row's accepted flag chooses between the two.
            if (chipId == R.id.chip_new_orders_filter) {

                //Update Backend - Accepted
                orderResponse.status = "accepted"
                viewModel.updateOrder(orderResponse.orderId!!, orderResponse, "accepted")
            } else if (chipId == R.id.chip_active_orders_filter) {
                orderResponse.viewed = true
                // Update Backend - Completed

                val completeOrderDialog = CompleteOrderDialog()
                // The dialog gets the order, its position and this fragment as listener, so
                // onOrderSelected can find the same row when the dialog reports back.
                val bundle = Bundle()
                bundle.putParcelable("order", orderResponse)
                bundle.putInt("position", position)
                completeOrderDialog.arguments = bundle
                completeOrderDialog.setOrderTotalSavedListener(this)
                completeOrderDialog.show(parentFragmentManager, "completeDialog")

            }
            else if(chipId == R.id.chip_total_orders)
            {
                if(accepted){
                    orderResponse.status = "accepted"
                    viewModel.updateOrder(orderResponse.orderId!!, orderResponse, "accepted")

                }
                else{
                    orderResponse.viewed = true
                    // Update Backend - Completed
                    val completeOrderDialog = CompleteOrderDialog()
                    val bundle = Bundle()
                    bundle.putParcelable("order", orderResponse)
                    bundle.putInt("position", position)
                    completeOrderDialog.arguments = bundle
                    completeOrderDialog.setOrderTotalSavedListener(this)
                    completeOrderDialog.show(parentFragmentManager, "completeDialog")
                }
            }
        }
    }

    override fun onOrderSelected(
        save: Boolean,
        position: Int,
        orderResponse: OrderResponse
    ) {
        // Skip changes nothing.
        if (!save) return
        // On save, copies delivery status, payment mode and completed amount from the dialog's
        // response onto the listed order, and each !! throws if the dialog left that field null.
        // The order is then set to completed and sent through updateOrder.
        viewModel.ordersList.value?.let { it2 ->
            val order = it2[position]
            order.deliveryStatus = orderResponse.deliveryStatus!!
            order.paymentMode = orderResponse.paymentMode!!
            order.completedAmount = orderResponse.amountCompleted!!
            order.viewed = true
            order.orderStatus = "completed"
            val updateResponse = OrderMapper.toOrderResponse(order)
            viewModel.updateOrder(order.id, updateResponse, "completed")
        }
    }

}
