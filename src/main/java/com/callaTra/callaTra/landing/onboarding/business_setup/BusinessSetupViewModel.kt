/*
 * Runs the business-setup onboarding requests and reports their progress through one LiveData of
 * BusinessSetupState. Each action first writes a state with the third flag true, then starts a
 * coroutine with launch. When the ItemApi or ProfileApi call returns, it writes a state built from
 * Result.Success or Result.Failure. registerMerchant moves straight into getOtp once the profile
 * update succeeds, and login completes the flow. These two record progress under the
 * onboarding_step preference, as 1 and then 2. Observers read only otpStateLiveData.
 */
package com.callaTra.callaTra.landing.onboarding.business_setup

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.base.BaseViewModel
import com.callaTra.callaTra.binding.setPreference
import com.callaTra.callaTra.coroutines.DispatcherProvider
import com.callaTra.callaTra.landing.items.remote.ItemApi
import com.callaTra.callaTra.landing.profile.remote.ProfileApi

class BusinessSetupViewModel(val loginRepository: ItemApi, val registerRepository: ProfileApi, val preferences: SharedPreferences, dispatcher: DispatcherProvider):
    BaseViewModel(dispatcher) {

    /**
     * Kept private so that only this class writes states; otpStateLiveData exposes the same object
     * read-only.
     */
    private val otpState = MutableLiveData<BusinessSetupState>()
    val otpStateLiveData: LiveData<BusinessSetupState>
        get() = otpState

    /**
     * Seeded with a default state so observers get a value before any request runs; resetState
     * writes that same default again.
     */
    init {
        otpState.value = BusinessSetupState()
    }
    override fun resetState() {
        otpState.value = BusinessSetupState()
    }
    /**
     * Requests an OTP through deleteItem. On success the fifth argument carries result.data.timer;
     * otherwise it is 0. Unlike resendOtp, the first flag stays false in all three states written
     * here.
     */
    fun getOtp(mobileNumber: String) {
        otpState.setState(BusinessSetupState(false, null, true, false, 0, 0))
        launch {
            when (val result = loginRepository.deleteItem(mobileNumber)) {
                is Result.Success -> {
                    otpState.setState(
                        BusinessSetupState(true, null, false, false, result.data.timer, 0)
                    )
                }
                is Result.Failure -> otpState.setState(
                    BusinessSetupState(false, result.error.message, false, false, 0, 0)
                )
            }
        }
    }
    /**
     * Same shape as resendOtp, but calls fetchItemDetail. CallOtpSpan starts this request.
     */
    fun getOtpOnCall(mobileNumber: String) {
        otpState.setState(BusinessSetupState(true, null, true, false, 0, 0))
        launch {
            when (val result = loginRepository.fetchItemDetail(mobileNumber)) {
                is Result.Success -> {
                    otpState.setState(
                        BusinessSetupState(true, null, false, false, result.data.timer, 0)
                    )
                }
                is Result.Failure -> otpState.setState(
                    BusinessSetupState(true, result.error.message, false, false, 0, 0)
                )
            }
        }
    }
    /**
     * This is the only method that sets the fourth flag true, and it does so only after createItem
     * succeeds.
     */
    fun login(mobileNumber: String, otp: String) {
        otpState.setState(BusinessSetupState(true, null, true, false, 0, 0))
        launch {
            when (val result =
                loginRepository.createItem(mobileNumber, otp)) {
                is Result.Success -> {
                    // Stored before the state changes, so the step is already saved when observers
                    // react to the success state.
                    preferences.setPreference("onboarding_step", 2)
                    otpState.setState(
                        BusinessSetupState(true, null, false, true, 0, 0)
                    )
                }
                is Result.Failure -> otpState.setState(
                    BusinessSetupState(true, result.error.message, false, false, 0, 0)
                )
            }
        }
    }
    /**
     * On success this posts no result state of its own. It chains into getOtp, so the next state
     * observers see is getOtp's loading state.
     */
    fun registerMerchant(name: String, category: String, mobileNo: Long) {
        otpState.setState(BusinessSetupState(false, null, true, false, 0, 0))
        launch {
            when (val result =
                registerRepository.updateProfile(name,mobileNo, mobileNo.toString(), name, null,null,category )) {
                is Result.Success -> {
                    preferences.setPreference("onboarding_step", 1)
                    getOtp(mobileNo.toString())
                }
                is Result.Failure -> otpState.setState(
                    BusinessSetupState(false, result.error.message, false, false, 0, 0)
                )
            }
        }
    }
    /**
     * Identical to getOtp except that all three states keep the first flag true.
     */
    fun resendOtp(mobileNumber: String) {
        otpState.setState(BusinessSetupState(true, null, true, false, 0, 0))
        launch {
            when (val result = loginRepository.deleteItem(mobileNumber)) {
                is Result.Success -> {
                    otpState.setState(
                        BusinessSetupState(true, null, false, false, result.data.timer, 0)
                    )
                }
                is Result.Failure -> otpState.setState(
                    BusinessSetupState(true, result.error.message, false, false, 0, 0)
                )
            }
        }
    }
}
