package com.callaTra.callaTra.api

sealed class Result<out T> {
    /**
     * Data may be null even on success.
     */
    data class Success<T>(val data: T?) : Result<T>()
    data class Failure<T>(val ex: Throwable) : Result<T>()
}
