/*
 * Lists a merchant's orders from the local store and counts them by status, then sends status
 * changes to the server and saves the returned order locally. Each public method launches its own
 * coroutine through the base class and reports back by posting to LiveData. The list, the empty
 * flag and the five counters each have their own LiveData. Any failure, and the progress of an
 * update, goes to one shared ReportParams stream, so the latest publish replaces the earlier one.
 * The status filter must be set before a load for that load to use it.
 */
package com.callaTra.callaTra.orders.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.base.BaseViewModel
import com.callaTra.callaTra.coroutines.DispatcherProvider
import com.callaTra.callaTra.data.actions.Order
import com.callaTra.callaTra.data.order.remote.OrderResponse
import com.callaTra.callaTra.order.OrderMapper
import com.callaTra.callaTra.di2.module
import com.callaTra.callaTra.h.repository.OrderDataSource
import org.koin.core.context.unloadKoinModules

class AllOrderViewmodel (private val orderRepo: OrderDataSource, dispatcher: DispatcherProvider): BaseViewModel(dispatcher) {

    /**
     * Judging by the calls below, the first ReportParams argument is true only while an update is
     * in progress. The second carries an error message, the fourth the order the server returned
     * and the fifth a short result text.
     */
    private val _orderState = MutableLiveData<ReportParams>()
    val orderState: LiveData<ReportParams>
        get() = _orderState
    val ordersList: MutableLiveData<List<Order>?> = MutableLiveData()
    val newCountLiveData: MutableLiveData<Int> = MutableLiveData()
    val acceptedCountLiveData: MutableLiveData<Int> = MutableLiveData()
    val emptyState: MutableLiveData<Boolean> = MutableLiveData()
    val cancelCountLiveData: MutableLiveData<Int> = MutableLiveData()
    val completeCountLiveData: MutableLiveData<Int> = MutableLiveData()
    val totalCountLiveData: MutableLiveData<Int> = MutableLiveData()
    /**
     * These getters return the same LiveData objects as the fields above, not copies.
     */
    val newCount get() = newCountLiveData
    val acceptedCount get() = acceptedCountLiveData
    val cancelCount get() = cancelCountLiveData
    val completeCount get() = completeCountLiveData
    val totalCount get() = totalCountLiveData

    init {
        ordersList.setDefault(listOf<Order>())
        emptyState.setDefault(true)
        _orderState.value = ReportParams()
    }

    /**
     * Removes the Koin module named module when this view model is cleared, so its definitions do
     * not outlive the screen.
     */
    override fun onCleared() {
        unloadKoinModules(module)
    }

    /** The statuses whose orders the list shows, as the filter chips choose them. */
    private var statusFilter: List<String> = listOf("pending")

    /**
     * Only stores the list. Nothing reloads until loadOrders or loadPendingOrders runs.
     */
    fun setStatusFilter(statuses: List<String>) {
        statusFilter = statuses
    }

    fun loadPendingOrders() = loadOrdersFromDb(statusFilter)

    fun loadOrders() = loadOrdersFromDb(statusFilter)

    /**
     * The list is posted rather than set, so the coroutine may finish on any thread. If several
     * results are posted before the main thread runs, observers see only the last one.
     */
    fun loadOrdersFromDb(status : List<String>){
        launchCoroutine {
            when(val res = orderRepo.findByIds(status)){
             is Result.Success<*> -> {
                    val orders = res.data as List<Order>?
                    if (orders!=null && orders.isNotEmpty()){
                        emptyState.postValue(true)
                        ordersList.postValue(orders)
                    } else{
                        // Both a null result and an empty result end up here, and whichever it was
                        // is posted as the list.
                        ordersList.postValue(orders)
                        emptyState.postValue(false)
                    }

                }
                is Result.Failure -> {
                    _orderState.publish(ReportParams(false, res.error.message, null, null, null, null, null, 0))
                }
            }
        }
    }

    fun clearOrders() {
        // This assigns directly rather than posting, so it must be called on the main thread.
        ordersList.value = listOf<Order>()
    }

     fun fetchNewCount() {
        // Each count runs in its own coroutine, so the counters can arrive in any order. A failure
        // in one does not stop the others.
        launchCoroutine {
            when(val res = orderRepo.countNew()){
                 is Result.Success -> {
                    newCountLiveData.postValue(res.data)
                }
                 is Result.Failure -> {
                    _orderState.publish(ReportParams(false, res.error.message, null, null, null, null, null, 0))
                }
            }
        }
    }

   fun fetchAcceptedCount() {
        launchCoroutine {
            when(val res = orderRepo.countOrders()){
                 is Result.Success -> {
                    acceptedCountLiveData.postValue(res.data)
                }
                 is Result.Failure -> {
                    _orderState.publish(ReportParams(false, res.error.message, null, null, null, null, null, 0))
                }
            }
        }
    }

    fun fetchCancelCount() {
        val lists = listOf("canceled")
        launchCoroutine {
            when(val res = orderRepo.countByStatus(lists)){
                 is Result.Success -> {
                    cancelCountLiveData.postValue(res.data)
                }
                 is Result.Failure -> {
                    _orderState.publish(ReportParams(false, res.error.message, null, null, null, null, null, 0))
                }
            }
        }
    }

    fun fetchCompleteCount() {
        val completeLists = listOf("completed")
        launchCoroutine {
            when(val res = orderRepo.countByStatus(completeLists)){
                 is Result.Success -> {
                    completeCountLiveData.postValue(res.data)
                }
                 is Result.Failure -> {
                    _orderState.publish(ReportParams(false, res.error.message, null, null, null, null, null, 0))
                }
            }



        }
    }

    fun fetchTotalCount() {
        // All four statuses are counted in one repository call instead of adding up the separate
        // counters.
        val totalLists = listOf("completed","accepted","pending","canceled")
        launchCoroutine {
            when(val res = orderRepo.countByStatus(totalLists)){
                 is Result.Success -> {
                    totalCountLiveData.postValue(res.data)
                }
                 is Result.Failure -> {
                    _orderState.publish(ReportParams(false, res.error.message, null, null, null, null, null, 0))
                }
            }
        }
    }

    fun updateOrderDb(order : Order){
        launchCoroutine {
            when(val res = orderRepo.updateItem(order)){
                 is Result.Success<*> -> {
                    _orderState.publish(ReportParams(false, null, null, null, "db updated", null, null, 0))
                }
                 is Result.Failure -> {
                    _orderState.publish(ReportParams(false, res.error.message, null, null, null, null, null, 0))
                }
            }
        }
    }

    /**
     * A fresh OrderResponse is sent, so only the fields set here reach the server. Any status
     * other than accepted or completed sends no status at all.
     */
    fun updateOrder(orderId: String, orderResponse: OrderResponse, status: String) {
        val data = OrderResponse()
        if (status == "accepted"){
            data.status = "accepted"
        } else if (status == "completed"){
            data.status = "completed"
            data.paymentMode = orderResponse.paymentMode
            data.deliveryStatus = orderResponse.deliveryStatus
            if (orderResponse.amountCompleted!=null) {
                data.amountCompleted = orderResponse.amountCompleted
            }
            else{
                // If there is no completed amount, the order total is used, so a total of 500 is
                // sent as 500.
                data.amountCompleted = orderResponse.total
            }
        }

        // Whether the merchant has seen the order goes too, so the returned order keeps it.
        data.isViewed = orderResponse.isViewed
        // The in-progress state is published before the request starts, so the screen can show it
        // until a success or failure replaces it.
        _orderState.publish(ReportParams(true, null, null, null, null, null, null, 0))
        launchCoroutine {
            when(val res = orderRepo.updateOrder(orderId,data)){
                 is Result.Success -> {
                    val orderAny = res.data
                    val orders = OrderMapper.toOrder(orderAny)
                    // This starts a separate coroutine and does not wait for it. The "updated"
                    // state below is usually published first, and "db updated" or a save error may
                    // then replace it.
                    updateOrderDb(orders)
                    _orderState.publish(ReportParams(false, null, null, orderAny, "updated", null, null, 0))
                }
                 is Result.Failure -> {
                    _orderState.publish(ReportParams(false, res.error.message, null, null, null, null, null, 0))
                }
            }
        }

    }
}
