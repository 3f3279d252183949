/*
 * Models a business account as read by Gson, mixing read-only identity fields with settable shop
 * settings such as GST, payment and delivery options. Equality and hashing cover only the identity
 * and profile fields, while toString prints a short key:value summary of six of them.
 */
package com.callaTra.callaTra.data.account.model

import com.callaTra.callaTra.core.utils.Marker
import com.google.gson.annotations.SerializedName

// Only name, mobile number, catalog URL, creation time and active flag are taken
// from the arguments; the other fields start unset and are filled by Gson or setters.
class BusinessProfile(
    documentId: String?,

    @SerializedName("name")
    private val name: String,

    @SerializedName("mobile_number")
    val mobileNumber: Long,

    @SerializedName("catalog_url")
    private val catalogUrl: String,

    businessName: String?,

    profileImage: String?,

    businessLocation: String?,

    @SerializedName("created_timestamp")
    private val createdTimestamp: Long?,

    fcmToken: String?,

    @SerializedName("is_active")
    private val isActive: Boolean?,
) : Marker {
    @SerializedName("_id")
    private val documentId: String? = null

    @SerializedName("business_category")
    val businessCategory: String? = null

    @SerializedName("business_name")
    var businessName: String? = null

    @SerializedName("profile_image")
    var profileImage: String? = null

    @SerializedName("business_location")
    var businessLocation: String? = null

    @SerializedName("vpa")
    var vpa: String? = null

    @SerializedName("gst_no")
    var gstNo: String? = null

    @SerializedName("email_id")
    var emailId: String? = null

    @SerializedName("pin_code")
    var pinCode: Int? = null

    @SerializedName("payment_mode")
    var paymentMode: List<String>? = null

    @SerializedName("gst_rate")
    var gstRate: String? = null

    @SerializedName("gst_slabs")
    var gstSlabs: String? = null

    @SerializedName("delivery_type")
    var deliveryType: String? = null

    @SerializedName("delivery_charges")
    var deliveryCharges: Int? = null

    @SerializedName("delivery_amount_below")
    var deliveryAmountBelow: Int? = null

    @SerializedName("fcm_token")
    private val fcmToken: String? = null

    /**
     * Shares its state with isApplyGst below, since both read and write this one field; isApplyGst
     * has no backing field, so only this name maps to the is_apply_gst JSON key.
     */
    @SerializedName("is_apply_gst")
    var applyGst: Boolean = true

    /** applyGst under the name the GST screen uses. */
    var isApplyGst: Boolean
        get() = applyGst
        /**
         * For a property named isApplyGst, Kotlin would name the setter setApplyGst, which is the
         * same JVM name as the setter of applyGst, so the setter is renamed to avoid the clash.
         */
        @JvmName("setIsApplyGst") set(value) { applyGst = value }

    @SerializedName("is_apply_delivery_charge")
    var applyDeliveryCharge: Boolean = true

    /**
     * Compares documentId, name, mobile number, catalog URL, business name, profile image,
     * location, creation time, FCM token and active flag, and ignores the category and the GST,
     * contact, payment and delivery settings. businessName, profileImage and businessLocation are
     * settable, so changing them alters equality and the hash of an instance already held in a
     * hash-based collection.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BusinessProfile) return false

        return this.documentId == other.documentId &&
                this.name == other.name &&
                this.mobileNumber == other.mobileNumber &&
                this.catalogUrl == other.catalogUrl &&
                this.businessName == other.businessName &&
                this.profileImage == other.profileImage &&
                this.businessLocation == other.businessLocation &&
                this.createdTimestamp == other.createdTimestamp &&
                this.fcmToken == other.fcmToken &&
                this.isActive == other.isActive
    }

    override fun hashCode(): Int {
        var result = documentId?.hashCode() ?: 0
        result = 31 * result + name.hashCode()
        result = 31 * result + mobileNumber.hashCode()
        result = 31 * result + catalogUrl.hashCode()
        result = 31 * result + (businessName?.hashCode() ?: 0)
        result = 31 * result + (profileImage?.hashCode() ?: 0)
        result = 31 * result + (businessLocation?.hashCode() ?: 0)
        result = 31 * result + (createdTimestamp?.hashCode() ?: 0)
        result = 31 * result + (fcmToken?.hashCode() ?: 0)
        // isActive is nullable; the hashCode extension on a null Boolean gives 0, which matches
        // the ?: 0 used for the other nullable fields.
        result = 31 * result + (isActive.hashCode())
        return result
    }

    /**
     * Every entry, the last one included, ends with a comma; with a null documentId and name "A",
     * the text starts with "_id:null," and ends with "name:A,".
     */
    override fun toString(): String =
        buildString {
            append("_id:").append(documentId).append(',')
            append("created_timestamp:").append(createdTimestamp).append(',')
            append("fcm_token:").append(fcmToken).append(',')
            append("is_active_user:").append(isActive).append(',')
            append("mobile_number:").append(mobileNumber).append(',')
            append("name:").append(name).append(',')
        }
}
