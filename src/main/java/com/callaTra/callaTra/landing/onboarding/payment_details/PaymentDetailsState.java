package com.callaTra.callaTra.landing.onboarding.payment_details;

import com.callaTra.callaTra.base.BaseState;

public final class PaymentDetailsState extends BaseState{
    private final boolean processing;
    private final boolean valid;
    private final String error;

    /**
     * Bits: 1 processing, 2 error, 4 valid.
     */
    public PaymentDetailsState(boolean processing, String error, boolean valid, int defaults) {
        // Each set bit in defaults replaces the matching argument with its default value.
        this.processing = (defaults & 1) != 0 ? false : processing;
        this.error = (defaults & 2) != 0 ? null : error;
        this.valid = (defaults & 4) != 0 ? false : valid;
    }
    public boolean isProcessing() {
        return processing;
    }
    public boolean isValid() {
        return valid;
    }
    public String getError() {
        return error;
    }
    public PaymentDetailsState() {
        // 7 covers all three fields, so both flags start false and error null.
        this(false, null, false, 7);
    }
}
