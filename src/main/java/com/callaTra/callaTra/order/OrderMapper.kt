/*
 * Converts orders between the network form, OrderResponse, and the stored form, Order, and formats
 * product lines and dates for display. toOrder packs each ProductDetail as a Gson string inside a
 * JsonObject, and toOrderResponse reads those strings back into a list. Dates are English "EEE, dd
 * MMM yyyy HH:mm:ss" strings on the network side and epoch millis on the stored side.
 * parseDateToMillis and formatDate convert between the two with the same pattern. Every function
 * is @JvmStatic, so Java callers reach them without going through INSTANCE.
 */
package com.callaTra.callaTra.order

import android.content.res.Resources
import com.callaTra.callaTra.data.actions.Order
import com.callaTra.callaTra.data.order.remote.OrderResponse
import com.callaTra.callaTra.data.order.remote.ProductDetail
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object OrderMapper {

	/**
	 * Scales by the system display density and truncates toward zero, so 10 dp at density 2.75
	 * gives 27.5, which becomes 27.
	 */
	@JvmStatic
	fun dpToPx(dp: Int) = (dp * Resources.getSystem().displayMetrics.density).toInt()

	@JvmStatic
	fun parseDateToMillis(date: String): Long {
		// An empty string maps to 0L without parsing. A non-empty string that does not match the
		// pattern makes parse throw ParseException. The parsed time is read in the device's
		// default time zone.
		return if (date.isNotEmpty()) {
			val simpleDateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.ENGLISH)
			val parse = simpleDateFormat.parse(date)
			Calendar.getInstance().apply { if (parse != null) time = parse }.timeInMillis
		} else 0L
	}

	@JvmStatic
	fun formatProductDetail(productDetail: ProductDetail): String {
		// Picks one of four forms depending on which of colors and size are present. For example,
		// name Shirt, quantity 2, colors Red and size M gives "Shirt x 2(Red,M)". Colors alone
		// gives "Shirt x 2(Red)", and neither gives "Shirt x 2".
		return if (productDetail.colors != null && productDetail.size != null)
			"${productDetail.name} x ${productDetail.quantity}(${productDetail.colors},${productDetail.size})"
		else if (productDetail.colors != null)
			"${productDetail.name} x ${productDetail.quantity}(${productDetail.colors})"
		else if (productDetail.size != null)
			"${productDetail.name} x ${productDetail.quantity}(${productDetail.size})"
		else "${productDetail.name} x ${productDetail.quantity}"
	}

	@JvmStatic
	fun formatDate(date: Long?): String {
		// A null timestamp gives an empty string, which parseDateToMillis maps back to 0L. A real
		// timestamp survives the round trip to the second, because both functions use the same
		// pattern and locale.
		return date?.let { SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.ENGLISH).format(it) } ?: ""
	}

	@JvmStatic
	fun toOrder(orderResponse: OrderResponse): Order {
		// Each product is stored as a JSON string keyed by its index
		val productDetails = JsonObject()
		// A null product list leaves this object empty, but the product-count argument below still
		// applies !! to that list and throws.
		orderResponse.productDetails?.forEachIndexed { index, productDetail ->
			productDetails.addProperty(index.toString(), Gson().toJson(productDetail))
		}

		// Every field taken with !! throws NullPointerException when the response lacks it. The
		// other fields fall back to 0, 0f, false or an empty string. The literal 0 and "" fill two
		// positions that are not taken from the response, and the product count comes from the
		// list size.
		return Order(
			orderResponse.orderId!!,
			orderResponse.customerId!!,
			orderResponse.merchantId!!,
			productDetails,
			orderResponse.gstAmount ?: 0f,
			orderResponse.shippingCharges ?: 0f,
			orderResponse.name!!,
			orderResponse.mobileNumber!!,
			orderResponse.address!!,
			parseDateToMillis(orderResponse.createdDate!!),
			orderResponse.status!!,
			orderResponse.total!!,
			0,
			"",
			orderResponse.orderNumber!!,
			parseDateToMillis(orderResponse.updatedDate ?: ""),
			orderResponse.productDetails!!.size,
			orderResponse.isViewed ?: false,
			orderResponse.isEdited ?: 0,
			orderResponse.paymentMode ?: "",
			orderResponse.deliveryStatus ?: "",
			orderResponse.amountCompleted ?: 0f,
			orderResponse.pincode!!,
			orderResponse.amount!!
		)
	}

	@JvmStatic
	fun toOrderResponse(order: Order): OrderResponse {
		val orderResponse = OrderResponse()
		orderResponse.orderId = order.getId()
		orderResponse.customerId = order.getCustomerId()
		orderResponse.merchantId = order.getMerchantId()
		orderResponse.name = order.getName()
		orderResponse.mobileNumber = order.getNumber()
		orderResponse.address = order.getAddress()
		orderResponse.total = order.getTotalAmount()
		orderResponse.gstAmount = order.getGstAmount()
		orderResponse.shippingCharges = order.getShippingCharges()
		orderResponse.orderNumber = order.getOrderNumber()
		orderResponse.status = order.getOrderStatus()
		// A null created or completed date becomes an empty string. The completed date is written
		// into updatedDate.
		orderResponse.createdDate = formatDate(order.getCreatedDate())
		orderResponse.isEdited = order.getEdited()
		orderResponse.isViewed = order.isViewed()
		orderResponse.deliveryStatus = order.getDeliveryStatus()
		orderResponse.paymentMode = order.getPaymentMode()
		orderResponse.amountCompleted = order.getCompletedAmount()
		orderResponse.pincode = order.getPincode()
		orderResponse.amount = order.getItemTotal()
		orderResponse.updatedDate = formatDate(order.getCompletedDate())
		val list = ArrayList<ProductDetail>()
		// Entries come back in the order toOrder inserted them. Each value must be a JSON string,
		// because asString throws on a nested object or array.
		for (entry in order.getProductDetails().entrySet()) {
			list.add(Gson().fromJson(entry.value.asString, ProductDetail::class.java))
		}
		orderResponse.productDetails = list
		return orderResponse
	}
}
