/*
 * Mutable holder of a start time and an end time as longs, with getters, setters and a toString.
 * The constructor takes the start first, and nothing checks that start is at or before end.
 */
package com.callaTra.callaTra.i.model;

import app.text.StringHelper;

public final class TimeRangeFilter {
    private long endTime;
    private long startTime;

    public TimeRangeFilter(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }
    public String toString() {
        // The result looks like "Filter(startTime=5, endTime=9)".
        return StringHelper.newBuilderWith("Filter(startTime=").append(this.startTime).append(", endTime=").append(this.endTime).append(')').toString();
    }

}
