/*
 * Gson body for delivery settings alone, using the four delivery keys that BusinessProfileRequest
 * also sends. Every field is boxed, so each one can be null independently.
 */
package com.callaTra.callaTra.data.request;

public final class DeliveryRequest {

    @com.google.gson.annotations.SerializedName("delivery_amount_below")
    private Integer deliveryAmountBelow;

    @com.google.gson.annotations.SerializedName("delivery_charges")
    private Integer deliveryCharges;

    @com.google.gson.annotations.SerializedName("delivery_type")
    private String deliveryType;

    @com.google.gson.annotations.SerializedName("is_apply_delivery_charge")
    private Boolean isApplyDeliveryCharge;



    public DeliveryRequest(Boolean isApplyDeliveryCharge, String deliveryType, Integer deliveryCharges, Integer deliveryAmountBelow) {
        this.isApplyDeliveryCharge = isApplyDeliveryCharge;
        this.deliveryType = deliveryType;
        this.deliveryCharges = deliveryCharges;
        this.deliveryAmountBelow = deliveryAmountBelow;
    }

    /**
     * Nulls every field, so the resulting body carries none of the delivery keys.
     */
    public DeliveryRequest() {
        this.isApplyDeliveryCharge = null;
        this.deliveryType = null;
        this.deliveryCharges = null;
        this.deliveryAmountBelow = null;
    }
}
