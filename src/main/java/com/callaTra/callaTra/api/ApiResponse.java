/*
 * Gson-mapped envelope for server replies: each field is filled from the JSON key named in its
 * SerializedName, with result_data becoming the typed payload T. Only getters exist, so the values
 * come from deserialization alone.
 */
package com.callaTra.callaTra.api;

import com.google.gson.annotations.SerializedName;

public class ApiResponse<T> {

    @SerializedName("message")
    private String message;

    @SerializedName("result_data")
    private T data;

    @SerializedName("result_status")
    private String resultStatus;

    @SerializedName("result_message")
    private String resultMessage;


    public final T getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getResultMessage() {
        return this.resultMessage;
    }

    public final String getResultStatus() {
        return this.resultStatus;
    }
}
