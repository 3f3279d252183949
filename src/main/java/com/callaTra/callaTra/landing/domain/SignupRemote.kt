/*
 * Fetches the SMS config from ApiService and returns any thrown Exception as Result.Failure
 * instead of propagating it.
 */
package com.callaTra.callaTra.landing.domain

import com.callaTra.callaTra.api.ApiResponse
import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.data.ApiService

class SignupRemote(private val webservice: ApiService) :Marker, DataFetcher {
    override suspend fun getConfig(): Result<ApiResponse<Any>> =
       try{Result.Success(webservice.getSmsConfig())}
       catch(e:Exception){Result.Failure(e)}

}
