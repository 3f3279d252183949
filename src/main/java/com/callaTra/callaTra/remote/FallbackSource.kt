/*
 * Template calls against the server. Add and delete resolve to a String, update and fetch resolve
 * to TemplateGroups, and the image upload resolves to an ImageDto.
 */
package com.callaTra.callaTra.remote;

import com.callaTra.callaTra.api.Result;
import com.callaTra.callaTra.data.template.Template;
import com.callaTra.callaTra.data.template.TemplateGroups;
import com.callaTra.callaTra.data.item.dto.ImageDto;

/**
 * Declares the same five operations and result types as RemoteSource, as suspend functions.
 */
public interface FallbackSource {
    suspend fun addTemplate(template: Template): Result<String>

    /**
     * Takes the numeric template id with the Template body. The Result carries template groups
     * rather than the single template.
     */
    suspend fun updateTemplate(templateId: Int, template: Template): Result<TemplateGroups>

    suspend fun getTemplates(): Result<TemplateGroups>

    suspend fun deleteTemplate(templateId: Int): Result<String>

    suspend fun uploadImage(fileName: String, filePath: String): Result<ImageDto>
}
