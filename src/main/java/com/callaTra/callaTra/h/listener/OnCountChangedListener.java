/*
 * Callback interface taking an int count and a boolean updated flag.
 */
package com.callaTra.callaTra.h.listener;

public interface OnCountChangedListener {
     void onCountChanged(int count, boolean updated);


}
