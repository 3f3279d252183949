/*
 * Error state extending BaseState, built from an error flag, a message and an optional code.
 */
package com.callaTra.callaTra.databinding2;

import com.callaTra.callaTra.base.BaseState;

public final class ContactError extends BaseState {
    public ContactError(boolean hasError, String message) {
    }

    public ContactError(boolean hasError, String message, int errorCode) {
    }
}
