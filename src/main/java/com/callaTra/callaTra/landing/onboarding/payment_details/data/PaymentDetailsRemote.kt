/*
 * Sends a merchant's VPA and GST number to the backend through the injected ApiService and wraps
 * the reply or any thrown exception in a Result.
 */
package com.callaTra.callaTra.landing.onboarding.payment_details.data

import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.data.ApiService
import com.callaTra.callaTra.data.request.VpaGstRequest
import com.callaTra.callaTra.landing.onboarding.payment_details.remote.PaymentApi

class PaymentDetailsRemote(private val webService: ApiService): PaymentApi {

    override suspend fun updatePaymentDetails(vpa: String, gstNo: String): Result<Any> {
        return try {
            val vpaGstRequest = VpaGstRequest(vpa, gstNo)
            val response = webService.updateMerchant(vpaGstRequest)
            Result.Success(response)
        } catch (exception: Exception) {
            // Exceptions are returned as Failure rather than thrown, so callers check the Result
            // instead of catching.
            Result.Failure(exception)
        }
    }
}
