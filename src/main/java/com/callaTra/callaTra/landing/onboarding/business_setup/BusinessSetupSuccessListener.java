/*
 * Logs a debug line when a Play services task whose result type is Void succeeds, using the same
 * tag and text as the OTP listener; the static INSTANCE holds no state.
 */
package com.callaTra.callaTra.landing.onboarding.business_setup;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

final class BusinessSetupSuccessListener<TResult> implements OnSuccessListener<Void> {
    public static final BusinessSetupSuccessListener INSTANCE = new BusinessSetupSuccessListener();

    @Override
    public final void onSuccess(Void v) {
        Log.d("success auto otp ", "success " + v);
    }
}
