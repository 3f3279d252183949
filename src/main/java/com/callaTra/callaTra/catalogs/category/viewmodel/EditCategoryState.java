/*
 * Immutable state for editing a category: a loading flag, a message, and completed and visible
 * flags. Each can be replaced by a default through a bit mask. For the message, the default is the
 * defaultMessage argument rather than null.
 */
package com.callaTra.callaTra.catalogs.category.viewmodel;

import org.jetbrains.annotations.Nullable;

import com.callaTra.callaTra.base.BaseState;

public final class EditCategoryState extends BaseState {
    private final boolean isLoading;
    @Nullable
    private final String message;
    private final boolean isCompleted;
    private final boolean isVisible;

    public EditCategoryState(boolean loading, @Nullable String text, @Nullable String defaultMessage, boolean completed, boolean visible, int defaults) {
        // Each set bit of the mask selects the default value of its parameter
        boolean loadingValue = (defaults & 1) != 0 ? false : loading;
        // Bit 4 does not null the message; it selects defaultMessage over text. With mask 31 and
        // both strings null, as in the no-argument constructor, the message ends up null.
        int messageDefault = defaults & 4;
        boolean completedValue = (defaults & 8) != 0 ? false : completed;
        boolean visibleValue = (defaults & 0x10) != 0 ? false : visible;
        this.isLoading = loadingValue;
        this.message = messageDefault != 0 ? defaultMessage : text;
        this.isCompleted = completedValue;
        this.isVisible = visibleValue;
    }

    public final boolean isCompleted() {
        return this.isCompleted;
    }

    /** Set when the rename waits for the user's confirmation. */
    public final boolean isEnabled() {
        // Reads the same completed field as isCompleted, so the two getters always return the same
        // value.
        return this.isCompleted;
    }

    public final boolean isVisible() {
        return this.isVisible;
    }

    public final boolean isLoading() {
        return this.isLoading;
    }

    @Nullable
    public final String getMessage() {
        return this.message;
    }

    public EditCategoryState() {
        this(false, null, null, false, false, 31);
    }
}
