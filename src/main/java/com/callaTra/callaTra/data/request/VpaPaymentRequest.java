/*
 * Gson body with a VPA and the payment modes, which are sent as a JSON array under payment_mode.
 * The no-arg constructor nulls both fields.
 */
package com.callaTra.callaTra.data.request;

import java.util.List;

public final class VpaPaymentRequest {

    @com.google.gson.annotations.SerializedName("payment_mode")
    private List<String> paymentModes;

    @com.google.gson.annotations.SerializedName("vpa")
    private String vpa;


    public VpaPaymentRequest(String vpa, List<String> paymentModes) {
        this.vpa = vpa;
        this.paymentModes = paymentModes;
    }

    public VpaPaymentRequest() {
        this.vpa = null;
        this.paymentModes = null;
    }
}
