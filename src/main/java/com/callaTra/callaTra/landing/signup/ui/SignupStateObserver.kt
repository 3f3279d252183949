/*
 * Prints the data of a successful Resource or the exception of a failed one, and ignores loading
 * and null values.
 */
package com.callaTra.callaTra.landing.signup.ui

import androidx.lifecycle.Observer
import com.callaTra.callaTra.resource.Resource

class SignupStateObserver<T> : Observer<T> {
    override fun onChanged(t: T) {
        // The cast throws ClassCastException if T is not a Resource.
        when(val resource = t as Resource<*>?) {
            is Resource.Loading -> {

            }
            is Resource.Success -> {
                println(resource.data)
            }
            is Resource.Failure -> {
                println(resource.exception)
            }
            null -> {}
        }
    }
}
