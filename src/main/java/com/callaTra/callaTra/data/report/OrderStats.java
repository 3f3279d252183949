/*
 * Value holder for four order counts, with getters and setters, equals and hashCode over all four
 * counts, and a readable toString. The mask constructor lets a caller zero chosen counts. The
 * no-argument constructor calls it with mask 15 so every count starts at zero.
 */
package com.callaTra.callaTra.data.report;

public final class OrderStats {

    private int newOrders;
    private int activeOrders;
    private int completeOrders;

    private int totalOrders;

    public final int getNewOrders() {
        return this.newOrders;
    }

    public final void setNewOrders(int newOrders) {
        this.newOrders = newOrders;
    }

    public final int getActiveOrders() {
        return this.activeOrders;
    }

    public final void setActiveOrders(int activeOrders) {
        this.activeOrders = activeOrders;
    }

    public final int getCompleteOrders() {
        return this.completeOrders;
    }

    public final void setCompleteOrders(int completeOrders) {
        this.completeOrders = completeOrders;
    }

    public final int getTotalOrders() {
        return this.totalOrders;
    }

    public final void setTotalOrders(int totalOrders) {
        this.totalOrders = totalOrders;
    }

    // Each set bit of defaultsMask replaces the matching argument with 0
    public OrderStats(int newOrders, int activeOrders, int completeOrders, int totalOrders, int defaultsMask) {
        // For example, mask 5 (bits 1 and 4) zeroes newOrders and completeOrders and keeps the
        // given active and total counts.
        newOrders = (defaultsMask & 1) != 0 ? 0 : newOrders;
        activeOrders = (defaultsMask & 2) != 0 ? 0 : activeOrders;
        completeOrders = (defaultsMask & 4) != 0 ? 0 : completeOrders;
        totalOrders = (defaultsMask & 8) != 0 ? 0 : totalOrders;
        this.newOrders = newOrders;
        this.activeOrders = activeOrders;
        this.completeOrders = completeOrders;
        this.totalOrders = totalOrders;
    }

    public OrderStats() {
        this(0, 0, 0, 0, 15);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("OrderStats(newOrders=").append(this.newOrders).append(", activeOrders=").append(this.activeOrders).append(", completeOrders=").append(this.completeOrders).append(", totalOrders=");
        builder.append(this.totalOrders).append(")");
        return builder.toString();
    }

    public int hashCode() {
        // Folds the counts with multiplier 31 in field order. For example, (1, 2, 3, 4) gives
        // ((1*31+2)*31+3)*31+4 = 31810; large counts wrap silently in int arithmetic.
        int result = this.newOrders;
        result = result * 31 + this.activeOrders;
        result = result * 31 + this.completeOrders;
        return result * 31 + this.totalOrders;
    }

    public boolean equals(Object other) {
        // The same reference is equal at once. Otherwise, null or a non-OrderStats argument is
        // unequal, and an OrderStats is equal only when all four counts match, which keeps equals
        // consistent with hashCode.
        if (this != other) {
            if (other instanceof OrderStats) {
                OrderStats stats = (OrderStats)other;
                if (this.newOrders == stats.newOrders && this.activeOrders == stats.activeOrders && this.completeOrders == stats.completeOrders && this.totalOrders == stats.totalOrders) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
