/*
 * Keeps order data for the orders screens and works on it through an order repository. The
 * repository returns a Result for each call: Success values go into LiveData fields for counts,
 * summaries and lists, and every Failure puts its error message into the shared orderUiState.
 * Remote fetches also build a contact for each order's customer and store the orders locally. An
 * order update sends only the changed fields, then writes the returned order into the local store,
 * with each stage reported through orderUiState.
 */
package com.callaTra.callaTra.orders.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.base.BaseViewModel
import com.callaTra.callaTra.coroutines.DispatcherProvider
import com.callaTra.callaTra.data.actions.Order
import com.callaTra.callaTra.data.actions.TotalCount
import com.callaTra.callaTra.data.contacts.local.ContactsDb
import com.callaTra.callaTra.data.order.remote.OrderFilter
import com.callaTra.callaTra.data.order.remote.OrderResponse
import com.callaTra.callaTra.order.OrderMapper
import com.callaTra.callaTra.di2.module
import com.callaTra.callaTra.h.repository.OrderDataSource
import org.koin.core.context.unloadKoinModules

class OrderViewModel(
    orderRepo: OrderDataSource,
    dispatcher: DispatcherProvider
) :
    BaseViewModel(dispatcher) {

        /**
         * Called through BaseViewModel; it unloads the Koin definitions in the imported module so
         * they no longer resolve.
         */
        override fun unloadModules() {
            unloadKoinModules(module)
        }
    internal val orderRepository: OrderDataSource = orderRepo

    /**
     * The single screen state that fetches, updates and every failure write into. The internal
     * mutable field is visible across the module, and orderUiStateLive gives others a read-only
     * view of it.
     */
    internal val orderUiState = MutableLiveData<ReportDetailState>()

    val orderUiStateLive: LiveData<ReportDetailState> get() = orderUiState


   /**
    * Starts as an empty list, so observers never see null before the first database load.
    */
   private val _orders = MutableLiveData<List<Order>>().apply { setInitialValue(this, emptyList())}

   val orders get() = _orders

    fun clearOrders() {
         // Sets the value directly rather than posting it, so this must be called on the main
         // thread, unlike the loaders, which use postValue.
         _orders.value  = emptyList()
    }


    private val _orderStats = MutableLiveData<TotalCount>()

    val orderStats get() = _orderStats


    private val _orderCount = MutableLiveData<Int>()

    private val _newCount = MutableLiveData<Int>()

    private val _acceptedCount = MutableLiveData<Int>()

    fun loadAcceptedCount() {
        launch {
            // Each count loader posts only to its own field. On Failure the count is left
            // unchanged and only the error message reaches orderUiState.
            when (val result = orderRepository.countOrders()) {
                is Result.Success -> {
                    _acceptedCount.postValue(result.data.toInt())
                }
                is Result.Failure -> {
                    updateValue(orderUiState, ReportDetailState(false, result.error.message, null, null, null, null, null, 0))
                }
            }
        }
    }

    fun loadNewCount() {
        launch {
            when (val result = orderRepository.countNew()) {
                is Result.Success -> {
                    _newCount.postValue(result.data.toInt())
                }
                is Result.Failure -> {
                    updateValue(orderUiState, ReportDetailState(false, result.error.message, null, null, null, null, null, 0))
                }
            }
        }
    }

    val acceptedCount get() = _acceptedCount

    fun loadOrderCount() {
        launch {
            // Counts orders across these four statuses together and gives a single total.
            when (val result = orderRepository.countByStatus(listOf("pending", "accepted", "completed", "canceled"))) {
                is Result.Success -> {
                    _orderCount.postValue(result.data.toInt())
                }
                is Result.Failure -> {
                    updateValue(orderUiState, ReportDetailState(false, result.error.message, null, null, null, null, null, 0))
                }
            }
        }
    }

    val newCount get() = _newCount

    val orderCount get() = _orderCount

    fun fetchRemoteOrders(orderRequest: OrderFilter) {
        // Set before the request starts, so observers see the first flag true and the "Updating
        // Orders" text while the fetch runs.
        updateValue(orderUiState, ReportDetailState(true, null, null, null, null, null, "Updating Orders", 0))
        launch {
            when (val result = orderRepository.fetchOrders(orderRequest)) {
                is Result.Success -> {
                    val listoders: ArrayList<OrderResponse>? = result.data

                    // A null or empty result skips saving contacts and orders, but still reaches
                    // the final state update below with that list.
                    if (!listoders.isNullOrEmpty()) {

                        val contacts = ArrayList<ContactsDb>()

                        // split a full name into first and last name for the contact
                        listoders.forEach {
                            // A null name counts as a name without a space.
                            // The name is split on every space, and only the first two pieces are
                            // kept: "Ana Maria Lopez" gives first "Ana", last "Maria". A name
                            // without a space gets an empty last name.
                            if (it.name?.contains(" ") == true) {
                                val full = it.name?.split(" ")
                                if (full != null) {
                                    contacts.add(ContactsDb(full[0], full[1], it.mobileNumber))
                                }
                            } else contacts.add(ContactsDb(it.name, "", it.mobileNumber))
                        }

                        // Both saves start only after the whole contact list has been built, and
                        // each runs in its own launch block.
                        launch { addContact(this@OrderViewModel, contacts) }
                        launch { addOrderDb(this@OrderViewModel, listoders) }
                    }

                    // The fetched list, which may be null or empty, goes in the third slot with
                    // the first flag cleared.
                    updateValue(orderUiState, ReportDetailState(false, null, listoders, null, null, null, null, 0))
                }
                is Result.Failure -> {
                    updateValue(orderUiState, ReportDetailState(false, result.error.message, null, null, null, null, null, 0))
                }
            }
        }

    }

    /** The statuses whose orders the list shows, as the orders tab's chips choose them. */
    private var orderStatuses: List<String> = listOf("pending")

    /**
     * Only stores the statuses; nothing reloads until loadOrders or loadNewOrders is called.
     */
    fun setOrderStatuses(statuses: List<String>) {
        orderStatuses = statuses
    }

    /**
     * Both entry points read the same stored statuses, so they return the same rows.
     */
    fun loadNewOrders() = loadOrdersFromDb(orderStatuses)

    fun loadOrders() = loadOrdersFromDb(orderStatuses)

    /**
     * Asks the repository for local orders that match any of the given statuses.
     */
    fun loadOrdersFromDb(status: List<String>) {
launch{
    when (val result = orderRepository.findByIds(status)) {
        is Result.Success -> {
            val list = result.data

            if(!list.isNullOrEmpty())
            {
                isEmptyState.postValue(true)
                _orders.postValue(list)
            }else {
                _orders.postValue(list)
                isEmptyState.postValue(false)

            }

        }
        is Result.Failure -> {
            updateValue(orderUiState, ReportDetailState(false, result.error.message, null, null, null, null, null, 0))
        }

    }

}

}

    /**
     * Starts true. The loaders only run after construction, so this field is already set when they
     * post to it.
     */
    private val isEmptyState = MutableLiveData<Boolean>().apply {setInitialValue(this,true)  }

    val emptyState get() = isEmptyState


    fun loadTotalCount() {
        launch {
            when (val result = orderRepository.loadSummary()) {
                is Result.Success -> {
                    // The summary goes straight into orderStats with no conversion.
                    _orderStats.postValue(result.data)
                }
                is Result.Failure -> {
                    updateValue(orderUiState, ReportDetailState(false, result.error.message, null, null, null, null, null, 0))
                }
            }
        }
    }

    /**
     * Builds a fresh OrderResponse that carries only the fields being changed. For "completed"
     * with amountCompleted null and total 250, the request sends amountCompleted 250. Any other
     * status value sends an order with only isViewed set.
     */
    fun updateOrder(orderId: String, orderResponse: OrderResponse, status: String) {
        var order = OrderResponse()

        // determine what are the changes being made
        if (status == "accepted") {
            with(order) {
                this.status = "accepted"
            }
        } else if (status == "completed") {
            with(order) {
                this.status = "completed"
                this.paymentMode = orderResponse.paymentMode
                this.deliveryStatus = orderResponse.deliveryStatus

                if (orderResponse.amountCompleted != null) {
                    amountCompleted = orderResponse.amountCompleted
                } else {
                    amountCompleted = orderResponse.total
                }
            }
        }
        // Whether the merchant has seen the order goes too, so the returned order keeps it.
        order.isViewed = orderResponse.isViewed
            // Turns on the first flag before the network call, so the screen shows that the update
            // is in progress.
            updateValue(orderUiState, ReportDetailState(true, null, null, null, null, null, null, 0))

        launch {
            when (val result = orderRepository.updateOrder(orderId,order)) {
                is Result.Success -> {
                    val newOrder = result.data
                    // The server's returned order is mapped to the local Order type and saved
                    // locally. The state then carries the raw response in the fourth slot and
                    // "updated" in the fifth.
                    val order = OrderMapper.toOrder(newOrder)
                    updateOrderDb(order)
                    updateValue(orderUiState, ReportDetailState(
                        false, null, null, newOrder, "updated", null, null, 0
                    ))
                }
                is Result.Failure -> {
                    updateValue(orderUiState, ReportDetailState(false, result.error.message, null, null, null, null, null, 0))
                }
            }
        }
    }

    /**
     * Writes one order into the local store. On success it reports "db updated" in the fifth slot,
     * and on failure it reports the error message.
     */
    fun updateOrderDb(order: Order) {
        launch {
            val result = orderRepository.updateItem(order)
            when (result) {
                is Result.Success -> {
                    result.data.toInt()
                    updateValue(orderUiState, ReportDetailState(
                        false, null, null, null, "db updated", null, null, 0
                    ))
                }
                is Result.Failure -> {
                    updateValue(orderUiState, ReportDetailState(false, result.error.message, null, null, null, null, null, 0))
                }
            }
        }
    }


    /**
     * This runs after every property initializer above it, so orderUiState begins as a default
     * ReportDetailState. Because it uses value, the view model must be built on the main thread.
     */
    init {
        orderUiState.value = ReportDetailState()

    }


}
