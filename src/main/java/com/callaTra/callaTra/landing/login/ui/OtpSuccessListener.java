/*
 * Logs a debug line when a Play services task whose result type is Void succeeds; the static
 * INSTANCE holds no state, so it can be shared.
 */
package com.callaTra.callaTra.landing.login.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

final class OtpSuccessListener<TResult> implements OnSuccessListener<Void> {
    public static final OtpSuccessListener INSTANCE = new OtpSuccessListener();

    @Override
    public final void onSuccess(Void v) {
        Log.d("success auto otp ", "success " + v);
    }
}
