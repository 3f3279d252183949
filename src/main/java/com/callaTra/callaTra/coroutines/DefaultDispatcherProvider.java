/*
 * Supplies the main and IO coroutine dispatchers from kotlinx Dispatchers. It reads each one once,
 * in the constructor, and returns that same instance on every later call.
 */
package com.callaTra.callaTra.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class DefaultDispatcherProvider implements DispatcherProvider {
    private final MainCoroutineDispatcher mainDispatcher;
    private final CoroutineDispatcher ioDispatcher;

    public DefaultDispatcherProvider() {
        // Fixed at construction, so code that needs other dispatchers, such as tests, must supply
        // a different DispatcherProvider.
        this.mainDispatcher = Dispatchers.getMain();
        this.ioDispatcher = Dispatchers.getIO();
        Dispatchers.getIO();
        Dispatchers.getDefault();
    }

    @Override
    public CoroutineDispatcher getMainDispatcher() {
        return this.mainDispatcher;
    }

    @Override
    public CoroutineDispatcher getIoDispatcher() {
        return this.ioDispatcher;
    }
}
