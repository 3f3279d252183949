package com.callaTra.callaTra.landing.domain;

import com.callaTra.callaTra.api.ApiResponse;
import com.callaTra.callaTra.resource.Resource;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface FlowDataFetcher {
    /**
     * Suspends, then yields a Flow whose items are Resource values nested one level around the
     * ApiResponse.
     */
    Object fetchFlowResult(final Continuation<? super Flow<? extends Resource<? extends Resource<? extends ApiResponse<Object>>>>> continuation);
}
