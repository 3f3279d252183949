/*
 * Holds either a call's value or the Throwable that ended it.
 */
package com.callaTra.callaTra.api

sealed class Result<out T> {
    data class Success<T>(val data: T) : Result<T>()
    data class Failure<T>(val error: Throwable) : Result<T>()
}
