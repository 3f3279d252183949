/*
 * Implements ContactRemoteSource on top of ApiService. Each call is wrapped so that any Exception
 * becomes Result.Failure instead of propagating.
 */
package com.callaTra.callaTra.data

import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.data.request.FcmTokenRequest
import com.callaTra.callaTra.data.response.InAppUpdate
import com.callaTra.callaTra.remote2.ContactRemoteSource

class MainRemote(private val webservice: ApiService) : ContactRemoteSource {
    override suspend fun updateFCMToken(token: String): Result<Any> {
        return try {
            val request = FcmTokenRequest(token)
            // The token is wrapped in an FcmTokenRequest, and whatever updateMerchant returns
            // becomes the success data.
            Result.Success(webservice.updateMerchant(request))
        } catch (exception: Exception) {
            Result.Failure(exception)
        }
    }

    override suspend fun inappUpdate(): Result<InAppUpdate> {
        return try {
            Result.Success(webservice.isAppUpdated())
        } catch (exception: Exception) {
            Result.Failure(exception)
        }
    }
}
