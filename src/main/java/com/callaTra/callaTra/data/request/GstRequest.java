/*
 * Gson body for GST settings alone, using the same four GST keys as BusinessProfileRequest.
 */
package com.callaTra.callaTra.data.request;

public final class GstRequest {

    @com.google.gson.annotations.SerializedName("gst_no")
    private String gstNo;

    @com.google.gson.annotations.SerializedName("gst_rate")
    private String gstRate;

    @com.google.gson.annotations.SerializedName("gst_slabs")
    private String gstSlabs;

    @com.google.gson.annotations.SerializedName("is_apply_gst")
    private Boolean isApplyGst;



    public GstRequest(String gstNo, Boolean isApplyGst, String gstRate, String gstSlabs) {
        this.gstNo = gstNo;
        this.isApplyGst = isApplyGst;
        this.gstRate = gstRate;
        this.gstSlabs = gstSlabs;
    }

    /**
     * Unlike the other fields, isApplyGst defaults to true, so a request built this way still
     * sends is_apply_gst as true.
     */
    public GstRequest() {
        this.gstNo = null;
        this.isApplyGst = true;
        this.gstRate = null;
        this.gstSlabs = null;
    }
}
