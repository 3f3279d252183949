package com.callaTra.callaTra.api;

import com.callaTra.callaTra.common.auth.AuthorizationInfo;

import retrofit2.Call;
import retrofit2.H.e_2;

public interface AuthApi {
    /**
     * Returns a Call, so the caller decides whether to execute it synchronously or enqueue it.
     */
    @e_2("refresh_token")
    Call<AuthorizationInfo> refreshToken();
}
