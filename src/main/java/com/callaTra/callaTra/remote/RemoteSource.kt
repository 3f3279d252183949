package com.callaTra.callaTra.remote;

import com.callaTra.callaTra.api.Result;
import com.callaTra.callaTra.data.template.Template;
import com.callaTra.callaTra.data.template.TemplateGroups;
import com.callaTra.callaTra.data.item.dto.ImageDto;

/**
 * Each method is a suspend function whose final Result is its return value.
 */
public interface RemoteSource {
    suspend fun updateTemplate(templateId: Int, template: Template): Result<TemplateGroups>

    suspend fun addTemplate(template: Template): Result<String>

    suspend fun deleteTemplate(templateId: Int): Result<String>

    /**
     * The file name is sent with the file at filePath, so the upload need not keep the name on disk.
     */
    suspend fun uploadImage(fileName: String, filePath: String): Result<ImageDto>

    suspend fun getTemplates(): Result<TemplateGroups>
}
