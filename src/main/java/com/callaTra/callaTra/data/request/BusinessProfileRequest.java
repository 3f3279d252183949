/*
 * Gson request body that sends a merchant's whole business profile at once. It carries the GST,
 * delivery, VPA and payment-mode fields that GstRequest, DeliveryRequest, VpaGstRequest and
 * VpaPaymentRequest send separately, under the same JSON keys, plus profile image, name, email,
 * location and pin code. @SerializedName maps each camelCase field to its snake_case key. There
 * are no accessors, so the values reach JSON only through Gson's reflective field access.
 */
package com.callaTra.callaTra.data.request;

import java.util.List;

/**
 * isApplyGst and isApplyDeliveryCharge are boxed, as in GstRequest and DeliveryRequest: null leaves
 * the merchant's setting as it is, since Gson omits null fields.
 */
public final class BusinessProfileRequest {
    @com.google.gson.annotations.SerializedName("business_location")
    private String businessLocation;
    @com.google.gson.annotations.SerializedName("business_name")
    private String businessName;
    @com.google.gson.annotations.SerializedName("delivery_amount_below")
    private Integer deliveryAmountBelow;
    @com.google.gson.annotations.SerializedName("delivery_charges")
    private Integer deliveryCharges;
    @com.google.gson.annotations.SerializedName("delivery_type")
    private String deliveryType;
    @com.google.gson.annotations.SerializedName("email_id")
    private String emailId;
    @com.google.gson.annotations.SerializedName("gst_no")
    private String gstNo;
    /**
     * The rate and slabs are strings, so they are written as JSON strings, not numbers.
     */
    @com.google.gson.annotations.SerializedName("gst_rate")
    private String gstRate;
    @com.google.gson.annotations.SerializedName("gst_slabs")
    private String gstSlabs;
    @com.google.gson.annotations.SerializedName("is_apply_delivery_charge")
    private Boolean isApplyDeliveryCharge;
    @com.google.gson.annotations.SerializedName("is_apply_gst")
    private Boolean isApplyGst;
    /**
     * The list is written as a JSON array under the singular key payment_mode.
     */
    @com.google.gson.annotations.SerializedName("payment_mode")
    private List<String> paymentModes;
    @com.google.gson.annotations.SerializedName("pin_code")
    private Integer pinCode;
    @com.google.gson.annotations.SerializedName("profile_image")
    private String profileImage;
    @com.google.gson.annotations.SerializedName("vpa")
    private String vpa;

    /**
     * The parameter order differs from the field order, and several neighbours are Strings, so
     * swapping arguments such as gstRate and gstSlabs, or businessName and emailId, still compiles
     * and sends wrong values.
     */
    public BusinessProfileRequest(String profileImage, String businessName, String emailId, String vpa, String gstNo, String businessLocation, Integer pinCode, List<String> paymentModes, Boolean isApplyGst, String gstRate, String gstSlabs, Boolean isApplyDeliveryCharge, String deliveryType, Integer deliveryCharges, Integer deliveryAmountBelow) {
        this.profileImage = profileImage;
        this.businessName = businessName;
        this.emailId = emailId;
        this.vpa = vpa;
        this.gstNo = gstNo;
        this.businessLocation = businessLocation;
        this.pinCode = pinCode;
        this.paymentModes = paymentModes;
        this.isApplyGst = isApplyGst;
        this.gstRate = gstRate;
        this.gstSlabs = gstSlabs;
        this.isApplyDeliveryCharge = isApplyDeliveryCharge;
        this.deliveryType = deliveryType;
        this.deliveryCharges = deliveryCharges;
        this.deliveryAmountBelow = deliveryAmountBelow;
    }

}
