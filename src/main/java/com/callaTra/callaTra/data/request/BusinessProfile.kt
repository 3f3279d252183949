/*
 * The body sent by registerMerchant; its fields are private and reach JSON only through Gson,
 * under the names their SerializedName annotations give, and the last four may be null.
 */
package com.callaTra.callaTra.data.request

import com.google.gson.annotations.SerializedName

class BusinessProfile(
    @SerializedName("name") private var name: String,
    @SerializedName("mobile_number") private var mobileNumber: Long,
    @SerializedName("catalog_url") private var catalogUrl: String,
    @SerializedName("business_name") private var businessName: String?,
    @SerializedName("profile_image") private var profileImage: String?,
    @SerializedName("business_location") private var businessLocation: String?,
    @SerializedName("business_category") private var businessCategory: String?
)
