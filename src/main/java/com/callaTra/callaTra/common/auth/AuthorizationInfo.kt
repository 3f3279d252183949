package com.callaTra.callaTra.common.auth

import com.callaTra.callaTra.core.utils.Marker
import com.google.gson.annotations.SerializedName

/**
 * This class holds basic auth info,
 * we need them to json parse
 */
data class AuthorizationInfo(
    @SerializedName("auth_token") val authToken: String?,
    @SerializedName("token_type") private val tokenType: String?,
    @SerializedName("refresh_token") val refreshToken: String?
) : Marker
