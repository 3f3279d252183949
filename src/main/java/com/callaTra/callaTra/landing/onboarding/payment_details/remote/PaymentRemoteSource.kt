/*
 * Has the same shape as PaymentApi.updatePaymentDetails: vpa and gstNo go in, and a Result comes
 * out.
 */
package com.callaTra.callaTra.landing.onboarding.payment_details.remote;

import com.callaTra.callaTra.api.Result;

public interface PaymentRemoteSource {
    suspend fun submitPayment(vpa: String, gstNo: String): Result<Any>
}
