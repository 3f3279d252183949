/*
 * Profile-screen calls that change a merchant's details, upload an image, set payment, GST and
 * delivery settings, and log out. The image upload yields an ImageDto, and every other call yields
 * an untyped Result payload.
 */
package com.callaTra.callaTra.profile.domain

import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.data.item.dto.ImageDto

/**
 * The merchant's details as the profile screens change them.
 */
interface MerchantRepository {
    /**
     * Takes fifteen fields, all nullable. The list starts with profileImage where
     * MerchantRemoteSource.updateMerchant starts with merchant_id.
     */
    suspend fun updateMerchantDetails(
        profileImage: String?, name: String?, email: String?, phone: String?, categoryId: Int?,
        address: String?, city: String?, photos: ArrayList<String>?, isActive: Boolean?, website: String?,
        description: String?, isOpen: Boolean?, zipCode: String?, minPrice: Int?, maxPrice: Int?
    ): Result<Any>

    suspend fun uploadImage(user_id: String?, picName: String?): Result<ImageDto>

    suspend fun logout(): Result<Any>

    suspend fun updateBusinessDetails(vpa: String?, payment_modes: ArrayList<String>?): Result<Any>

    suspend fun updateGstDetails(gst_number: String?, isGSTfree: Boolean?, gst_rate: String?, gst_slabs: String?): Result<Any>

    suspend fun updateDeliveryDetails(
        is_delivery_charge: Boolean?, delivery_charges_type: String?, delivery_charges: Int?, delivery_charges_below: Int?
    ): Result<Any>
}
