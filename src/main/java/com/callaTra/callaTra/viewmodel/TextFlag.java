/*
 * Immutable state pairing an optional text with an enabled flag, built through a mask constructor.
 */
package com.callaTra.callaTra.viewmodel;

import com.callaTra.callaTra.base.BaseState;

public final class TextFlag extends BaseState {

    private final String text;

    public final String getText() {
        return this.text;
    }

    private final boolean enabled;

    public final boolean isEnabled() {
        return this.enabled;
    }

    public TextFlag() {
        this(null, false, 3);
    }

    /**
     * Bit 1 nulls text and bit 2 clears enabled. Mask 3, used by the no-argument constructor,
     * gives null and false.
     */
    public TextFlag(String text, boolean enabled, int mask) {
        text = (mask & 1) != 0 ? null : text;
        enabled = (mask & 2) != 0 ? false : enabled;
        this.text = text;
        this.enabled = enabled;
    }
}
