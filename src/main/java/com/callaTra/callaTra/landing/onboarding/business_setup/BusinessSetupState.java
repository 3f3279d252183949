/*
 * Holds a business setup step's active, loading and favorite flags, error text and last-update
 * time on top of BaseState. The masked constructor swaps any argument for its default, and the
 * no-argument constructor defaults them all. The error text is the only field that can change:
 * setMessage replaces it and clearMessage nulls it. Several getters are paired aliases over the
 * same field.
 */
package com.callaTra.callaTra.landing.onboarding.business_setup;

import com.callaTra.callaTra.base.BaseState;

public final class BusinessSetupState extends BaseState{
    private String error;
    private final boolean active;
    private final boolean loading;
    private final boolean isFavorite;
    private final long lastUpdated;

    public BusinessSetupState(boolean active, String error, boolean loading, boolean isFavorite, long lastUpdated, int defaults) {
        // Each set bit in defaults replaces the matching argument with its default value.
        this.active = (defaults & 1) != 0 ? false : active;
        // Bits: 1 active, 2 error, 4 loading, 8 isFavorite, 16 lastUpdated; for example, defaults
        // 6 nulls error and clears loading while keeping the other three fields.
        this.error = (defaults & 2) != 0 ? null : error;
        this.loading = (defaults & 4) != 0 ? false : loading;
        this.isFavorite = (defaults & 8) != 0 ? false : isFavorite;
        this.lastUpdated = (defaults & 0x10) != 0 ? 0L : lastUpdated;
    }

    public BusinessSetupState() {
        this(false, null, false, false, 0,31);
    }
    public String getError() {
        return error;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    /**
     * Returns isFavorite, the same as isFavorite().
     */
    public boolean isEnabled() {
        return isFavorite;
    }

    /**
     * Returns lastUpdated, the same as getLastUpdated().
     */
    public long getTimestamp() {
        return lastUpdated;
    }

    /**
     * Returns error, the same as getError().
     */
    public String getMessage() {
        return error;
    }

    public void setMessage(String message) {
        this.error = message;
    }

    /**
     * The argument is ignored; error always becomes null.
     */
    public void clearMessage(String message) {
        this.error = null;
    }

}
