/*
 * Declares two suspending calls, each wrapped in a Result: one sends an FCM token, the other reads
 * an InAppUpdate.
 */
package com.callaTra.callaTra.remote2;

import com.callaTra.callaTra.api.Result;
import com.callaTra.callaTra.data.response.InAppUpdate;

public interface ContactRemoteApi {

    suspend fun updateFCMToken(token: String): Result<Any>

    suspend fun inappUpdate(): Result<InAppUpdate>
}
