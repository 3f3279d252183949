/*
 * Holds one order line (name, unit, quantity) that Gson fills from the annotated JSON keys, and
 * that can be passed between Android components as a Parcelable.
 */
package com.callaTra.callaTra.data.order.remote

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class OrderItem() : Parcelable {
    @SerializedName("order_item_name")
    private var name: String? = null
    @SerializedName("order_item_unit")
    private var unit: String? = null
    @SerializedName("order_item_qty")
    private var quantity: String? = null
    /**
     * Reads in the same order writeToParcel writes (name, quantity, unit); changing one order
     * without the other swaps field values.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        quantity = parcel.readString()
        unit = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(quantity)
        parcel.writeString(unit)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework can rebuild single items and arrays.
     */
    companion object CREATOR : Parcelable.Creator<OrderItem> {
        override fun createFromParcel(parcel: Parcel): OrderItem {
            return OrderItem(parcel)
        }

        override fun newArray(size: Int): Array<OrderItem?> {
            return arrayOfNulls(size)
        }
    }


}
