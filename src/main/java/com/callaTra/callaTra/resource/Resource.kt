/*
 * Models an async result as one of three closed cases: loading, success with data, or failure with
 * a throwable. Each case hand-writes value equality. Loading compares its flag, Success compares
 * its data (null-safe) and Failure compares its exception. Instances of different cases never
 * compare equal.
 */
package com.callaTra.callaTra.resource

sealed class Resource<out T> {
	class Loading<out T : Any?>(private val isLoading: Boolean = true) :
		Resource<T>() {
		override fun toString() = "Loading(isLoading=$isLoading)"

		/**
		 * Mirrors equals on isLoading. For example, two default Loading() instances are equal and
		 * both hash to 1.
		 */
		override fun hashCode() = if (isLoading) 1 else 0

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Loading<*>) return false
			if (isLoading != other.isLoading) return false

			return true
		}
	}

	class Success<out T : Any?>(val data: T) : Resource<T>() {
		override fun toString() = "Success(data=$data)"

		/**
		 * Null data hashes to 0, which stays consistent with equals treating two Success(null)
		 * values as equal.
		 */
		override fun hashCode() = data?.hashCode() ?: 0

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Success<*>) return false
			if (data != other.data) return false

			return true
		}
	}

	class Failure<out T : Any?>(val exception: Throwable) :
		Resource<T>() {
		override fun toString() = "Failure(ex=$exception)"

		override fun hashCode() = exception.hashCode()

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Failure<*>) return false
			// Throwable keeps Object's identity equals, so unless a subclass overrides it, two
			// Failures match only when they hold the same exception object.
			if (exception != other.exception) return false

			return true
		}
	}
}
