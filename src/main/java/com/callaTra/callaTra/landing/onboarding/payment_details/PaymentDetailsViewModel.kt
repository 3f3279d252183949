/*
 * Submits UPI id and GST number on a coroutine and publishes progress and outcome as
 * PaymentDetailsState through a read-only LiveData the fragment observes. A default state is set
 * in init so a new observer receives a value at once.
 */
package com.callaTra.callaTra.landing.onboarding.payment_details

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.base.BaseViewModel
import com.callaTra.callaTra.coroutines.DispatcherProvider
import com.callaTra.callaTra.landing.onboarding.payment_details.remote.PaymentRemoteSource

class PaymentDetailsViewModel(
    dispatcher: DispatcherProvider,
    val repository: PaymentRemoteSource,
    sharedPreferences: SharedPreferences
) : BaseViewModel(dispatcher) {

    private val _state = MutableLiveData<PaymentDetailsState>()
    val state: LiveData<PaymentDetailsState> get() = _state

    init {
        _state.value = PaymentDetailsState()
    }

    fun updatePaymentDetails(
        upiId: String,
        gstNo: String
    ) {
        // While the current state is marked processing, repeated calls return without launching
        // another request.
        if (_state.value?.isProcessing == true) return
        _state.updateState(PaymentDetailsState(true, null, false, 0))
        launch {
            // Only the Failure branch carries a message, taken from result.error.message.
            when (val result = repository.submitPayment(upiId, gstNo)) {
                is Result.Success -> {
                    _state.updateState(PaymentDetailsState(false, null, true, 0))
                }

                is Result.Failure -> {
                    _state.updateState(PaymentDetailsState(false, result.error.message, false, 0))
                }
            }
        }
    }
}
