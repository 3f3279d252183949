/*
 * Callback interface that passes two booleans, active and updated, to implementers.
 */
package com.callaTra.callaTra.h.listener;

public interface OnToggleChangedListener {
     void onToggleChanged(boolean active, boolean updated);


}
