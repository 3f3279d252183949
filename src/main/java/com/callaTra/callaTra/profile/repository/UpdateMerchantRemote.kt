/*
 * Sends merchant profile changes to ApiService. Each call is wrapped so that a response becomes
 * Result.Success and any thrown Exception becomes Result.Failure, which means callers inspect the
 * Result instead of catching errors. Four methods send different request objects through the same
 * updateMerchant call. updateProfile instead uploads a local image as multipart form data.
 */
package com.callaTra.callaTra.profile.repository

import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.data.ApiService
import com.callaTra.callaTra.data.item.dto.ImageDto
import com.callaTra.callaTra.data.request.BusinessProfileRequest
import com.callaTra.callaTra.data.request.DeliveryRequest
import com.callaTra.callaTra.data.request.GstRequest
import com.callaTra.callaTra.data.request.VpaPaymentRequest
import com.callaTra.callaTra.profile.domain.MerchantRemoteSource
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UpdateMerchantRemote(private val webservice: ApiService):
        MerchantRemoteSource {


    /**
     * The constructor takes vpa and gstNo before businessLocation and pinCode, so the argument
     * order differs from this method's parameter order. Null values are passed through unchanged.
     */
    override suspend fun updateMerchant(profileImage: String?, businessName: String?, emailId: String?, businessLocation: String?, pinCode: Int?, vpa: String?, gstNo: String?, paymentModes: ArrayList<String>?, isApplyGst: Boolean?, gstRate: String?, gstSlabs: String?, isApplyDeliveryCharge: Boolean?, deliveryType: String?, deliveryRate: Int?, deliveryFreeAbove: Int?): Result<Any> {
        return try {
            Result.Success(webservice.updateMerchant(
                BusinessProfileRequest(profileImage,businessName,emailId,vpa,gstNo,businessLocation,pinCode,paymentModes,
                                            isApplyGst,gstRate,gstSlabs,isApplyDeliveryCharge,deliveryType,deliveryRate,deliveryFreeAbove)
            ))
        }catch (e:Exception){
            Result.Failure(e)
        }
    }


    /**
     * A null filePath makes the File constructor throw a NullPointerException, which the catch
     * turns into Result.Failure.
     */
    override suspend fun updateProfile(name: String?, filePath: String?): Result<ImageDto> {
        return try {
            val file = File(filePath)
            // The body streams the file when the request is written, so a missing file fails
            // during the upload call, still inside the try.
            val reqFile = file.asRequestBody("image/*".toMediaTypeOrNull())
            // The form field is named "file", and the name parameter becomes the uploaded
            // filename.
            val body = MultipartBody.Part.createFormData("file", name, reqFile)
            Result.Success(webservice.uploadProfileImage(body))
            } catch (e: Exception) {
                    Result.Failure(e)
                }
    }

    /**
     * Only the GST fields go to the same updateMerchant call, which also accepts this request
     * type.
     */
    override suspend fun updateGstDetails(gstRequest: GstRequest):Result<Any>{
        return try{
            Result.Success(webservice.updateMerchant(gstRequest))
        }catch (e:Exception){
            Result.Failure(e)
        }
    }

    /**
     * Sends a DeliveryRequest through updateMerchant. A thrown exception is returned as
     * Result.Failure rather than propagated.
     */
    override suspend fun updateDeliveryDetails(deliveryRequest: DeliveryRequest):Result<Any>{
        return try{
            Result.Success(webservice.updateMerchant(deliveryRequest))
        } catch (e:Exception){
            Result.Failure(e)
        }
    }

    /**
     * Sends a VpaPaymentRequest through updateMerchant and wraps whatever it returns in
     * Result.Success.
     */
    override suspend fun updateBusinessDetails(vpaPaymentRequest: VpaPaymentRequest):Result<Any>{
        return try{
            Result.Success(webservice.updateMerchant(vpaPaymentRequest))
        }catch(e:Exception){
            Result.Failure(e)
        }
    }

}
