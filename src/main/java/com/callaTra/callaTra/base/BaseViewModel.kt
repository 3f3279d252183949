package com.callaTra.callaTra.base

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.callaTra.callaTra.coroutines.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs the view models' work on the IO dispatcher and hands their states to LiveData from any
 * thread. The view models call the same two operations under several names.
 */
abstract class BaseViewModel(private val dispatcherProvider: DispatcherProvider) : ViewModel() {

    fun launch(block: suspend CoroutineScope.() -> Unit): Job =
        viewModelScope.launch(dispatcherProvider.ioDispatcher, block = block)

    fun launchRequest(block: suspend CoroutineScope.() -> Unit) = launch(block)
    fun launchCoroutine(block: suspend CoroutineScope.() -> Unit) = launch(block)
    fun launchTask(block: suspend CoroutineScope.() -> Unit) = launch(block)
    fun launchInScope(block: suspend CoroutineScope.() -> Unit) = launch(block)
    fun coroutine(block: suspend CoroutineScope.() -> Unit) = launch(block)

    /** Like launch, but an exception thrown by the block is logged instead of ending the app. */
    fun launchSafely(block: suspend CoroutineScope.() -> Unit) = launch {
        try {
            block()
        } catch (e: Exception) {
            Log.e(javaClass.simpleName, "launchSafely", e)
        }
    }

    /**
     * Sets the value at once on the main thread; from any other it is handed to the main thread,
     * in order and without one value replacing another that is still on its way.
     */
    fun <T> postState(liveData: MutableLiveData<T>, value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) liveData.value = value
        else mainHandler.post { liveData.value = value }
    }

    fun <T> updateState(liveData: MutableLiveData<T>, value: T) = postState(liveData, value)
    fun <T> setState(liveData: MutableLiveData<T>, value: T) = postState(liveData, value)
    fun <T> emitState(liveData: MutableLiveData<T>, value: T) = postState(liveData, value)
    fun <T> updateValue(liveData: MutableLiveData<T>, value: T) = postState(liveData, value)
    fun <T> updateLiveData(liveData: MutableLiveData<T>, value: T) = postState(liveData, value)
    fun <T> setDefault(liveData: MutableLiveData<T>, value: T) = postState(liveData, value)
    fun <T> setInitialValue(liveData: MutableLiveData<T>, value: T) = postState(liveData, value)

    @JvmName("updateStateOf")
    fun <T> MutableLiveData<T>.updateState(value: T) = postState(this, value)
    @JvmName("setStateOf")
    fun <T> MutableLiveData<T>.setState(value: T) = postState(this, value)
    @JvmName("updateValueOf")
    fun <T> MutableLiveData<T>.updateValue(value: T) = postState(this, value)
    fun <T> MutableLiveData<T>.publish(value: T) = postState(this, value)
    @JvmName("setDefaultOf")
    fun <T> MutableLiveData<T>.setDefault(value: T) = postState(this, value)

    /** Hooks for a screen to put its state back to the start. */
    open fun reset() {}
    open fun resetState() {}

    /** Hooks for the modules a view model loaded; run when it is cleared. */
    open fun cancelScope() {}
    open fun unloadModules() {}

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCleared() {
        super.onCleared()
        cancelScope()
        unloadModules()
    }
}
