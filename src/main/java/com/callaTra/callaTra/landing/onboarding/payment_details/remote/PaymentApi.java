package com.callaTra.callaTra.landing.onboarding.payment_details.remote;

import com.callaTra.callaTra.api.Result;

import kotlin.coroutines.Continuation;

/**
 * Suspending payment submit with name and email; the Result payload is untyped.
 */
public interface PaymentApi {
    Object submitPayment(final String firstname, final String email,
                         final Continuation<? super Result<? extends Object>> continuation);
}
