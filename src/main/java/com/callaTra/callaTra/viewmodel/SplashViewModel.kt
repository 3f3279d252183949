/*
 * A ViewModel that triggers ItemApi.refreshItems and reports the result as a TextFlag in a
 * LiveData. Success sets the flag to true with no text; failure sets it to false and carries the
 * error message.
 */
package com.callaTra.callaTra.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.base.BaseViewModel
import com.callaTra.callaTra.coroutines.DispatcherProvider
import com.callaTra.callaTra.landing.items.remote.ItemApi

class SplashViewModel(
    dispatcher: DispatcherProvider,
    private val loginRepository: ItemApi
) :
    BaseViewModel(dispatcher) {


    /**
     * Starts as a default TextFlag, so observers get a value before checkUserSession completes.
     */
    private val sessionState = MutableLiveData<TextFlag>()

    init {
        sessionState.setValue(TextFlag())
    }


    fun checkUserSession() {
        launchCoroutine {
            when (val result = loginRepository.refreshItems()) {
                is Result.Success -> updateLiveData(
                    sessionState, TextFlag(
                        null, true, 0
                    )
                )
                is Result.Failure -> updateLiveData(
                    sessionState, TextFlag(
                        result.error.message, false, 0
                    )
                )
            }
        }
    }
    /**
     * Returns the mutable holder typed as LiveData, so callers can observe it but not set it.
     */
    fun getSessionLiveData(): LiveData<TextFlag> {
        return sessionState
    }
}
