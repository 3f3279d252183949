package com.callaTra.callaTra.broadcast.viewmodel;

import com.callaTra.callaTra.base.BaseState;
import com.callaTra.callaTra.data.template.TemplateGroups;

public final class FlagState extends BaseState {
    private String label;
    private boolean enabled;
    private String message;

    public FlagState() {
        // Mask 15 applies every default, which gives a disabled state with no message or label.
        this(false, null, null, null, 15);
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /** The error of a failed add, update or upload, or null. */
    public final String getMessage() {
        return this.message;
    }

    /** Never null: the screen looks for words in it. */
    public final String getLabel() {
        return this.label == null ? "" : this.label;
    }

    // Each set bit of mask makes the matching argument fall back to its default.
    public FlagState(boolean enabled, String msg, String label, TemplateGroups data, int mask) {
        // Bit 1 resets enabled to false, bit 2 msg and bit 4 label to null. data is not stored.
        enabled = (mask & 1) != 0 ? false : enabled;
        msg = (mask & 2) != 0 ? null : msg;
        label = (mask & 4) != 0 ? null : label;
        this.enabled = enabled;
        this.message = msg;
        this.label = label;
    }
}
