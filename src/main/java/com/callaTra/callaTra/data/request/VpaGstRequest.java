/*
 * Gson body that carries a VPA and a GST number under vpa and gst_no; the no-arg constructor
 * leaves both null.
 */
package com.callaTra.callaTra.data.request;

public final class VpaGstRequest {

    @com.google.gson.annotations.SerializedName("gst_no")
    private String gstNo;

    @com.google.gson.annotations.SerializedName("vpa")
    private String vpa;


    public VpaGstRequest(String vpa, String gstNo) {
        this.vpa = vpa;
        this.gstNo = gstNo;
    }

    public VpaGstRequest() {
        this.vpa = null;
        this.gstNo = null;
    }
}
