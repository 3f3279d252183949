/*
 * Declares the same two calls, with the same signatures, as ContactRemoteApi.
 */
package com.callaTra.callaTra.remote2;

import com.callaTra.callaTra.api.Result;
import com.callaTra.callaTra.data.response.InAppUpdate;

public interface ContactRemoteSource {
    suspend fun updateFCMToken(token: String): Result<Any>

    suspend fun inappUpdate(): Result<InAppUpdate>
}
