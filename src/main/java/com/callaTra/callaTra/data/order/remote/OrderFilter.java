/*
 * Gson body for a paged order request. The dates serialize as from_date and to_date, and paging
 * serializes as skip and limit. Under Gson's default settings, fields left null are omitted from
 * the JSON.
 */
package com.callaTra.callaTra.data.order.remote;

import com.google.gson.annotations.SerializedName;

public final class OrderFilter {

    @SerializedName("from_date")
    private Long fromDate;

    @SerializedName("to_date")
    private Long toDate;

    @SerializedName("skip")
    private Integer skip;

    @SerializedName("limit")
    private Integer limit;

    public final Integer getLimit() {
        return limit;
    }

    public final Integer getSkip() {
        return skip;
    }

    public final void setLimit(Integer limit) {
        this.limit = limit;
    }

    public final void setSkip(Integer skip) {
        this.skip = skip;
    }
}
