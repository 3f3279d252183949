/*
 * Declares one suspending read of configuration, wrapped first in ApiResponse and then in Result.
 */
package com.callaTra.callaTra.landing.domain;

import com.callaTra.callaTra.api.ApiResponse;
import com.callaTra.callaTra.api.Result;

public interface DataFetcher {
    suspend fun getConfig(): Result<ApiResponse<Any>>
}
