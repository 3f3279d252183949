package com.callaTra.callaTra.viewmodel;

import com.callaTra.callaTra.base.BaseState;

public final class ValueMessage extends BaseState {

    private final boolean loading;

    public final boolean isLoading() {
        return this.loading;
    }

    private final String error;

    public final String getError() {
        return this.error;
    }

    private final Object value;

    public final Object getValue() {
        return this.value;
    }

    private final String message;

    public final String getMessage() {
        return this.message;
    }

    public ValueMessage() {
        // Mask 15 sets all four default bits, leaving loading false and error, value and message
        // null.
        this(false, null, null, null, 15);
    }

    /**
     * Bit 1 clears loading, bit 2 nulls error, bit 4 value and bit 8 message, whatever was passed.
     * For example, mask 4 keeps message but drops value.
     */
    public ValueMessage(boolean loading, String error, Object value, String message, int mask) {
        this.loading = (mask & 1) != 0 ? false : loading;
        this.error = (mask & 2) != 0 ? null : error;
        value = (mask & 4) != 0 ? null : value;
        message = (mask & 8) != 0 ? null : message;
        this.value = value;
        this.message = message;
    }
}
