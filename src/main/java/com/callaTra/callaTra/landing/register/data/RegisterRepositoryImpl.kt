/*
 * Implements ProfileApi.updateProfile by passing its arguments straight to a ProfileRemoteSource's
 * register call.
 */
package com.callaTra.callaTra.landing.register.data

import com.callaTra.callaTra.landing.profile.remote.ProfileApi
import com.callaTra.callaTra.landing.profile.remote.ProfileRemoteSource

class RegisterRepositoryImpl(private val remote: ProfileRemoteSource) : ProfileApi {

    /**
     * Arguments map by position: owner, city, state and sellingTo fill register's businessName,
     * profileImage, businessLocation and businessCategory.
     */
    override suspend fun updateProfile(name:String, contactNo:Long, catalogUrl:String, owner:String?, city:String?, state:String?, sellingTo:String?) =
        remote.register(name, contactNo, catalogUrl, owner, city, state, sellingTo)
}
