package com.callaTra.callaTra.landing.profile.state;

import com.callaTra.callaTra.base.BaseState;

public final class ProfileFormState extends BaseState{
    private final boolean loading;
    private final String message;
    private final boolean flagged;

    /**
     * Bits: 1 loading, 2 message, 4 flagged. For example, defaults 2 nulls message and keeps
     * loading and flagged.
     */
    public ProfileFormState(boolean loading, String message, boolean flagged, int defaults) {
        // Each set bit in defaults replaces the matching argument with its default value.
        this.loading = (defaults & 1) != 0 ? false : loading;
        this.message = (defaults & 2) != 0 ? null : message;
        this.flagged = (defaults & 4) != 0 ? false : flagged;
    }

    public ProfileFormState() {
        // 7 sets all three bits, so every field is defaulted.
        this(false, null, false, 7);
    }
    public boolean isLoading() {
        return loading;
    }
    public String getMessage() {
        return message;
    }

    public boolean isFlagged() {
        return flagged;
    }




}
