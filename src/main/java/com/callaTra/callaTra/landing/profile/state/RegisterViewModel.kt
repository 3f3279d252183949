/*
 * Validates a merchant registration form held in observable fields and sends it through
 * ProfileApi.updateProfile, reporting progress only through registerState. Data binding reads and
 * writes the fields through the exposed accessors. registerMerchant checks the fields in a fixed
 * order, copies their values, posts a loading state, then posts either success or the failure
 * message from a coroutine.
 */
package com.callaTra.callaTra.landing.profile.state

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.base.BaseViewModel
import com.callaTra.callaTra.coroutines.DispatcherProvider
import com.callaTra.callaTra.landing.profile.remote.ProfileApi

class RegisterViewModel(dispatcher: DispatcherProvider, private val registerRepository: ProfileApi) : BaseViewModel(dispatcher) {

    /**
     * Mutable holder kept internal; registerStateLive gives observers a read-only view of it.
     */
    internal val registerState = MutableLiveData<ProfileFormState>()

    fun getBusinessNameFieldLive() = ownerField

    fun getBusinessLocationFieldLive() = stateField

    /**
     * The first three fields start as empty strings, while ownerField, cityField and stateField
     * start null and are passed on as nullable values.
     */
    private val mobileField = ObservableField("")
    private val nameField = ObservableField("")
    private val catalogUrlField = ObservableField("")
    private val ownerField = ObservableField<String>()
    private val cityField = ObservableField<String>()
    private val stateField = ObservableField<String>()

    val catalogUrlFieldLive get() = catalogUrlField

    val mobileFieldLive get() = mobileField

    val nameFieldLive get() = nameField

    val profileImageFieldLive get() = cityField

    init {
        // Starting state, so registerState.value is set before the first submit reads isLoading.
        registerState.value = ProfileFormState()
    }

    val registerStateLive: LiveData<ProfileFormState>
        get() = registerState

    fun registerMerchant() {

        // Only the first failing check gives the message, so an empty name hides any mobile or URL
        // error.
        val message = when {

            nameField.get().isNullOrEmpty()         -> "Please enter name"

            // Both length and parse must pass, so "98765 4321" is rejected even though it has 10
            // characters.
            mobileField.get().isNullOrEmpty()
                || mobileField.get()?.length != 10
                || mobileField.get()?.toLongOrNull() == null -> "Please enter 10 digit mobile number"

            // The `!!` cannot throw here because `||` only reaches it after isNullOrEmpty has
            // returned false.
            catalogUrlField.get().isNullOrEmpty()
                || catalogUrlField.get()!!.length < 5   -> "Please enter catalog url (atleast 5 characters)"

            else -> ""

        }

        // The message being empty means there is no error
        val isLoading = registerState.value?.isLoading ?: false

        // isLoading is set before the request starts, so repeated taps send nothing until the
        // result replaces that state.
        if (message.isEmpty() && !isLoading) {

            // This loading state is what later taps read through registerState.value.
            updateState(registerState, ProfileFormState(true, null, false, 0))

            // Field values are read before the request is started
            val name = nameField.get()!!
            // These `!!` calls cannot throw, because validation above has already rejected null
            // values.
            val mobile = mobileField.get()!!
            val catalogUrl = catalogUrlField.get()!!
            val owner = ownerField.get()
            val city = cityField.get()
            val state = stateField.get()

            launch {

                // mobile.toLong() succeeds because the same string already passed toLongOrNull,
                // and sellingTo is always sent as "Other".
                val response = registerRepository.updateProfile(
                    name = name,
                    contactNo = mobile.toLong(),
                    catalogUrl = catalogUrl,
                    owner = owner,
                    city = city,
                    state = state,
                    sellingTo = "Other"
                )

                // Each branch clears loading, which lets registerMerchant submit again.
                when(response) {

                    is Result.Success -> {

                        updateState(registerState, ProfileFormState(false, null, true, 0))

                    }
                    is Result.Failure -> {

                        // The failure's error message becomes the state's message for observers to
                        // show.
                        updateState(registerState, ProfileFormState(false, response.error.message, false, 0))

                    }
                }
            }
        }

        else {

            // Reached on a validation error or while a request is loading; in the loading case the
            // message passed is empty.
            updateState(registerState, ProfileFormState(false, message, false, 0))

        }
    }
}
