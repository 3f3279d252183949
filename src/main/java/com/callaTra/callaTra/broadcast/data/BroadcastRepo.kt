/*
 * Exposes the broadcast operations through FallbackSource by delegating each call to the injected
 * RemoteSource, and holds no state beyond that reference. Image uploads return the remote Result
 * unchanged. The four template methods unpack it instead: Success is rebuilt with the same data,
 * Failure with the same error, and any other Result variant becomes a Failure carrying an
 * IOException that names the operation.
 */
package com.callaTra.callaTra.broadcast.data

import com.callaTra.callaTra.remote.FallbackSource
import com.callaTra.callaTra.remote.RemoteSource
import com.callaTra.callaTra.api.Result
import com.callaTra.callaTra.data.item.dto.ImageDto
import com.callaTra.callaTra.data.template.Template
import com.callaTra.callaTra.data.template.TemplateGroups
import java.io.IOException

class BroadcastRepo(
    private val remote: RemoteSource
) : FallbackSource {

    override suspend fun uploadImage(fileName: String, filePath: String): Result<ImageDto> {
        // Unlike the template methods, this passes along any Result variant the remote returns,
        // not just Success or Failure.
        return remote.uploadImage(fileName, filePath)
    }

    override suspend fun updateTemplate(
        templateId: Int,
        template: Template
    ): Result<TemplateGroups> {
        val response = remote.updateTemplate(templateId, template)
        // The else branch maps any Result variant other than Success or Failure to a Failure, so
        // callers only ever get one of those two from this method.
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data)
            }
            is Result.Failure -> {
                Result.Failure(response.error)
            }
            else -> Result.Failure(IOException("update template failed"))
        }
    }

    override suspend fun deleteTemplate(templateId: Int): Result<String> {
        // Same mapping as updateTemplate, with the server's String response kept as the Success
        // data.
        val response = remote.deleteTemplate(templateId)
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data)
            }
            is Result.Failure -> {
                Result.Failure(response.error)
            }
            else -> Result.Failure(IOException("delete template failed"))
        }
    }

    override suspend fun getTemplates(): Result<TemplateGroups> {
        // Same mapping, applied to the full list of template groups.
        val response = remote.getTemplates()
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data)
            }
            is Result.Failure -> {
                Result.Failure(response.error)
            }
            else -> Result.Failure(IOException("Get templates failed"))
        }
    }

    override suspend fun addTemplate(template: Template): Result<String> {
        // The else message differs for each method, so the IOException shows which operation
        // returned an unexpected variant.
        val response = remote.addTemplate(template)
        return when (response) {
            is Result.Success -> {
                Result.Success(response.data)
            }
            is Result.Failure -> {
                Result.Failure(response.error)
            }
            else -> Result.Failure(IOException("add template failed"))
        }
    }
}
