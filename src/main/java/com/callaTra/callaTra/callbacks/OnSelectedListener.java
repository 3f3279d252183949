/*
 * Callback interface reporting a selection by its integer position.
 */
package com.callaTra.callaTra.callbacks;

public interface OnSelectedListener {
    void onSelected(int position);
}
