/*
 * Turns one remote config fetch into a cold Flow that emits exactly one Resource: the response
 * nested in two Success layers, or a Failure carrying the error.
 */
package com.callaTra.callaTra.landing.domain

import com.callaTra.callaTra.api.ApiResponse
import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ConfigRepo(private val remote : DataFetcher) :
    FlowDataFetcher {
    /**
     * Nothing runs until the flow is collected, and each collection repeats the fetch.
     */
    override suspend fun fetchFlowResult(): Flow<Resource<Resource<ApiResponse<Any>>>> = flow<Resource<Resource<ApiResponse<Any>>>>{
        when (val result = remote.getConfig()) {
            is Result.Success -> emit(Resource.Success( Resource.Success(result.data) ))
            is Result.Failure -> emit( Resource.Failure(result.error) )
        }
    }

}
