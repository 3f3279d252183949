/*
 * Empty holder for database type converters; it declares no members.
 */
package com.callaTra.callaTra.data.base.converter;

public final class Converters {

}
