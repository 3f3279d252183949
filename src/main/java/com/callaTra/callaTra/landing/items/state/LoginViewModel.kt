/*
 * Runs the phone-number and OTP login flow for a screen that observes uiState. Each public action
 * first posts a state whose first flag is true, then runs the remote call inside launchRequest.
 * When the call returns, it posts a state built from the Result: on success the timer or a
 * destination id, on failure the error message. uiState is the only shared state; it is seeded in
 * init, set back to the default by resetState, and read through getUiState.
 */
package com.callaTra.callaTra.landing.items.state

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callaTra.callaTra.R
import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.base.BaseViewModel
import com.callaTra.callaTra.binding.setPreference
import com.callaTra.callaTra.coroutines.DispatcherProvider
import com.callaTra.callaTra.landing.items.remote.ItemApi

class LoginViewModel(
    dispatcher: DispatcherProvider,
    private val loginRepository: ItemApi,
    private val preferences: SharedPreferences
) : BaseViewModel(dispatcher) {

    /**
     * Only the class and its module can post to this; getUiState hands out the read-only LiveData
     * view.
     */
    internal val uiState = MutableLiveData<ItemScreenState>()

    init {
        // Seeds a default state so an observer gets a value before any request is made.
        uiState.value = ItemScreenState()
    }

    override fun resetState() {
        uiState.value = ItemScreenState()
    }

    fun getOtp(mobileNumber: String) {
        // getOtp is the only action whose fourth flag is false while in flight and on failure;
        // resendOtp, getOtpOnCall and login keep it true in every state they post.
        postState(uiState, ItemScreenState(true, null, null, false, 0, 0))
        launchRequest {
            when (val result = loginRepository.deleteItem(mobileNumber)) {
                is Result.Success -> {
                    // The server timer goes into the fifth slot only on success; every in-flight
                    // or failure state carries 0 there.
                    val timer = result.data.timer
                    postState(uiState, ItemScreenState(false, null, null, true, timer, 0))
                }
                is Result.Failure -> postState(uiState, ItemScreenState(false, result.error.message, null, false, 0, 0))
            }
        }
    }

    fun resendOtp(mobileNumber: String) {
        // Calls the same endpoint as getOtp, so the two differ only in the fourth flag.
        postState(uiState, ItemScreenState(true, null, null, true, 0, 0))
        launchRequest {
            when (val result = loginRepository.deleteItem(mobileNumber)) {
                is Result.Success -> {
                    val timer = result.data.timer
                    postState(uiState, ItemScreenState(false, null, null, true, timer, 0))
                }
                is Result.Failure -> postState(uiState, ItemScreenState(false, result.error.message, null, true, 0, 0))
            }
        }
    }

    fun getOtpOnCall(mobileNumber: String) {
        postState(uiState, ItemScreenState(true, null, null, true, 0, 0))
        launchRequest {
            // Uses fetchItemDetail instead of deleteItem, with the same state handling as
            // resendOtp.
            when (val result = loginRepository.fetchItemDetail(mobileNumber)) {
                is Result.Success -> {
                    val timer = result.data.timer
                    postState(uiState, ItemScreenState(false, null, null, true, timer, 0))
                }
                is Result.Failure -> postState(uiState, ItemScreenState(false, result.error.message, null, true, 0, 0))
            }
        }
    }

    fun login(mobileNumber: String, otp: String) {
        postState(uiState, ItemScreenState(true, null, null, true, 0, 0))
        launchRequest {

            // Two calls run in sequence: fetchItems runs only after createItem succeeds. A failure
            // at either step posts that step's error message and ends the flow.
            when (val result = loginRepository.createItem(mobileNumber, otp)) {
                is Result.Success -> {
                    when (val items = loginRepository.fetchItems()) {

                        is Result.Success -> {
                            // isNullOrEmpty counts a null list as empty. A null or empty list
                            // leads to addProductFragment with onboarding_step set to 2; a list
                            // with one or more items leads to dashboardFragment.
                            items.data.isNullOrEmpty().let { isEmpty ->
                                if(!isEmpty){
                                    postState(uiState, ItemScreenState(false, null, R.id.dashboardFragment, true, 0, 0))
                                }else{
                                    // The step is saved before the state that carries
                                    // addProductFragment is posted.
                                    preferences.setPreference("onboarding_step", 2)
                                    postState(uiState, ItemScreenState(false, null, R.id.addProductFragment, true, 0, 0))
                                }
                            }
                        }
                        is Result.Failure -> postState(uiState, ItemScreenState(false, items.error.message, null, true, 0, 0))
                    }
                }
                is Result.Failure -> postState(uiState, ItemScreenState(false, result.error.message, null, true, 0, 0))
            }
        }
    }

    /**
     * Returns the same object as uiState, typed as LiveData so callers cannot post to it.
     */
    fun getUiState(): LiveData<ItemScreenState> {
        return uiState
    }
}
