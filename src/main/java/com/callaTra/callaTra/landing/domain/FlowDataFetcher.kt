/*
 * Suspends, then hands back a Flow whose items nest one Resource inside another around an
 * ApiResponse.
 */
package com.callaTra.callaTra.landing.domain;

import com.callaTra.callaTra.api.ApiResponse;
import com.callaTra.callaTra.resource.Resource;

import kotlinx.coroutines.flow.Flow;

public interface FlowDataFetcher {
    suspend fun fetchFlowResult(): Flow<Resource<Resource<ApiResponse<Any>>>>
}
