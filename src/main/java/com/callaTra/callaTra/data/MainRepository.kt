/*
 * Sits between callers and ContactRemoteSource. It checks the session stored in SharedPreferences
 * before sending the FCM token, and passes the in-app update check straight through.
 */
package com.callaTra.callaTra.data

import android.content.SharedPreferences
import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.data.account.model.AuthorizationInfo
import com.callaTra.callaTra.data.response.InAppUpdate
import com.callaTra.callaTra.remote2.ContactRemoteApi
import com.callaTra.callaTra.remote2.ContactRemoteSource
import com.google.gson.Gson
import java.io.IOException

class MainRepository(
    private val remote: ContactRemoteSource,
    private val preferences: SharedPreferences
) : ContactRemoteApi {

    override suspend fun updateFCMToken(token: String): Result<Any> {
        // The default has all fields null, so a missing "auth_info" key ends in the not-logged-in
        // failure below.
        var authorizationInfo: AuthorizationInfo? = AuthorizationInfo(null, null, null)
        val json: String? = this.preferences.getString("auth_info", null)
        if (json != null) {
            authorizationInfo = Gson().fromJson(json, AuthorizationInfo::class.java)
        }
        // The remote call is made only when the stored JSON parses to an object with a non-null
        // authToken.
        if (authorizationInfo?.authToken == null) {
            return Result.Failure(IOException("User not logged in"))
        }
        // The result is rebuilt as a new Success or Failure that carries the same data or error.
        return when (val result = this.remote.updateFCMToken(token)) {
            is Result.Success -> Result.Success(result.data)
            is Result.Failure -> Result.Failure(result.error)
        }
    }

    override suspend fun inappUpdate(): Result<InAppUpdate> {
        return when (val result = this.remote.inappUpdate()) {
            is Result.Success -> Result.Success(result.data)
            is Result.Failure -> Result.Failure(result.error)
        }
    }
}
