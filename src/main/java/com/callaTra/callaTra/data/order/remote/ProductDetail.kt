/*
 * Holds one line item of an order, mapped from JSON by Gson's SerializedName keys and carried
 * across Parcels inside OrderResponse's product list. writeToParcel emits the strings directly and
 * writes each nullable number after an int flag of 1 or 0. ProductDetailCreator reads the same
 * sequence back in the same order.
 */
package com.callaTra.callaTra.data.order.remote

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductDetail(
    @SerializedName("id") var productId: String? = null,
    @SerializedName("amount") var amount: Float? = null,
    @SerializedName("product_amount") var productAmount: Float? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("qty") var quantity: Int? = null,
    @SerializedName("selling_price") var sellingPrice: Float? = null,
    @SerializedName("total") var total: Float? = null,
    @SerializedName("gst_slabs") var gstSlabs: String? = null,
    @SerializedName("gst_rate") var gstRate: Float? = null,
    @SerializedName("img") var productImage: String? = null,
    @SerializedName("colors") var colors: String? = null,
    @SerializedName("size") var size: String? = null
): Parcelable{

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDetail> = ProductDetailCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * The record has no length or end marker, so its size depends on which fields are null. With
     * every number null it is six strings and six 0 flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productId)
        amount?.let {
            parcel.writeInt(1)
            parcel.writeFloat(amount!!)
        } ?: run { parcel.writeInt(0) }
        productAmount?.let {
            parcel.writeInt(1)
            parcel.writeFloat(productAmount!!)
        } ?: run { parcel.writeInt(0) }
        parcel.writeString(name)
        quantity?.let {
            parcel.writeInt(1)
            parcel.writeInt(quantity!!)
        } ?: run { parcel.writeInt(0) }
        sellingPrice?.let {
            parcel.writeInt(1)
            parcel.writeFloat(sellingPrice!!)
        } ?: run { parcel.writeInt(0) }
        total?.let {
            parcel.writeInt(1)
            parcel.writeFloat(total!!)
        } ?: run { parcel.writeInt(0) }
        parcel.writeString(gstSlabs)
        gstRate?.let {
            parcel.writeInt(1)
            parcel.writeFloat(gstRate!!)
        } ?: run { parcel.writeInt(0) }
        parcel.writeString(productImage)
        parcel.writeString(colors)
        parcel.writeString(size)
    }

    /**
     * Overrides the data class toString and labels quantity as qty, matching its JSON key.
     */
    override fun toString(): String {
        return "ProductDetail(productId=$productId, " +
                "amount=$amount, " +
                "productAmount=$productAmount, " +
                "name=$name, " +
                "qty=$quantity, " +
                "sellingPrice=$sellingPrice, " +
                "total=$total, " +
                "gstSlabs=$gstSlabs, " +
                "gstRate=$gstRate, " +
                "productImage=$productImage, " +
                "colors=$colors, " +
                "size=$size" +
                ")"
    }

    class ProductDetailCreator: Parcelable.Creator<ProductDetail> {
        /**
         * The reads happen inside the constructor's argument list, and Kotlin evaluates arguments
         * left to right, so each read matches both the writer's sequence and the parameter order.
         * Example: quantity = 3 was written as 1 then 3, so the flag test passes and readInt gives
         * 3. If quantity was null, only 0 was written, and the next read is sellingPrice's flag.
         */
        override fun createFromParcel(parcel: Parcel): ProductDetail {
            return ProductDetail(
                parcel.readString(),
                if(parcel.readInt()!=0) parcel.readFloat() else null,
                if(parcel.readInt()!=0) parcel.readFloat() else null,
                parcel.readString(),
                if(parcel.readInt()!=0) parcel.readInt() else null,
                if(parcel.readInt()!=0) parcel.readFloat() else null,
                if(parcel.readInt()!=0) parcel.readFloat() else null,
                parcel.readString(),
                if(parcel.readInt()!=0) parcel.readFloat() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Gives Android a null-filled array of the requested length.
         */
        override fun newArray(size: Int): Array<ProductDetail?> = arrayOfNulls(size)
    }
}
