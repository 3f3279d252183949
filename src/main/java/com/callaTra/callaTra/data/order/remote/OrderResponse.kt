/*
 * Holds one order as Gson decodes it from JSON through the SerializedName keys, and carries it
 * across Android Parcels together with its list of ProductDetail line items. writeToParcel and
 * OrderResponseCreator.createFromParcel share one positional layout. Strings go out as they are.
 * Each nullable number or boolean is preceded by an int flag of 1 (present) or 0 (null). The
 * product list goes out as a flag, a count and then each item's own record. The reader takes
 * values strictly in the order the writer emits them, so any field added, removed or reordered
 * must change both methods together.
 */
package com.callaTra.callaTra.data.order.remote

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderResponse(
    @SerializedName("_id") var orderId: String? = null,
    @SerializedName("amount") var amount: Float? = null,
    @SerializedName("created_date") var createdDate: String? = null,
    @SerializedName("updated_date") var updatedDate: String? = null,
    @SerializedName("customer_id") var customerId: String? = null,
    @SerializedName("gst_amount") var gstAmount: Float? = null,
    @SerializedName("merchant_id") var merchantId: String? = null,
    @SerializedName("order_number") var orderNumber: String? = null,
    @SerializedName("product_details") var productDetails: ArrayList<ProductDetail>? = null,
    @SerializedName("shipping_charges") var shippingCharges: Float? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("mobile_number") var mobileNumber: Long? = null,
    @SerializedName("is_viewed") var isViewed: Boolean? = null,
    @SerializedName("is_edited") var isEdited: Int? = null,
    @SerializedName("payment_mode") var paymentMode: String? = null,
    @SerializedName("delivery_status") var deliveryStatus: String? = null,
    @SerializedName("amount_completed") var amountCompleted: Float? = null,
    @SerializedName("pincode") var pincode: Int? = null,
    @SerializedName("total") var total: Float? = null
) : Parcelable {
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<OrderResponse> = OrderResponseCreator()
    }

    /** isViewed under the name the order screens use. */
    var viewed: Boolean?
        @JvmName("viewedValue") get() = isViewed
        /**
         * Both accessors go straight to isViewed, so viewed has no backing field of its own and
         * adds nothing to the parcel.
         */
        @JvmName("viewedValue") set(value) { isViewed = value }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * For each nullable number, the let block runs only when the value is non-null. Its last call
     * returns Unit, so its result is never null and the run branch writes the 0 flag only for a
     * null field. Example: amount = 12.5 writes int 1 then float 12.5, while amount = null writes
     * only int 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString takes null itself, so strings need no presence flag.
        parcel.writeString(orderId)
        amount?.let { parcel.writeInt(1)
            parcel.writeFloat(amount!!)
        } ?: run { parcel.writeInt(0) }
        parcel.writeString(createdDate)
        parcel.writeString(updatedDate)
        parcel.writeString(customerId)
        gstAmount?.let {
            parcel.writeInt(1)
            parcel.writeFloat(gstAmount!!)
        } ?: run {parcel.writeInt(0)}
        parcel.writeString(merchantId)
        parcel.writeString(orderNumber)
        // A null list writes only flag 0. An empty list writes 1 and then a count of 0, and it
        // reads back as an empty list rather than null.
        productDetails?.let {
            parcel.writeInt(1)
            parcel.writeInt(productDetails!!.size)
            // Item records carry no length prefix, so the reader must parse each one in full with
            // ProductDetail.CREATOR to find where the next begins.
            for (item in productDetails!!)  item.writeToParcel(parcel, 0)
        } ?: run { parcel.writeInt(0) }
        shippingCharges?.let {
            parcel.writeInt(1)
            parcel.writeFloat(shippingCharges!!)
        } ?: run { parcel.writeInt(0) }
        parcel.writeString(status)
        parcel.writeString(name)
        parcel.writeString(address)
        mobileNumber?.let {
            parcel.writeInt(1)
            parcel.writeLong(mobileNumber!!)
        } ?: run { parcel.writeInt(0) }
        // The boolean goes out as a second int, 1 for true and 0 for false, after the presence
        // flag; the reader turns any nonzero value back into true.
        isViewed?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (isViewed!!) 1 else 0)
        } ?: run { parcel.writeInt(0) }
        isEdited?.let {
            parcel.writeInt(1)
            parcel.writeInt(isEdited!!)
        } ?: run {parcel.writeInt(0)}
        parcel.writeString(paymentMode)
        parcel.writeString(deliveryStatus)
        amountCompleted?.let {
            parcel.writeInt(1)
            parcel.writeFloat(amountCompleted!!)
        } ?: run { parcel.writeInt(0) }
        pincode?.let {
            parcel.writeInt(1)
            parcel.writeInt(pincode!!)
        } ?: run { parcel.writeInt(0) }
        total?.let {
            parcel.writeInt(1)
            parcel.writeFloat(total!!)
        } ?: run { parcel.writeInt(0) }
    }

    /**
     * Replaces the data class toString so that orderId is labelled id; productDetails prints
     * through each item's own toString.
     */
    override fun toString(): String {
        return "OrderResponse(id=$orderId, " +
                "amount=$amount, " +
                "createdDate=$createdDate, " +
                "updatedDate=$updatedDate, " +
                "customerId=$customerId, " +
                "gstAmount=$gstAmount, " +
                "merchantId=$merchantId, " +
                "orderNumber=$orderNumber, " +
                "productDetails=$productDetails, " +
                "shippingCharges=$shippingCharges, " +
                "status=$status, " +
                "name=$name, " +
                "address=$address, " +
                "mobileNumber=$mobileNumber, " +
                "isViewed=$isViewed, " +
                "isEdited=$isEdited, " +
                "paymentMode=$paymentMode, " +
                "deliveryStatus=$deliveryStatus, " +
                "amountCompleted=$amountCompleted, " +
                "pincode=$pincode, " +
                "total=$total" +
                ")"
    }

    class OrderResponseCreator : Parcelable.Creator<OrderResponse>{
        /**
         * Reads each field into a local in exactly the writer's order, so every read lines up with
         * the value emitted at that position.
         */
        override fun createFromParcel(parcel: Parcel): OrderResponse {
            var id = parcel.readString()
            // A zero flag means no float was written, so readFloat is skipped and the field stays
            // null; reading it anyway would shift every later field.
            var amount = if(parcel.readInt() != 0) parcel.readFloat() else null
            var createdDate = parcel.readString()
            var updatedDate = parcel.readString()
            var customerId = parcel.readString()
            var gstAmount = if(parcel.readInt() != 0) parcel.readFloat() else null
            var merchantId = parcel.readString()
            var orderNumber = parcel.readString()
            var productDetailList =
                if(parcel.readInt() != 0){
                    // Example: a stored count of 2 gives an ArrayList with capacity 2, and the
                    // loop reads two ProductDetail records as listSize goes from 2 to 1 to 0.
                    var listSize = parcel.readInt()
                    var arr:ArrayList<ProductDetail> = ArrayList<ProductDetail>(listSize)
                    while(listSize != 0){
                        arr.add(ProductDetail.CREATOR.createFromParcel(parcel))
                        listSize--
                    }
                    arr
                } else null
            var shippingCharges = if(parcel.readInt() != 0) parcel.readFloat() else null
            var status = parcel.readString()
            var name = parcel.readString()
            var address = parcel.readString()
            var mobileNumber = if(parcel.readInt() != 0) parcel.readLong() else null
            var isViewed = if(parcel.readInt() != 0) parcel.readInt() != 0 else null
            var isEdited = if(parcel.readInt() != 0) parcel.readInt() else null
            var paymentMode = parcel.readString()
            var deliveryStatus = parcel.readString()
            var amountCompleted = if(parcel.readInt() != 0) parcel.readFloat() else null
            var pincode = if(parcel.readInt() != 0) parcel.readInt() else null
            var total = if(parcel.readInt() != 0) parcel.readFloat() else null

            // Arguments are passed by position, so this list must follow the constructor's
            // parameter order.
            return OrderResponse(
                id,
                amount,
                createdDate,
                updatedDate,
                customerId,
                gstAmount,
                merchantId,
                orderNumber,
                productDetailList,
                shippingCharges,
                status,
                name,
                address,
                mobileNumber,
                isViewed,
                isEdited,
                paymentMode,
                deliveryStatus,
                amountCompleted,
                pincode,
                total
            )
        }

        /**
         * Returns an array of the requested length filled with null.
         */
        override fun newArray(size: Int): Array<OrderResponse?> = arrayOfNulls(size)
    }
}
