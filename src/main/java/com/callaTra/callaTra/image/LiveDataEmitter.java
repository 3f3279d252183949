/*
 * Flow collector that pushes each emitted value into a MutableLiveData, so the latest value of a
 * flow reaches LiveData observers.
 */
package com.callaTra.callaTra.image;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class LiveDataEmitter<T> implements FlowCollector<T> {
    final MutableLiveData<T> liveData;

    public LiveDataEmitter(MutableLiveData<T> mutableLiveData) {
        this.liveData = mutableLiveData;
    }

    @Override
    public Object emit(T t, Continuation<? super Unit> continuation) {
        // setValue must be called on the main thread, so the flow has to be collected there; emit
        // returns at once without suspending.
        this.liveData.setValue(t);
        return Unit.INSTANCE;
    }
}
