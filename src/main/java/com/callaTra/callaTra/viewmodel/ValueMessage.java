package com.callaTra.callaTra.viewmodel;

import com.callaTra.callaTra.base.BaseState;

public final class ValueMessage extends BaseState {

    private final Object value;

    public final Object getValue() {
        return this.value;
    }

    private final String message;

    public final String getMessage() {
        return this.message;
    }

    public ValueMessage() {
        // Mask 15 sets all four default bits, leaving value and message null.
        this(false, null, null, null, 15);
    }

    /**
     * Bit 4 nulls value and bit 8 nulls message, whatever was passed. For example, mask 4 keeps
     * message but drops value.
     */
    public ValueMessage(boolean success, String error, Object value, String message, int mask) {
        value = (mask & 4) != 0 ? null : value;
        message = (mask & 8) != 0 ? null : message;
        this.value = value;
        this.message = message;
    }
}
