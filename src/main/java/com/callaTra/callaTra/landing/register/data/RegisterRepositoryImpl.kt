package com.callaTra.callaTra.landing.register.data

import com.callaTra.callaTra.landing.profile.remote.ProfileApi
import com.callaTra.callaTra.landing.profile.remote.ProfileRemoteSource

class RegisterRepositoryImpl(private val remote: ProfileRemoteSource) : ProfileApi {

    /**
     * Passes every argument through unchanged and in the same order; failures arrive as
     * Result.Failure.
     */
    override suspend fun updateProfile(mobileNumber:String, timeStamp:Long,name:String,businessName:String,profileImage:String,businessLocation:String,businessCategory:String) =
        remote.register(mobileNumber, timeStamp, name, businessName,profileImage,businessLocation,businessCategory)
}
