/*
 * Gson body that pairs a mobile number with an OTP. Both fields are primitives, so both are always
 * sent, zero included.
 */
package com.callaTra.callaTra.data.request;

public final class OtpRequest {

    @com.google.gson.annotations.SerializedName("mobile_number")
    private long mobileNumber;

    @com.google.gson.annotations.SerializedName("otp")
    private int otp;


    public OtpRequest(long mobileNumber, int otp) {
        this.mobileNumber = mobileNumber;
        this.otp = otp;
    }
}
