package com.callaTra.callaTra.reports.viewmodel;

import com.callaTra.callaTra.base.BaseState;
import com.callaTra.callaTra.data.report.OrderStats;

public final class ResultState extends BaseState {

    private final boolean loading;

    public final boolean getLoading() {
        return this.loading;
    }

    private final OrderStats detail;

    public final OrderStats getDetail() {
        return this.detail;
    }

    public ResultState() {
        // Mask 7 defaults every argument, leaving loading false and detail null.
        this(false, null, null, 7);
    }

    /**
     * Each set bit replaces its argument with the default: 1 makes loading false and 4 makes
     * detail null.
     */
    public ResultState(boolean loading, Throwable error, OrderStats detail, int mask) {
        loading = (mask & 1) != 0 ? false : loading;
        OrderStats resolvedDetail = (mask & 4) != 0 ? null : detail;
        this.loading = loading;
        this.detail = resolvedDetail;
    }
}
