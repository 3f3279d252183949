/*
 * Retrofit interface whose one call GETs refresh_token and parses the body as AuthorizationInfo.
 */
package com.callaTra.callaTra.api;

import com.callaTra.callaTra.common.auth.AuthorizationInfo;

import retrofit2.Call;
import retrofit2.http.GET;

public interface AuthApi {
    @GET("refresh_token")
    Call<AuthorizationInfo> refreshToken();
}
