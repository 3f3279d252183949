/*
 * Drives the merchant profile screens. Each public action checks that no request is running,
 * publishes a loading state, and then, inside launch, calls MerchantRepository and replaces the
 * state with a success, logged-out or error ProfileState. Views observe the read-only state while
 * mutableState stays private. Every transition builds a fresh ProfileState, so flags from the
 * previous state are not carried over. updateAccountDetails first uploads the image and stores the
 * URL in imageUrl, which updatePaymentDetails later reuses.
 */
package com.callaTra.callaTra.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.base.BaseViewModel
import com.callaTra.callaTra.coroutines.DispatcherProvider
import com.callaTra.callaTra.profile.domain.MerchantRepository

class ProfileViewModel(
    dispatcher: DispatcherProvider,
    private val updateMerchantRepository: MerchantRepository
) : BaseViewModel(dispatcher) {

    /**
     * Starts with a default ProfileState so that state.value is set from the outset; the guards
     * compare isLoading with true, so a null value would still count as idle.
     */
    private val mutableState = MutableLiveData<ProfileState>().apply { value = ProfileState() }
    val state: LiveData<ProfileState>
        get() = mutableState

    fun logout(){
        // The same guard fronts each public action, so a call made while the state shows loading
        // is dropped rather than queued.
        if (state.value?.isLoading != true){
            updateState(mutableState, ProfileState(isLoading = true))
            launch {
                // This state keeps isLoading set while the logout request runs.
                updateState(mutableState, ProfileState(isLoading = true, isLoggingOut = true))
                when(val result = updateMerchantRepository.logout()){
                    is Result.Success->{
                        // Only isLoggedOut is passed here; isLoading takes whatever default
                        // ProfileState declares.
                        updateState(mutableState, ProfileState(isLoggedOut = true))
                    }
                    is Result.Failure->{
                        // Unlike the update methods, which read error.message, this path stores
                        // the error's toString().
                        updateState(mutableState, ProfileState(error = result.error.toString()))
                    }
                }
            }
        }
    }

    /**
     * Public and mutable. updateAccountDetails writes it after each upload attempt, null if the
     * upload failed, and updatePaymentDetails reads it as the profile image.
     */
    var imageUrl: String? = null

    fun updateAccountDetails(
        businessName: String,
        businessEmail: String,
        businessAddress: String,
        businessPincode:Int,
        imagePath: String
    ) {
        if (state.value?.isLoading != true) {
            updateState(mutableState, ProfileState(isLoading = true))
            launch {
                // The upload runs first, so the merchant update waits for it. If the upload fails,
                // imageUrl is null and the update still goes ahead with that null.
                imageUrl = uploadImage(imagePath)
                // Only the profile fields are filled; payment, GST and delivery arguments are
                // passed as null, which leaves them as they are.
                when (
                    val result =
                        updateMerchantRepository.updateMerchantDetails(
                            imageUrl,
                            businessName,
                            businessEmail,
                            businessAddress,
                            businessPincode,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null
                        )
                ) {
                    is Result.Success -> {
                        // This replaces the whole state, so the imageUrl published during the
                        // upload is not kept in it; the URL survives only in the imageUrl field.
                        updateState(mutableState, ProfileState(isSuccess = true))
                    }
                    is Result.Failure -> {
                        updateState(
                            mutableState,
                            ProfileState(
                                error = result.error.message
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Follows the same guard and state flow as updateAccountDetails, but with no image upload;
     * only the business type and the categories are sent.
     */
    fun updateBusinessDetails(
        businessType: String?,
        businessCategories: ArrayList<String>?
    ) {
        if (state.value?.isLoading != true) {
            updateState(mutableState, ProfileState(isLoading = true))
            launch {

                when (
                    val result =
                        updateMerchantRepository.updateBusinessDetails(
                            businessType,
                            businessCategories
                        )
                ) {
                    is Result.Success -> {
                        updateState(mutableState, ProfileState(isSuccess = true))
                    }
                    is Result.Failure -> {
                        updateState(
                            mutableState,
                            ProfileState(
                                error = result.error.message
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Same pattern again; all four delivery values are nullable and are passed straight through to
     * the repository.
     */
    fun updateDeliveryDetails(
        isDeliveryAvailable: Boolean?,
        deliveryType: String?,
        minOrderAmount: Int?,
        maxOrderAmount: Int?
    ) {
        if (state.value?.isLoading != true) {
            updateState(mutableState, ProfileState(isLoading = true))
            launch {

                when (
                    val result =
                        updateMerchantRepository.updateDeliveryDetails(
                            isDeliveryAvailable,
                            deliveryType, minOrderAmount, maxOrderAmount
                        )
                ) {
                    is Result.Success -> {
                        updateState(mutableState, ProfileState(isSuccess = true))
                    }
                    is Result.Failure -> {
                        updateState(
                            mutableState,
                            ProfileState(
                                error = result.error.message
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Same pattern for the GST values, each nullable and forwarded unchanged.
     */
    fun updateGSTDetails(
        gstNo: String?,
        isGstRegistered: Boolean?,
        gstRate: String?,
        gstSlab: String?
    ) {
        if (state.value?.isLoading != true) {
            updateState(mutableState, ProfileState(isLoading = true))
            launch {

                when (
                    val result =
                        updateMerchantRepository.updateGstDetails(
                            gstNo,
                            isGstRegistered,
                            gstRate,
                            gstSlab
                        )
                ) {
                    is Result.Success -> {
                        updateState(mutableState, ProfileState(isSuccess = true))
                    }
                    is Result.Failure -> {
                        updateState(
                            mutableState,
                            ProfileState(
                                error = result.error.message
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Sends payment, GST and delivery values together through the general updateMerchantDetails
     * call, leaving the name, email, address and pincode arguments null.
     */
    fun updatePaymentDetails(
        UPI: String,
        GSTNO: String,
        paymentModes: ArrayList<String>?,
        isGstRegistered: Boolean,
        gstRate: String,
        gstSlab: String,
        isCodAvailable: Boolean,
        delivetType: String,
        minAmount: Int,
        maxAmount: Int
    ) {
        if (state.value?.isLoading != true) {
            updateState(mutableState, ProfileState(isLoading = true))
            launch {
                // profileImage is named but still sits in first position, so the arguments after
                // it bind by position. It takes the URL stored by the last account update in this
                // instance, or null if none has run.
                when (
                    val result =
                        updateMerchantRepository.updateMerchantDetails(
                            profileImage = imageUrl,
                            null,
                            null,
                            null,
                            null,
                            UPI,
                            GSTNO,
                            paymentModes,
                            isGstRegistered,
                            gstRate, gstSlab,
                            isCodAvailable, delivetType, minAmount, maxAmount
                        )
                ) {
                    is Result.Success -> {
                        updateState(mutableState, ProfileState(isSuccess = true))
                    }
                    is Result.Failure -> {
                        updateState(
                            mutableState,
                            ProfileState(
                                error = result.error.message
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Uploads the file at imagePath and returns its URL, or publishes an error state and returns
     * null. updateAccountDetails calls it inside its coroutine.
     */
    private suspend fun uploadImage(imagePath:String): String? {

        // Takes the text after the last slash as the file name, so "/storage/pics/shop.jpg" gives
        // "shop.jpg". A path with no slash is used whole, and a path ending in a slash gives an
        // empty name.
        val imageName = imagePath.split("/").last()

        return when(val result = updateMerchantRepository.uploadImage(imageName, imagePath)) {
            is Result.Success ->{
                // The URL state keeps isLoading set and carries default values for its other fields.
                result.data.imageUrl.also {
                    updateState(mutableState, ProfileState(imageUrl = it, isLoading = true))
                }
            }
            is Result.Failure ->{
                // Unlike the success branch, this state does not pass isLoading = true, yet
                // updateAccountDetails still goes on to the merchant update with the null result.
                updateState(
                    mutableState,
                    ProfileState(error = "Error while uploading images, please retry")
                )
               // Null signals the failed upload, and the caller stores it in imageUrl as is.
               null
            }
        }
    }

}
