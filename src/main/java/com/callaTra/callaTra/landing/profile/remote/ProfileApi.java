package com.callaTra.callaTra.landing.profile.remote;

import com.callaTra.callaTra.api.Result;

import kotlin.coroutines.Continuation;

public interface ProfileApi {
    /**
     * Same parameter order as ProfileRemoteSource.submitProfile, with phone as a long and
     * coordinates as strings.
     */
    Object updateProfile(final String firstname,
                         final long phone,
                         final String lastname,
                         final String email,
                         final String message,
                         final String lat,
                         final String lon,
                         final Continuation<? super Result<? extends Object>> continuation);
}
