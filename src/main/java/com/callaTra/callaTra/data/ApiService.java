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
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.H.j;
import retrofit2.H.m;
import retrofit2.H.n;
import retrofit2.H.o;
import retrofit2.H.q;

/**
 * Retrofit API. Each method takes a Kotlin continuation last and returns Object, the form of a
 * Kotlin suspend function, so Kotlin callers call it as one.
 */
public interface ApiService {

  /**
   * There is no leading slash, so Retrofit resolves this path against the base URL's path. Paths
   * starting with / resolve from the host root instead.
   */
  @retrofit2.H.e_2("sms_config")
  Object getSmsConfig(kotlin.o.d_2<? super ApiResponse<Object>> continuation);

  @m("/v2/merchant/login")
  Object loginMerchant(
    @retrofit2.H.a OtpRequest request,
    kotlin.o.d_2<? super LoginResponse> continuation);

  @retrofit2.H.e_2("/v2/is_app_updated")
  Object isAppUpdated(kotlin.o.d_2<? super InAppUpdate> continuation);

  /**
   * The name in braces must equal the value given to the parameter annotation, or Retrofit rejects
   * the method.
   */
  @m("/v2/merchant/send_otp/{mobile_number}")
  Object sendOtp(
    @q("mobile_number") String mobilNumber,
    kotlin.o.d_2<? super TimerMessage> continuation);

  @m("/v2/merchant/registration")
  Object registerMerchant(@retrofit2.H.a BusinessProfile businessProfile, kotlin.o.d_2<Object> continuation);

  /**
   * Six overloads share this path and method. Java picks one by the static type of the argument,
   * and that type decides which body is serialized.
   */
  @n("/v2/merchant/update")
  Object updateMerchant(@retrofit2.H.a GstRequest gstRequest, kotlin.o.d_2<Object> continuation);

  @n("/v2/merchant/update")
  Object updateMerchant(@retrofit2.H.a DeliveryRequest deliveryRequest, kotlin.o.d_2<Object> continuation);

  @n("/v2/merchant/update")
  Object updateMerchant(@retrofit2.H.a VpaPaymentRequest vpaPaymentRequest, kotlin.o.d_2<Object> continuation);

  @n("/v2/merchant/update")
  Object updateMerchant(@retrofit2.H.a VpaGstRequest vpaPaymentRequest, kotlin.o.d_2<Object> continuation);

  @n("/v2/merchant/update")
  Object updateMerchant(@retrofit2.H.a BusinessProfileRequest businessProfileRequest, kotlin.o.d_2<Object> continuation);

  @n("/v2/merchant/update")
  Object updateMerchant(@retrofit2.H.a FcmTokenRequest fcmTokenRequest, kotlin.o.d_2<Object> continuation);

  @retrofit2.H.e_2("/v2/call_otp/{mobile_number}")
  Object callOtp(@q("mobile_number") String mobileNumber, kotlin.o.d_2<? super TimerMessage> continuation);

  @j
  @m("/v2/product/upload_image")
  Object uploadProductImage(@o MultipartBody.Part image, kotlin.o.d_2<? super ImageDto> continuation);

  /**
   * This is a relative path, resolved against the base URL like sms_config, unlike the /v2 paths
   * around it.
   */
  @j
  @m("v2/merchant/upload_profile")
  Object uploadProfileImage(@o MultipartBody.Part image, kotlin.o.d_2<? super ImageDto> continuation);

  @m("/v2/product")
  Object addProduct(@retrofit2.H.a AddProductRequest addProductRequest, kotlin.o.d_2<? super ProductDetails> continuation);

  @retrofit2.H.e_2("/v2/product")
  Object getProducts(kotlin.o.d_2<? super List<ProductDetails>> continuation);

  /**
   * productId here and product_id in deleteProduct are separate placeholders, and each only has to
   * match its own parameter.
   */
  @n("/v2/product/{productId}")
  Object updateProduct(
    @q("productId") String productId,
    @retrofit2.H.a EditProductRequest updateProductRequest,
    kotlin.o.d_2<? super ProductDetails> continuation);

  @retrofit2.H.b("/v2/product/{product_id}")
  Object deleteProduct(@q("product_id") String productId, kotlin.o.d_2<Object> continuation);

  @retrofit2.H.b("/v2/product/category/{category_name}")
  Object deleteProductCategory(@q("category_name") String categoryName, kotlin.o.d_2<Object> continuation);

  @n("/v2/product/category/{old_category_name}")
  Object updateProductCategory(
    @q("old_category_name") String oldName,
    @retrofit2.H.a CategoryRenameRequest newCategory,
    kotlin.o.d_2<Object> continuation);

  @m("/v2/orders")
  Object fetchOrders(@retrofit2.H.a OrderFilter orderFilter, kotlin.o.d_2<? super ArrayList<OrderResponse>> continuation);

  @n("/v2/order/{order_id}")
  Object updateOrder(
    @q("order_id") String orderId,
    @retrofit2.H.a OrderResponse orderResponse,
    kotlin.o.d_2<? super OrderResponse> continuation);

  /**
   * This is a relative path like sms_config, so the base URL's path is kept in front of v2.
   */
  @retrofit2.H.e_2("v2/broadcast_templates")
  Object getBroadcastTemplates(kotlin.o.d_2<? super TemplateGroups> continuation);

  @m("broadcast_templates")
  Object createBroadcastTemplate(@retrofit2.H.a Template template, kotlin.o.d_2<? super String> continuation);

  /**
   * position is an int and is written into the path as decimal text, so 3 gives
   * broadcast_templates/3.
   */
  @retrofit2.H.b("broadcast_templates/{position}")
  Object deleteBroadcastTemplate(@q("position") int position, kotlin.o.d_2<? super String> continuation);

  /**
   * Unlike the other template calls, this path has a leading slash and no v2 prefix.
   */
  @n("/broadcast_templates/{position}")
  Object updateBroadcastTemplate(
    @q("position") int position,
    @retrofit2.H.a Template template,
    kotlin.o.d_2<? super TemplateGroups> continuation);
}
