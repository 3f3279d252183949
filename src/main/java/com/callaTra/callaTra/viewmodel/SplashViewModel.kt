package com.callaTra.callaTra.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.r

import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.base.BaseViewModel
import com.callaTra.callaTra.coroutines.DispatcherProvider
import com.callaTra.callaTra.landing.items.remote.ItemApi

class SplashViewModel(
    dispatcher: DispatcherProvider,
    private val loginRepository: ItemApi
) :
    BaseViewModel(dispatcher) {


    private val sessionState = r<TextFlag>()

    init {
        sessionState.k(TextFlag())
    }


    fun checkUserSession() {
        launchCoroutine {
            // A successful refresh only marks the session valid; the returned data is not used.
            when (val result = loginRepository.refreshItems()) {
                is Result.Success -> updateLiveData(
                    sessionState, TextFlag(
                        isValidJWT = true
                    )
                )
                is Result.Failure -> updateLiveData(
                    sessionState, TextFlag(
                        errorMsg = result.error.message
                    )
                )
            }
        }
    }
    /**
     * Exposed through the LiveData type, so callers get only its read API.
     */
    fun getSessionLiveData(): LiveData<TextFlag> {
        return sessionState
    }
}
