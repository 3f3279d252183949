/*
 * Wraps each ApiService call for login, OTP delivery, product listing and FCM token update in a
 * Result, turning thrown exceptions into Failure so callers branch on values instead of catching.
 */
package com.callaTra.callaTra.landing.login.data

import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.data.ApiService
import com.callaTra.callaTra.data.request.OtpRequest
import com.callaTra.callaTra.data.request.FcmTokenRequest
import com.callaTra.callaTra.data.response.LoginResponse
import com.callaTra.callaTra.data.response.TimerMessage
import com.callaTra.callaTra.data.item.dto.ProductDetails
import com.callaTra.callaTra.landing.items.remote.ItemRemoteSource

class LoginRemote(private val webservice: ApiService):ItemRemoteSource {
    override suspend fun getProducts(): Result<List<ProductDetails>> =
        try {Result.Success(webservice.getProducts())}
        catch(e:Exception){Result.Failure(e)}

    /**
     * Sends item_id as the FcmTokenRequest body through updateMerchant.
     */
    override suspend fun updateFCMToken(item_id: String): Result<Any> =
        try {Result.Success(webservice.updateMerchant(FcmTokenRequest(item_id)))}
        catch(e:Exception){Result.Failure(e)}

    /**
     * Phone number and OTP are parsed with toLong and toInt inside the try, so non-numeric or
     * overflowing input, such as otp "12a", becomes Failure(NumberFormatException) before any
     * request is made.
     */
    override suspend fun login(
        phone_number: String,
        otp:String
    ): Result<LoginResponse> =
        try {Result.Success(webservice.loginMerchant(OtpRequest(phone_number.toLong(),otp.toInt())))}
        catch(e:Exception){Result.Failure(e)}

    override suspend fun getOtp(phone_number: String): Result<TimerMessage> =
        try {Result.Success(webservice.sendOtp(phone_number))}
        catch(e:Exception){Result.Failure(e)}

    override suspend fun getOtpOnCall(phone_number: String): Result<TimerMessage> =
        try {Result.Success(webservice.callOtp(phone_number))}
        catch(e:Exception){Result.Failure(e)}

}
