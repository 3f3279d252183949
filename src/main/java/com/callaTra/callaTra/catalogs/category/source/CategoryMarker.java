/*
 * Declares an empty marker interface; implementing it adds no methods to a type.
 */
package com.callaTra.callaTra.catalogs.category.source;

public interface CategoryMarker {
}
