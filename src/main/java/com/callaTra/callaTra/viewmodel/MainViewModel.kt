/*
 * A ViewModel that exposes one LiveData of ValueMessage and fills it from two remote calls on
 * ContactRemoteApi, an in-app update check and an FCM token update. Each call runs in
 * launchCoroutine from BaseViewModel. Each call ends by writing a fresh ValueMessage built from
 * the Result, with either the success data or the error message. Clearing the scope unloads the
 * Koin dataModule.
 */
package com.callaTra.callaTra.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.base.BaseViewModel
import com.callaTra.callaTra.coroutines.DispatcherProvider
import com.callaTra.callaTra.di3.dataModule
import com.callaTra.callaTra.remote2.ContactRemoteApi

import org.koin.core.context.unloadKoinModules

class MainViewModel(
    dispatcher: DispatcherProvider,
    private val mainRepository: ContactRemoteApi
) : BaseViewModel(dispatcher) {

    /**
     * Set to an empty ValueMessage in init, so observers never see null before a call finishes.
     */
    val uiState = MutableLiveData<ValueMessage>()

    /**
     * Both getters return this same instance, once as mutable and once as read-only.
     */
    val mutableUiState: MutableLiveData<ValueMessage>
        get() = uiState
    val observableUiState: LiveData<ValueMessage>
        get() = uiState

    init {
        uiState.setValue(ValueMessage())
    }

    override fun cancelScope() {
        unloadKoinModules(dataModule)
    }


    /**
     * On success, the response's inAppUpdate value goes in the fourth argument; on failure, the
     * error message goes in the second.
     */
    fun inAppUpdate() {
        launchCoroutine {
            when (val result = mainRepository.inappUpdate()) {
                is Result.Success -> {
                    val r = result.data
                    updateLiveData(
                        uiState,
                        ValueMessage(false, null, null, r.inAppUpdate, 0)
                    )
                }
                is Result.Failure -> {
                    updateLiveData(
                        uiState,
                        ValueMessage(false, result.error.message, null, null, 0)
                    )
                }
            }
        }
    }

    fun updateFCM(
        fcmToken: String
    ) {
        // Publishes a value whose first argument is true before the request starts, and keeps the
        // current message as the fourth argument; both result branches reset the first argument to
        // false.
        updateLiveData(uiState, ValueMessage(true, null, null, uiState.value?.message, 0))
        launchCoroutine {
            when (val r = mainRepository.updateFCMToken(fcmToken)) {
                is Result.Success -> updateLiveData(
                    uiState,
                    ValueMessage(false, null, r.data, uiState.value?.message, 0)
                )
                is Result.Failure -> updateLiveData(
                    uiState,
                    ValueMessage(false, r.error.message, null, uiState.value?.message, 0)
                )
            }
        }
    }


}
