/*
 * Maps a login reply's merchant and token JSON keys to a business profile and authorization info.
 * Either stays null when its key is absent, because both constructor parameters default to null.
 */
package com.callaTra.callaTra.data.response

import com.callaTra.callaTra.data.account.model.AuthorizationInfo
import com.callaTra.callaTra.data.account.model.BusinessProfile
import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("merchant") private val merchantDetails: BusinessProfile? = null,
    @SerializedName("token") private val authorizationInfo: AuthorizationInfo? = null
) {
    fun getAuthorizationInfo() = authorizationInfo
    fun getMerchantDetails() = merchantDetails
}
