package com.callaTra.callaTra.reports.viewmodel;

import com.callaTra.callaTra.base.BaseState;
import com.callaTra.callaTra.data.report.OrderStats;

public final class ResultState extends BaseState {

    private final boolean success;

    public final boolean getSuccess() {
        return this.success;
    }

    private final OrderStats detail;

    public final OrderStats getDetail() {
        return this.detail;
    }

    public ResultState() {
        // Mask 7 defaults every argument, leaving success false and detail null.
        this(false, null, null, 7);
    }

    /**
     * Each set bit replaces its argument with the default: 1 makes success false and 4 makes
     * detail null.
     */
    public ResultState(boolean success, Throwable error, OrderStats detail, int mask) {
        success = (mask & 1) != 0 ? false : success;
        OrderStats resolvedDetail = (mask & 4) != 0 ? null : detail;
        this.success = success;
        this.detail = resolvedDetail;
    }
}
