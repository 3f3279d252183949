/*
 * Loads and deletes broadcast templates through BroadcastRepo and publishes each outcome as a
 * SessionState in one MutableLiveData, reachable through three getters. Each request runs inside
 * launchCoroutine and maps Result.Success or Result.Failure to a new state, and a failure carries
 * the error message. Clearing the view model unloads broadcastModule.
 */
package com.callaTra.callaTra.broadcast.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callaTra.callaTra.broadcast.data.BroadcastRepo
import com.callaTra.callaTra.broadcast.di.broadcastModule
import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.base.BaseViewModel
import com.callaTra.callaTra.coroutines.DispatcherProvider
import com.callaTra.callaTra.data.template.TemplateGroups
import org.koin.core.context.unloadKoinModules

class BroadcastMainViewModel(
        private val broadcastRepo: BroadcastRepo,
        dispatcher: DispatcherProvider
) : BaseViewModel(dispatcher) {

    // State
    private val templatesLiveData = MutableLiveData<SessionState>()

    //Live Data
    val mutableTemplates: MutableLiveData<SessionState>
        get() = templatesLiveData

    val templates: LiveData<SessionState>
        get() = templatesLiveData

    val sessionState get() = templatesLiveData

    /**
     * Seeds a default state so observers get a value before any request finishes.
     */
    init {
        templatesLiveData.setValue(SessionState())
    }

    override fun onCleared() {
        // After this, the module's definitions, including BroadcastViewmodel's, can't be resolved
        // until the module is loaded again.
        unloadKoinModules(broadcastModule)
    }

    //All Template
    fun getTemplatesRemote(businessName: String?) = launchCoroutine {
        when (val response = broadcastRepo.getTemplates()) {
            is Result.Success -> {
                val tg: TemplateGroups = response.data
                val genericTemplates = tg.genericTemplates
                // The second title's placeholder takes the business name when both are there; the
                // templates are published either way.
                if (businessName != null) {
                    // getOrNull(1) leaves a list with fewer than two entries unchanged. Example:
                    // 'Welcome to business name' with businessName 'Corner Shop' becomes 'Welcome
                    // to Corner Shop', since both the match and the replace ignore case.
                    val changeText = genericTemplates?.getOrNull(1)?.title
                    if (changeText != null && changeText.contains("Business Name", true)) {
                        val change = changeText.replace("Business Name", businessName, true)
                        // Edits the element in place inside the fetched list.
                        genericTemplates?.get(1)?.title = change
                        tg.genericTemplates = genericTemplates
                    }
                }
                templatesLiveData.updateValue(SessionState(false, null, null, tg, 0))
            }
            is Result.Failure -> {
                val e = response.error
                templatesLiveData.updateValue(SessionState(false, e.message, null, null, 0))
            }
        }
    }

    //Delete Template
    fun deleteTemplateRemote(templateId: Int) = launchCoroutine {
        // A successful delete publishes no TemplateGroups, so observers reading groups from this
        // state get null until templates are fetched again.
        when (val response = broadcastRepo.deleteTemplate(templateId)) {
            is Result.Success -> mutableTemplates.updateValue(SessionState(false, null, "Template deleted", null, 0))
            is Result.Failure -> {
                val e = response.error
                mutableTemplates.updateValue(SessionState(null, e.message, null, null, 0))
            }
        }
    }

}
