/*
 * Creates and edits message templates through a FallbackSource and reports each step through one
 * FlagState LiveData. Each operation first emits a loading state, then runs in launchTask, uploads
 * a picked image if needed, builds a Template and sends it to the repository. The result becomes a
 * final state holding either a success text or the error message.
 */
package com.callaTra.callaTra.broadcast.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.base.BaseViewModel
import com.callaTra.callaTra.broadcast.di.broadcastModule
import com.callaTra.callaTra.coroutines.DispatcherProvider
import com.callaTra.callaTra.data.template.Template
import com.callaTra.callaTra.remote.FallbackSource
import org.koin.core.context.unloadKoinModules

class BroadcastViewmodel(private val broadcastRepo: FallbackSource, dispatcher: DispatcherProvider) : BaseViewModel(dispatcher) {

    val state = MutableLiveData<FlagState>()

    init {
        // Seeds a default FlagState so observers get a value before any operation runs.
        state.value = FlagState()
    }

    /**
     * Both getters return the same MutableLiveData; this one only narrows the type to read-only.
     */
    val liveState: LiveData<FlagState> @JvmName("getLiveState")get() = state
    val mutableState get() = state

    fun addTemplate(message: String, title: String, imageUrl: String?) {
        emitState(state, FlagState(true, null, null, null, 0))
        launchTask {
            val url = imageUrl?.let { uploadImage(it) }
            // An upload failure has already emitted its own error state, so the task stops without
            // saving a template.
            if (imageUrl != null && url == null) return@launchTask
            val object_template = Template()
            object_template.template = message
            object_template.title = title
            object_template.imageUrl = url

            val response = broadcastRepo.addTemplate(object_template)

            when(response){
                is Result.Success -> {
                    // The success text goes in the third FlagState position and the error text in
                    // the second; the first argument is true only while work is running.
                    emitState(state, FlagState(false, null, "Template added", null, 0))
                }
                is Result.Failure -> {
                    emitState(state, FlagState(false, response.error.message, null, null, 0))
                }
            }
        }
    }


    fun updateTemplate(message: String, title: String, imageUrl: String?, uploadImage: Boolean, id: Int){
        emitState(state, FlagState(true, null, null, null, 0))
        launchTask {

            var url: String? = null

            // Only upload when a new local image was picked; otherwise keep the given URL
            if(!uploadImage){
                url = imageUrl
            }else{
                // The call resolves to the member function, because the Boolean parameter of the
                // same name cannot be invoked.
                imageUrl?.let { url = uploadImage(it)}
                if (imageUrl != null && url == null) return@launchTask
            }

            val object_template = Template()
            object_template.template = message
            object_template.title = title
            object_template.imageUrl = url

            when(val response = broadcastRepo.updateTemplate(id, object_template)){

                is Result.Success -> {
                    emitState(state, FlagState(false, null, "Template added", null, 0))
                }
                is Result.Failure -> {
                    emitState(state, FlagState(false, response.error.message, null, null, 0))
                }
            }
        }
    }


    // Uploads the image under its file name and returns the remote URL, or null on failure
    suspend fun uploadImage(uri: String): String? {
        val path = uri.split("/").last()
        var url: String? = null
        when(val response = broadcastRepo.uploadImage(path, uri)) {

            is Result.Success -> {
                url = response.data.imageUrl
            }
            is Result.Failure -> {
                emitState(state, FlagState(false, "Error while uploading image, please retry", null, null, 0))
            }
        }

        return url
    }

    override fun onCleared() {
        // Unloads the broadcast Koin module when this ViewModel is cleared.
        unloadKoinModules(broadcastModule)
    }
}
