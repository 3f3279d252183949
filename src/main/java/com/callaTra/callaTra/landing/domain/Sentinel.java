/*
 * Declares an empty interface that adds a type but no methods.
 */
package com.callaTra.callaTra.landing.domain;

public interface Sentinel {
}
