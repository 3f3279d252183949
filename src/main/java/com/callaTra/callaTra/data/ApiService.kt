/*
 * Declares the app's HTTP endpoints for Retrofit; each call suspends until the response body is
 * converted into its declared return type. Paths beginning with a slash resolve against the host
 * root, while those without one are appended to the base URL's path. Merchant, product, order and
 * broadcast-template calls sit together here, and several merchant updates share one endpoint,
 * differing only in the body type.
 */
package com.callaTra.callaTra.data;

import com.callaTra.callaTra.api.ApiResponse;
import com.callaTra.callaTra.data.template.Template;
import com.callaTra.callaTra.data.template.TemplateGroups;
import com.callaTra.callaTra.data.item.dto.AddProductRequest;
import com.callaTra.callaTra.data.item.dto.CategoryRenameRequest;
import com.callaTra.callaTra.data.item.dto.EditProductRequest;
import com.callaTra.callaTra.data.item.dto.ImageDto;
import com.callaTra.callaTra.data.item.dto.ProductDetails;
import com.callaTra.callaTra.data.order.remote.OrderFilter;
import com.callaTra.callaTra.data.order.remote.OrderResponse;
import com.callaTra.callaTra.data.request.BusinessProfile;
import com.callaTra.callaTra.data.request.BusinessProfileRequest;
import com.callaTra.callaTra.data.request.DeliveryRequest;
import com.callaTra.callaTra.data.request.FcmTokenRequest;
import com.callaTra.callaTra.data.request.GstRequest;
import com.callaTra.callaTra.data.request.OtpRequest;
import com.callaTra.callaTra.data.request.VpaGstRequest;
import com.callaTra.callaTra.data.request.VpaPaymentRequest;
import com.callaTra.callaTra.data.response.InAppUpdate;
import com.callaTra.callaTra.data.response.LoginResponse;
import com.callaTra.callaTra.data.response.TimerMessage;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * Retrofit API. Each method is a Kotlin suspend function, so Kotlin callers call it as one.
 */
public interface ApiService {

  @GET("sms_config")
  suspend fun getSmsConfig(): ApiResponse<Any>

  @POST("/v2/merchant/login")
  suspend fun loginMerchant(
    @Body request: OtpRequest): LoginResponse

  @GET("/v2/is_app_updated")
  suspend fun isAppUpdated(): InAppUpdate

  /**
   * The number travels in the path, which Retrofit URL-encodes by default; the reply is a
   * TimerMessage, as with callOtp.
   */
  @POST("/v2/merchant/send_otp/{mobile_number}")
  suspend fun sendOtp(
    @Path("mobile_number") mobilNumber: String): TimerMessage

  @POST("/v2/merchant/registration")
  suspend fun registerMerchant(@Body businessProfile: BusinessProfile): Any

  /**
   * These six overloads all PUT to the same endpoint; Kotlin picks one from the argument's static
   * type, and that object alone becomes the body.
   */
  @PUT("/v2/merchant/update")
  suspend fun updateMerchant(@Body gstRequest: GstRequest): Any

  @PUT("/v2/merchant/update")
  suspend fun updateMerchant(@Body deliveryRequest: DeliveryRequest): Any

  @PUT("/v2/merchant/update")
  suspend fun updateMerchant(@Body vpaPaymentRequest: VpaPaymentRequest): Any

  @PUT("/v2/merchant/update")
  suspend fun updateMerchant(@Body vpaPaymentRequest: VpaGstRequest): Any

  @PUT("/v2/merchant/update")
  suspend fun updateMerchant(@Body businessProfileRequest: BusinessProfileRequest): Any

  @PUT("/v2/merchant/update")
  suspend fun updateMerchant(@Body fcmTokenRequest: FcmTokenRequest): Any

  @GET("/v2/call_otp/{mobile_number}")
  suspend fun callOtp(@Path("mobile_number") mobileNumber: String): TimerMessage

  @Multipart
  @POST("/v2/product/upload_image")
  suspend fun uploadProductImage(@Part image: MultipartBody.Part): ImageDto

  @Multipart
  @POST("v2/merchant/upload_profile")
  suspend fun uploadProfileImage(@Part image: MultipartBody.Part): ImageDto

  @POST("/v2/product")
  suspend fun addProduct(@Body addProductRequest: AddProductRequest): ProductDetails

  @GET("/v2/product")
  suspend fun getProducts(): List<ProductDetails>

  /**
   * The id goes in the path and the edits in the body; the reply is read as ProductDetails.
   */
  @PUT("/v2/product/{productId}")
  suspend fun updateProduct(
    @Path("productId") productId: String,
    @Body updateProductRequest: EditProductRequest): ProductDetails

  @DELETE("/v2/product/{product_id}")
  suspend fun deleteProduct(@Path("product_id") productId: String): Any

  /**
   * Names the category in the path, so characters such as spaces are percent-encoded by Retrofit.
   */
  @DELETE("/v2/product/category/{category_name}")
  suspend fun deleteProductCategory(@Path("category_name") categoryName: String): Any

  /**
   * The old name identifies the category in the path, while the new one travels in the
   * CategoryRenameRequest body.
   */
  @PUT("/v2/product/category/{old_category_name}")
  suspend fun updateProductCategory(
    @Path("old_category_name") oldName: String,
    @Body newCategory: CategoryRenameRequest): Any

  /**
   * The OrderFilter travels as a POST body rather than as query parameters; matching orders come
   * back as an ArrayList.
   */
  @POST("/v2/orders")
  suspend fun fetchOrders(@Body orderFilter: OrderFilter): ArrayList<OrderResponse>

  /**
   * Sends the whole OrderResponse under its id and reads the reply as an OrderResponse.
   */
  @PUT("/v2/order/{order_id}")
  suspend fun updateOrder(
    @Path("order_id") orderId: String,
    @Body orderResponse: OrderResponse): OrderResponse

  @GET("v2/broadcast_templates")
  suspend fun getBroadcastTemplates(): TemplateGroups

  @POST("broadcast_templates")
  suspend fun createBroadcastTemplate(@Body template: Template): String

  /**
   * Templates are addressed by an Int position in the path; delete answers with a String, while
   * update returns the full TemplateGroups.
   */
  @DELETE("broadcast_templates/{position}")
  suspend fun deleteBroadcastTemplate(@Path("position") position: Int): String

  @PUT("/broadcast_templates/{position}")
  suspend fun updateBroadcastTemplate(
    @Path("position") position: Int,
    @Body template: Template): TemplateGroups
}
