/*
 * Holds a screen's loading flag, error text, selected index, favorite flag and last-update time on
 * top of BaseState. The masked constructor lets a caller take the default for any field, and the
 * no-argument constructor takes every default. Only the error text can change afterwards, through
 * setMessage; the other fields are final.
 */
package com.callaTra.callaTra.landing.items.state;

import com.callaTra.callaTra.base.BaseState;

public final class ItemScreenState extends BaseState{

    private  String error;
    private final boolean loading;
    /**
     * An Integer rather than an int, so null means no index.
     */
    private final Integer selectedIndex;
    private final boolean isFavorite;
    private final long lastUpdated;

    public ItemScreenState(boolean loading, String error, Integer selectedIndex, boolean isFavorite, long lastUpdated, int defaults) {
        // Each set bit in defaults replaces the matching argument with its default value.
        this.loading = (defaults & 1) != 0 ? false : loading;
        // Bits map to fields in argument order, not in the order the fields are declared: 1
        // loading, 2 error, 4 selectedIndex, 8 isFavorite, 16 lastUpdated.
        this.error = (defaults & 2) != 0 ? null : error;
        this.selectedIndex = (defaults & 4) != 0 ? null : selectedIndex;
        this.isFavorite = (defaults & 8) != 0 ? false : isFavorite;
        this.lastUpdated = (defaults & 0x10) != 0 ? 0L : lastUpdated;
    }

    public ItemScreenState() {
        // 31 sets all five bits, so every field takes its default and the arguments are ignored.
        this(false, null, null, false, 0, 31);
    }
    public boolean isLoading() {
        return loading;
    }

    /**
     * Returns selectedIndex, which can be null.
     */
    public Integer getCount() {
        return selectedIndex;
    }

    public boolean isEnabled() {
        return isFavorite;
    }

    /**
     * Same value as isEnabled; both read isFavorite.
     */
    public boolean getEnabled() {
        return isFavorite;
    }

    public long getTimestamp() {
        return lastUpdated;
    }

    public String getMessage() {
        return error;
    }

    public void setMessage(String message) {
        this.error = message;
    }


}
