/*
 * Pairs a display name with an optional phone number, read by Gson and sent between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order, because a parcel is read back strictly in sequence.
 */
package com.callaTra.callaTra.data.contacts.local

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Contact(
    @SerializedName("name")
    val name: String?,

    @SerializedName("contact_number")
    val contactNumber: Long?
) : Parcelable {
    constructor() : this(null, null)

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) = with(parcel) {
        writeString(name)
        // A presence flag precedes the optional contact number
        if (contactNumber != null) {
            writeInt(1)
            writeLong(contactNumber)
        } else {
            writeInt(0)
        }
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Contact) return false
        return name == other.name &&
                contactNumber == other.contactNumber
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        result = 31 * result + (contactNumber?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Contact(name=$name, contactNumber=$contactNumber)"
    }

    companion object CREATOR : Parcelable.Creator<Contact> {
        override fun createFromParcel(parcel: Parcel): Contact {
            // Reads the string, then the flag, and reads the long only when the flag is non-zero;
            // a contact with a null number is written as 0 and comes back with contactNumber null.
            return Contact(
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readLong() else null
            )
        }

        override fun newArray(size: Int): Array<Contact?> {
            return arrayOfNulls(size)
        }
    }
}
