/*
 * Sends a status change for one order to the repository, then mirrors the returned order into the
 * local database. updateOrder builds a fresh OrderResponse holding only the fields that status
 * needs, sets a busy state, and calls the repository in a coroutine. On success it maps the reply
 * to an Order and starts updateOrderDb, which later posts its own state. Clearing the view model
 * unloads the Koin module.
 */
package com.callaTra.callaTra.orders.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.base.BaseViewModel
import com.callaTra.callaTra.coroutines.DispatcherProvider
import com.callaTra.callaTra.data.order.remote.OrderResponse
import com.callaTra.callaTra.order.OrderMapper
import com.callaTra.callaTra.di2.module
import com.callaTra.callaTra.h.repository.OrderDataSource
import org.koin.core.context.unloadKoinModules

class OrderDetailsViewModel(internal val orderRepo: OrderDataSource, dispatcher: DispatcherProvider) : BaseViewModel(dispatcher) {

    /**
     * Kept public because updateOrderDb writes to it from outside the class.
     */
    val uiState: MutableLiveData<ReportFilterState> = MutableLiveData()

    init {
        uiState.value = ReportFilterState()
    }

    val uIState: LiveData<ReportFilterState>
        get() = uiState

    override fun onCleared() {
        unloadKoinModules(module)
    }

    /**
     * A status other than the four matched leaves the update's status unset, yet isViewed is still
     * copied and the request is still sent.
     */
    fun updateOrder(orderResponse : OrderResponse, status: String) {

        val orderUpdate =  OrderResponse()

        when {
            status=="accepted" -> {
                orderUpdate.status = "accepted"
            }

            status=="canceled" -> {
                orderUpdate.status = "canceled"
            }

            status=="EDITED" -> {
                orderUpdate.productDetails=orderResponse.productDetails
                orderUpdate.isEdited=orderResponse.isEdited
                orderUpdate.status = "pending"
            }

            status =="completed" -> {
                orderUpdate.status= "completed"
                orderUpdate.paymentMode=orderResponse.paymentMode
                orderUpdate.deliveryStatus=orderResponse.deliveryStatus

                if (orderResponse.amountCompleted != null) {
                    orderUpdate.amountCompleted = orderResponse.amountCompleted
                }
                else {
                    // With amountCompleted null and total 250, the update sends 250.
                    orderUpdate.amountCompleted = orderResponse.total
                }
            }

        }

        // Whether the merchant has seen the order goes too, so the returned order keeps it.
        orderUpdate.isViewed = orderResponse.isViewed
        setState(uiState, ReportFilterState(true, null, null, null, null, 0))

        launchSafely {
            // The !! throws if orderId is null; trim removes surrounding whitespace before the
            // call.
            val orderId=orderResponse.orderId!!.trim()
            when (val result = orderRepo.updateOrder(orderId, orderUpdate)) {
                is Result.Success -> {
                    val responseOrder = result.data
                    val order = OrderMapper.toOrder(responseOrder)

                    // The database write runs in its own coroutine, so "updated" is posted at once
                    // and is then replaced by "db updated" or an error.
                    launchSafely {updateOrderDb( this@OrderDetailsViewModel,  order) }
                    setState(uiState, ReportFilterState(false, null, "updated", null, responseOrder, 0))
                }
                is Result.Failure -> setState(uiState, ReportFilterState(false, result.error.message, null, null, null, 0))
            }
        }

    }

}
