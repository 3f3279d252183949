/*
 * Repository that passes payment submissions straight to the injected PaymentApi and returns its
 * Result unchanged, so error handling happens in the PaymentApi implementation.
 */
package com.callaTra.callaTra.landing.onboarding.payment_details.data

import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.landing.onboarding.payment_details.remote.PaymentApi
import com.callaTra.callaTra.landing.onboarding.payment_details.remote.PaymentRemoteSource

class PaymentDetailsRepositoryImpl(private val remote: PaymentApi) : PaymentRemoteSource {
    override suspend fun submitPayment(vpa: String, gstNo: String): Result<Any> {
        return remote.updatePaymentDetails(vpa, gstNo)
    }
}
