/*
 * Final IOException subtype with no members of its own, so only its type sets it apart from other
 * I/O errors.
 */
package com.callaTra.callaTra.catalogs.product;

import java.io.IOException;

public final class ProductDeleteException extends IOException {
}
