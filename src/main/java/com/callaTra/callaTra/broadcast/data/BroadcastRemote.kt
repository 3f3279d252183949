/*
 * Wraps each ApiService call for broadcast templates and image uploads in a Result. A returned
 * body becomes Result.Success and any thrown Exception becomes Result.Failure, so callers get a
 * value instead of an exception. The class keeps no state besides the injected service.
 */
package com.callaTra.callaTra.broadcast.data

import com.callaTra.callaTra.remote.RemoteSource
import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.data.ApiService
import com.callaTra.callaTra.data.item.dto.ImageDto
import com.callaTra.callaTra.data.template.Template
import com.callaTra.callaTra.data.template.TemplateGroups
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class BroadcastRemote(
    private val webservice: ApiService
) : RemoteSource {

    override suspend fun uploadImage(fileName: String, filePath: String): Result<ImageDto> {
        return try {
            // File(filePath) does not check that the file exists, because the file is only read
            // when the request body is written.
            val file = File(filePath)
            val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
            // The multipart field is named "file", and fileName is the name sent to the server,
            // not the name on disk.
            val body = MultipartBody.Part.createFormData("file", fileName, requestFile)

            val response = webservice.uploadProductImage(body)
            Result.Success(response)
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    override suspend fun updateTemplate(
        templateId: Int,
        template: Template
    ): Result<TemplateGroups> {
        return try {
            val response = webservice.updateBroadcastTemplate(templateId, template)
            Result.Success(response)
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    override suspend fun deleteTemplate(templateId: Int): Result<String> {
        return try {
            val response = webservice.deleteBroadcastTemplate(templateId)
            Result.Success(response)
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    override suspend fun getTemplates(): Result<TemplateGroups> {
        return try {
            val response = webservice.getBroadcastTemplates()
            Result.Success(response)
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }

    override suspend fun addTemplate(template: Template): Result<String> {
        return try {
            val response = webservice.createBroadcastTemplate(template)
            Result.Success(response)
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }
}
