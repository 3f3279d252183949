/*
 * Declares suspending remote calls for products, the FCM token and sign-in, each answering with a
 * Result.
 */
package com.callaTra.callaTra.landing.items.remote;

import com.callaTra.callaTra.api.Result;
import com.callaTra.callaTra.data.response.LoginResponse;
import com.callaTra.callaTra.data.response.TimerMessage;
import com.callaTra.callaTra.data.item.dto.ProductDetails;


public interface ItemRemoteSource {
    suspend fun getProducts(): Result<List<ProductDetails>>

    suspend fun updateFCMToken(item_id: String): Result<Any>

    /**
     * Takes the number and the code together and answers with a LoginResponse, while getOtp and
     * getOtpOnCall both answer with a TimerMessage.
     */
    suspend fun login(phone_number: String, otp: String): Result<LoginResponse>

    suspend fun getOtp(phone_number: String): Result<TimerMessage>

    suspend fun getOtpOnCall(phone_number: String): Result<TimerMessage>
}
