package com.callaTra.callaTra.broadcast.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.base.BaseViewModel
import com.callaTra.callaTra.broadcast.di.BroadcastModule
import com.callaTra.callaTra.coroutines.DispatcherProvider
import com.callaTra.callaTra.data.template.Template
import com.callaTra.callaTra.remote.FallbackSource
import e.b.a.b.c.f.e_2

/**
 * Holds a single FlagState; every emit replaces the whole state, so a result clears the loading
 * flag.
 */
class BroadcastViewmodel(private val broadcastRepo: FallbackSource, dispatcher: DispatcherProvider) : BaseViewModel(dispatcher) {

    private val state = MutableLiveData<FlagState>()

    init {
        state.value = FlagState()
    }

    val liveState: LiveData<FlagState> @JvmName("getLiveState")get() = state
    val mutableState get() = state

    fun addTemplate(message: String, title: String, imageUrl: String?) {
        // Loading is emitted before the task starts, so the UI reflects it immediately.
        emitState(state, FlagState(isLoading = true))
        launchTask {
            // The upload finishes before the template is built, so the stored URL is the remote
            // one; a null imageUrl skips the upload.
            val url = imageUrl?.let { uploadImage(it) }
            val object_template = Template()
            object_template.template = message
            object_template.title = title
            object_template.imageUrl = url

            val response = broadcastRepo.insertTemplate(object_template)

            when(response){
                is Result.Success -> {
                    emitState(state, FlagState(message = "Template added"))
                }
                is Result.Failure -> {
                    emitState(state, FlagState(error = response.error.message))
                }
            }
        }
    }


    fun updateTemplate(message: String, title: String, imageUrl: String?, uploadImage: Boolean, id: Int){
        emitState(state, FlagState(isLoading = true))
        launchTask {

            var url: String? = null

            // Only upload when a new local image was picked; otherwise keep the given URL
            if(!uploadImage){
                url = imageUrl
            }else{
                // With uploadImage true but imageUrl null, url stays null.
                imageUrl?.let { url = uploadImage(it)}
            }

            val object_template = Template()
            object_template.template = message
            object_template.title = title
            object_template.imageUrl = url

            when(val response = broadcastRepo.updateTemplate(id, object_template)){

                is Result.Success -> {
                    emitState(state, FlagState(message = "Template added"))
                }
                is Result.Failure -> {
                    emitState(state, FlagState(error = response.error.message))
                }
            }
        }
    }


    // Uploads the image under its file name and returns the remote URL, or null on failure
    suspend fun uploadImage(uri: String): String? {
        val path = uri.split("/").last()
        var url: String? = null
        when(val response = broadcastRepo.uploadImageFile(path, uri)) {

            is Result.Success -> {
                url = response.data.imageUrl
            }
            is Result.Failure -> {
                // The error goes to the state, and the caller receives null.
                emitState(state, FlagState(error = "Error while uploading image, please retry"))
            }
        }

        return url
    }

    override fun onCleared() {
        e_2.c(BroadcastModule.getBroadcastModule())
    }
}
