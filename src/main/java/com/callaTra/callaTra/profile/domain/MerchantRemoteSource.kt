package com.callaTra.callaTra.profile.domain

import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.data.item.dto.ImageDto
import com.callaTra.callaTra.data.request.DeliveryRequest
import com.callaTra.callaTra.data.request.GstRequest
import com.callaTra.callaTra.data.request.VpaPaymentRequest

/**
 * The merchant's details on the server. updateMerchant takes the fifteen fields of
 * BusinessProfileRequest in that request's order.
 */
interface MerchantRemoteSource {
    suspend fun updateMerchant(
        merchant_id: String?, name: String?, email: String?, businessPhone: String?, categoryId: Int?,
        address: String?, city: String?, photos: ArrayList<String>?, isActive: Boolean?, website: String?,
        description: String?, isOpen: Boolean?, zipCode: String?, minPrice: Int?, maxPrice: Int?
    ): Result<Any>

    /** Uploads the image file at picName under the name user_id. */
    suspend fun updateProfile(user_id: String?, picName: String?): Result<ImageDto>

    suspend fun updateGstDetails(gstRequest: GstRequest): Result<Any>

    suspend fun updateDeliveryDetails(deliveryRequest: DeliveryRequest): Result<Any>

    suspend fun updateBusinessDetails(vpaPaymentRequest: VpaPaymentRequest): Result<Any>
}
