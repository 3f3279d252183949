/*
 * Carries the auth token, token type and refresh token that Gson reads from snake_case JSON keys,
 * with equality, hashing and a text form that cover all three.
 */
package com.callaTra.callaTra.data.account.model

import com.callaTra.callaTra.core.utils.Marker
import com.google.gson.annotations.SerializedName

// The constructor arguments are not stored; the fields are filled by Gson.
class AuthorizationInfo(
    authToken: String?,
    tokenType: String?,
    refreshToken: String?,
) : Marker {
    @SerializedName("auth_token")
    val authToken: String? = null

    @SerializedName("token_type")
    private val tokenType: String? = null

    @SerializedName("refresh_token")
    private val refreshToken: String? = null

    /**
     * Two instances are equal only when all three tokens match, with null matching null; hashCode
     * folds in the same three fields and uses 0 for null, so equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthorizationInfo) return false
        return authToken == other.authToken &&
                tokenType == other.tokenType &&
                refreshToken == other.refreshToken
    }

    override fun hashCode(): Int {
        var result = authToken?.hashCode() ?: 0
        result = 31 * result + (tokenType?.hashCode() ?: 0)
        result = 31 * result + (refreshToken?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AuthorizationInfo(authToken=$authToken, tokenType=$tokenType, refreshToken=$refreshToken)"
    }
}
