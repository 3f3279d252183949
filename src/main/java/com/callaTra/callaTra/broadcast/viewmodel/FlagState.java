package com.callaTra.callaTra.broadcast.viewmodel;

import com.callaTra.callaTra.base.BaseState;
import com.callaTra.callaTra.data.template.TemplateGroups;

public final class FlagState extends BaseState {
    private String label;
    private boolean enabled;

    public FlagState() {
        // Mask 15 applies every default, which gives a disabled state with no label.
        this(false, null, null, null, 15);
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /** Never null: the screen looks for words in it. */
    public final String getLabel() {
        return this.label == null ? "" : this.label;
    }

    // Each set bit of mask makes the matching argument fall back to its default.
    public FlagState(boolean enabled, String msg, String label, TemplateGroups data, int mask) {
        // Bit 1 resets enabled to false and bit 4 resets label to null. msg and data are not
        // stored.
        enabled = (mask & 1) != 0 ? false : enabled;
        label = (mask & 4) != 0 ? null : label;
        this.enabled = enabled;
        this.label = label;
    }
}
