/*
 * Sends a merchant's registration. Name and catalog URL are required, and the four business fields
 * may be null. The outcome is a Result whose payload callers must cast.
 */
package com.callaTra.callaTra.landing.profile.remote;

import com.callaTra.callaTra.api.Result;

public interface ProfileRemoteSource {
    /**
     * Suspending registration; the mobile number travels as a long.
     */
    suspend fun register(name: String,
                         mobileNumber: Long,
                         catalogUrl: String,
                         businessName: String?,
                         profileImage: String?,
                         businessLocation: String?,
                         businessCategory: String?): Result<Any>
}
