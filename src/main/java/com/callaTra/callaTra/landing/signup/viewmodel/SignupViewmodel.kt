/*
 * Fetches configuration for signup and publishes its progress as LiveData; fetchConfig sets the
 * state to loading, collects the repository flow on the IO dispatcher, and routes its items into
 * the same state through a LiveDataEmitter, while clearing the view model unloads serviceModule.
 */
package com.callaTra.callaTra.landing.signup.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callaTra.callaTra.api.ApiResponse
import com.callaTra.callaTra.base.BaseViewModel
import com.callaTra.callaTra.coroutines.DispatcherProvider
import com.callaTra.callaTra.image.LiveDataEmitter
import com.callaTra.callaTra.landing.domain.FlowDataFetcher
import com.callaTra.callaTra.landing.domain.Sentinel
import com.callaTra.callaTra.landing.signup.di.serviceModule
import com.callaTra.callaTra.resource.Resource
import org.koin.core.context.unloadKoinModules
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class SignupViewmodel (
    private val configRepo: FlowDataFetcher,
    searchRepo: Sentinel,
    private val dispatcher: DispatcherProvider
) : BaseViewModel(dispatcher) {
    private val mutableState = MutableLiveData<Resource<Resource<ApiResponse<Any>>>>()
    val state: LiveData<Resource<Resource<ApiResponse<Any>>>> = mutableState

    override fun onCleared() {
        unloadKoinModules(serviceModule)
    }

    fun fetchConfig() {
        val currentState = mutableState.value
        // A call made while the state is Loading does nothing; any other value, including null
        // before the first call, starts a fetch.
        if (currentState !is Resource.Loading<*>) {
            // Set synchronously before launching, so an immediate second call already sees
            // Loading.
            mutableState.value = Resource.Loading(true)
            viewModelScope.launch(dispatcher.mainDispatcher) {
                // flowOn moves only the upstream fetch to IO; collection and writes into the
                // LiveData stay on the main dispatcher used by launch.
                configRepo.fetchFlowResult()
                    .flowOn(dispatcher.io())
                    .collect(
                        LiveDataEmitter(mutableState)
                    )
            }
        }
    }


}
