/*
 * Callback interface that gives its implementer a single boolean filter value.
 */
package com.callaTra.callaTra.h.listener;

public interface OnFilterChangedListener {
     void onFilterChanged(boolean filter);


}
