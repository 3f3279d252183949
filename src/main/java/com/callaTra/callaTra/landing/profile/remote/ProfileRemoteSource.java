package com.callaTra.callaTra.landing.profile.remote;

import com.callaTra.callaTra.api.Result;

import kotlin.coroutines.Continuation;

public interface ProfileRemoteSource {
    /**
     * Suspending profile submit; phone travels as a long, while lat and lon travel as strings.
     */
    Object submitProfile(final String firstname,
                         final long phone,
                         final String lastname,
                         final String email,
                         final String message,
                         final String lat,
                         final String lon,
                         final Continuation<? super Result<? extends Object>> continuation);
}
