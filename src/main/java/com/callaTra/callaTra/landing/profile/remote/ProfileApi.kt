package com.callaTra.callaTra.landing.profile.remote;

import com.callaTra.callaTra.api.Result;

public interface ProfileApi {
    /**
     * Same parameter order as ProfileRemoteSource.register, with the mobile number as a long.
     */
    suspend fun updateProfile(name: String,
                         contactNo: Long,
                         catalogUrl: String,
                         owner: String?,
                         city: String?,
                         state: String?,
                         sellingTo: String?): Result<Any>
}
