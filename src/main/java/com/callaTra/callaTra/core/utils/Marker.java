package com.callaTra.callaTra.core.utils;

/**
 * Marker interface.
 */
public interface Marker {
}
