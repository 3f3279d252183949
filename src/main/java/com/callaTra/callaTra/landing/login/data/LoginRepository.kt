/*
 * Implements ItemApi on top of a remote source and SharedPreferences. createItem performs login
 * and, on success, writes "auth_info" and "merchant_details" to preferences. refreshItems later
 * reports logged-in state from that same "auth_info" entry, so it only succeeds after a successful
 * createItem. The remaining methods pass their call straight to the remote source.
 */
package com.callaTra.callaTra.landing.login.data

import android.content.SharedPreferences
import com.callaTra.callaTra.api.Result as ApiResult
import com.callaTra.callaTra.binding.setPreference
import com.callaTra.callaTra.data.account.model.AuthorizationInfo
import com.callaTra.callaTra.data.response.LoginResponse
import com.callaTra.callaTra.data.response.TimerMessage
import com.callaTra.callaTra.data.item.dto.ProductDetails
import com.callaTra.callaTra.landing.items.remote.ItemApi
import com.callaTra.callaTra.landing.items.remote.ItemRemoteSource
import com.google.gson.Gson
import java.io.IOException

class LoginRepository(
    private val remote: ItemRemoteSource,
    private val sharedPrefs: SharedPreferences,
) : ItemApi {

    override suspend fun fetchItems(): ApiResult<List<ProductDetails>> {

        return remote.getProducts()

    }

    override suspend fun refreshItems(): ApiResult<Any> {
        // Null when login has never stored auth info.
        val authString: String? = sharedPrefs.getString("auth_info", null)
        // Gson returns null for a null JSON string, so the elvis fallback yields an empty
        // AuthorizationInfo instead of crashing.
        val authInfo: AuthorizationInfo =
            Gson().fromJson(authString, AuthorizationInfo::class.java)
                ?: AuthorizationInfo(
                    null,
                    null,
                    null
                )
        // Only a non-null token counts as logged in; the success value is the whole stored
        // AuthorizationInfo.
        return if (authInfo.authToken != null) {
            ApiResult.Success(authInfo)
        } else {
            ApiResult.Failure(Exception("User not logged in"))
        }
    }

    override suspend fun createItem(email: String, password: String): ApiResult<LoginResponse> {

        val result = remote.login(email, password)

        return when (result) {
            is ApiResult.Success -> { // Api Login Success
                // Saved under the key refreshItems reads.
                sharedPrefs.setPreference("auth_info", result.data.getAuthorizationInfo())
                sharedPrefs.setPreference("merchant_details", result.data.getMerchantDetails())
                result.data.let {
                    // Defaults to "", so a missing token skips the update.
                    val fcmTokenId = sharedPrefs.getString("fcm_token", "")
                    fcmTokenId?.let {
                        if (fcmTokenId.isNotEmpty()) remote.updateFCMToken(fcmTokenId)
                    }
                }
                ApiResult.Success(result.data)
            }

            is ApiResult.Failure -> { // Api Login Failed
                // Re-wraps the remote error unchanged so the return type matches
                // ApiResult<LoginResponse>.
                ApiResult.Failure(result.error)
            }

            else -> { // Api Login Failed
                // Any other result type is turned into an IOException failure.
                ApiResult.Failure(IOException("Login Api call failed"))
            }
        }
    }

    override suspend fun deleteItem(id: String): ApiResult<TimerMessage> {
        // Delegates directly with the given id.
        return remote.getOtp(id)
    }

    override suspend fun fetchItemDetail(id: String) = remote.getOtpOnCall(id)
}
