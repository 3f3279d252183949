/*
 * Callback taking two ints, range and changed, when a template is deleted.
 */
package com.callaTra.callaTra.listeners;

public interface RangeListener {
    void onTemplateDelete(int range, int changed);
}
