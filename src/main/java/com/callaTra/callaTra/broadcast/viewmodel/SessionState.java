package com.callaTra.callaTra.broadcast.viewmodel;

import com.callaTra.callaTra.base.BaseState;
import com.callaTra.callaTra.data.template.TemplateGroups;

public final class SessionState extends BaseState {
    private TemplateGroups data;
    private String token;

    public SessionState() {
        // Mask 15 sets every default bit, so this state starts with a null token and null data.
        this(null, null, null, null, 15);
    }

    public final TemplateGroups getData() {
        return this.data;
    }

    public final void setData(TemplateGroups data) {
        this.data = data;
    }

    // Each set bit of mask makes the matching argument fall back to its default.
    public SessionState(Boolean busy, String msg, String token, TemplateGroups data, int mask) {
        // Bit 4 resets token and bit 8 resets data. busy and msg are accepted but never stored.
        token = (mask & 4) != 0 ? null : token;
        data = (mask & 8) != 0 ? null : data;
        this.token = token;
        this.data = data;
    }

    /** Never null: the screen looks for words in it. */
    public final String getToken() {
        return this.token == null ? "" : this.token;
    }

    public final void clearToken(String token) {
        this.token = null;
    }
}
