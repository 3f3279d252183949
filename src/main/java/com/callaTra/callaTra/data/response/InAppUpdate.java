/*
 * Gson-mapped holder for the in_app_update JSON value.
 */
package com.callaTra.callaTra.data.response;

import com.google.gson.annotations.SerializedName;

public final class InAppUpdate {
    @SerializedName("in_app_update")
    private String inAppUpdate;

    /**
     * The empty default stays when the JSON lacks that key.
     */
    public InAppUpdate() {
        this.inAppUpdate = "";
    }

    public final String getInAppUpdate() {
        return this.inAppUpdate;
    }
}
