package com.callaTra.callaTra.landing.onboarding.payment_details;

import com.callaTra.callaTra.base.BaseState;

public final class PaymentDetailsState extends BaseState{
    private final boolean processing;
    private final boolean valid;

    /**
     * Bits: 1 processing, 4 valid. Bit 2 lines up with error but has no field, so it changes
     * nothing.
     */
    public PaymentDetailsState(boolean processing, String error, boolean valid, int defaults) {
        // Each set bit in defaults replaces the matching argument with its default value; error is not kept.
        this.processing = (defaults & 1) != 0 ? false : processing;

        this.valid = (defaults & 4) != 0 ? false : valid;
    }
    public boolean isProcessing() {
        return processing;
    }
    public boolean isValid() {
        return valid;
    }
    public PaymentDetailsState() {
        // 7 covers both kept fields, so both start false.
        this(false, null, false, 7);
    }
}
