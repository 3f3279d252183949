/*
 * Abstraction over the coroutine dispatchers; io() is shorthand that delegates to getIoDispatcher,
 * so implementers only provide the two getters.
 */
package com.callaTra.callaTra.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

public interface DispatcherProvider {
    CoroutineDispatcher getMainDispatcher();

    CoroutineDispatcher getIoDispatcher();

    default CoroutineDispatcher io() {
        return getIoDispatcher();
    }
}
