/*
 * Sends vpa and gstNo together in one suspending call that answers with a Result.
 */
package com.callaTra.callaTra.landing.onboarding.payment_details.remote;

import com.callaTra.callaTra.api.Result;

public interface PaymentApi {
    suspend fun updatePaymentDetails(vpa: String, gstNo: String): Result<Any>
}
