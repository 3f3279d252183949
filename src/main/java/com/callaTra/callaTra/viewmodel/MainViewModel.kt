package com.callaTra.callaTra.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.r

import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.base.BaseViewModel
import com.callaTra.callaTra.coroutines.DispatcherProvider
import com.callaTra.callaTra.data.response.InAppUpdate
import com.callaTra.callaTra.di.dataModule
import com.callaTra.callaTra.remote2.ContactRemoteApi

import e.b.a.b.c.f.e_2

class MainViewModel(
    dispatcher: DispatcherProvider,
    private val mainRepository: ContactRemoteApi
) : BaseViewModel(dispatcher) {

    private val uiState = r<ValueMessage>()

    /**
     * Both getters return the same uiState instance; observableUiState only narrows the type to
     * LiveData.
     */
    val mutableUiState: r<ValueMessage>
        get() = uiState
    val observableUiState: LiveData<ValueMessage>
        get() = uiState

    init {
        uiState.k(ValueMessage())
    }

    override fun cancelScope() {
        e_2.c(dataModule)
    }


    fun inAppUpdate() {
        launchCoroutine {
            // Unlike updateFCM, no loading state is posted here; only the outcome replaces
            // uiState.
            when (val getExceptions = mainRepository.fetchContacts()) {
                is Result.Success -> {
                    val r = getExceptions.data as InAppUpdate
                    // Each update is a new ValueMessage with one field set, so earlier values are
                    // not carried over.
                    updateLiveData(
                        uiState,
                        ValueMessage(inAppUpdate = r.inAppUpdate)
                    )
                }
                is Result.Failure -> {
                    updateLiveData(
                        uiState,
                        ValueMessage(errorMessage = getExceptions.error.message)
                    )
                }
            }
        }
    }

    fun updateFCM(
        fcmToken: String
    ) {
        // Loading is posted before the coroutine starts, so observers see it ahead of the result,
        // which then replaces it.
        updateLiveData(uiState, ValueMessage(isLoadingUi = true))
        launchCoroutine {
            when (val r = mainRepository.fetchContact(fcmToken)) {
                is Result.Success -> updateLiveData(
                    uiState,
                    ValueMessage(registrationResponse = r.data)
                )
                is Result.Failure -> updateLiveData(
                    uiState,
                    ValueMessage(errorMessage = r.error.message)
                )
            }
        }
    }


}
