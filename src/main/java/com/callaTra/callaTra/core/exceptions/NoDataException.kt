/*
 * Subclasses Throwable, not Exception, so catch blocks for Exception don't catch it.
 */
package com.callaTra.callaTra.core.exceptions

data class NoDataException(val msg: String = ""):Throwable(msg)
