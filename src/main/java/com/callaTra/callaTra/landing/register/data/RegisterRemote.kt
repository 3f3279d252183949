/*
 * Implements ProfileRemoteSource over ApiService. It packs the registration fields into a
 * BusinessProfile, sends it with registerMerchant, and wraps the reply or any thrown exception in
 * a Result.
 */
package com.callaTra.callaTra.landing.register.data

import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.data.ApiService
import com.callaTra.callaTra.data.request.BusinessProfile
import com.callaTra.callaTra.landing.profile.remote.ProfileRemoteSource

class RegisterRemote(private val webservice: ApiService) : ProfileRemoteSource {

    /**
     * The arguments go into BusinessProfile by position in declared order, with nullable values
     * passed unchanged.
     */
    override suspend fun register(name:String, mobileNumber:Long, catalogUrl:String, businessName:String?, profileImage:String?, businessLocation:String?, businessCategory:String?): Result<Any> =
        try {
            Result.Success(
                webservice.registerMerchant(
                    BusinessProfile(
                        name, mobileNumber, catalogUrl, businessName,profileImage,businessLocation,businessCategory
                    )
                )
            )
        } catch (e: Exception) {
            // Any Exception from the call becomes a Failure instead of propagating.
            Result.Failure(e)
        }
}
