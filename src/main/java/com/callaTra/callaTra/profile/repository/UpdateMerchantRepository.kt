/*
 * Implements the merchant repository by passing profile, image, business, GST and delivery updates
 * to the remote source and clearing local storage on logout. Most methods wrap loose arguments
 * into request objects or forward them unchanged; only the merchant details update rebuilds the
 * remote result.
 */
package com.callaTra.callaTra.profile.repository

import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.binding.toResult
import com.callaTra.callaTra.data.request.DeliveryRequest
import com.callaTra.callaTra.data.request.GstRequest
import com.callaTra.callaTra.data.request.VpaPaymentRequest
import com.callaTra.callaTra.profile.domain.MerchantLocalSource
import com.callaTra.callaTra.profile.domain.MerchantRemoteSource
import com.callaTra.callaTra.profile.domain.MerchantRepository
import java.io.IOException

class UpdateMerchantRepository(
    private val remote: MerchantRemoteSource,
    private val local: MerchantLocalSource
): MerchantRepository {
    /**
     * Every argument may be null and is forwarded as is; phone goes to the remote call's
     * businessPhone parameter.
     */
    override suspend fun updateMerchantDetails(
        merchant_id: String?,
        name: String?,
        email: String?,
        phone: String?,
        categoryId: Int?,
        address: String?,
        city: String?,
        photos: ArrayList<String>?,
        isActive: Boolean?,
        website: String?,
        description: String?,
        isOpen: Boolean?,
        zipCode: String?,
        minPrice: Int?,
        maxPrice: Int?
    ): Result<Any> {
        val response = remote.updateMerchant(
            merchant_id = merchant_id,
            name = name,
            email = email,
            businessPhone = phone,
            categoryId = categoryId,
            address = address,
            city = city,
            photos = photos,
            isActive = isActive,
            website = website,
            description = description,
            isOpen = isOpen,
            zipCode = zipCode,
            minPrice = minPrice,
            maxPrice = maxPrice)
        // Copies the Success data or the Failure error into a new Result<Any>; any other Result
        // variant becomes a Failure carrying an IOException.
        return if (response is Result.Success){
            Result.Success(response.data)
        }else if(response is Result.Failure){
            Result.Failure(response.error)
        }else{
            Result.Failure(IOException("Update Api call failed"))
        }
    }

    /**
     * Returns the remote source's result directly, so its type is whatever updateProfile declares.
     */
    override suspend fun uploadImage(
        user_id: String?,
        picName: String?
    ) = remote.updateProfile(user_id = user_id, picName = picName)


    // Clears the locally stored session, then reports success.
    override suspend fun logout(): Result<Any> {
        local.clearAll()
        return Unit.toResult()
    }

    /**
     * Packs the VPA and payment modes into a VpaPaymentRequest in that constructor order.
     */
    override suspend fun updateBusinessDetails(
        vpa: String?,
        payment_modes: ArrayList<String>?
    ) = remote.updateBusinessDetails(
        VpaPaymentRequest(
            vpa,
            payment_modes
        )
    )

    /**
     * Argument order must match GstRequest's positional parameters: number, GST-free flag, rate,
     * then slabs.
     */
    override suspend fun updateGstDetails(
        gst_number: String?,
        isGSTfree: Boolean?,
        gst_rate: String?,
        gst_slabs: String?
    ) = remote.updateGstDetails(
        GstRequest(
            gst_number,
            isGSTfree,
            gst_rate,
            gst_slabs

        )
    )

    /**
     * Positional order into DeliveryRequest matters: charge flag, charge type, charge amount, then
     * delivery_charges_below.
     */
    override suspend fun updateDeliveryDetails(
        is_delivery_charge: Boolean?,
        delivery_charges_type: String?,
        delivery_charges: Int?,
        delivery_charges_below: Int?
    )  = remote.updateDeliveryDetails(
        DeliveryRequest(
            is_delivery_charge,
            delivery_charges_type,
            delivery_charges,
            delivery_charges_below

        )
    )

}
