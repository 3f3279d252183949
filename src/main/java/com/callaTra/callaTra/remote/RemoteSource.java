package com.callaTra.callaTra.remote;

import com.callaTra.callaTra.api.Result;
import com.callaTra.callaTra.data.template.Template;
import com.callaTra.callaTra.data.template.TemplateGroups;
import com.callaTra.callaTra.data.item.dto.ImageDto;

import kotlin.coroutines.Continuation;

/**
 * Each method follows the suspend calling convention. It returns either its value or a suspension
 * marker, and the final Result arrives through the continuation.
 */
public interface RemoteSource {
    Object saveTemplate(int templateId, Template template, Continuation<? super Result<TemplateGroups>> $completion);

    Object createTemplate(Template template, Continuation<? super Result<String>> $completion);

    Object deleteTemplate(int templateId, Continuation<? super Result<String>> $completion);

    /**
     * The mime string is passed through with the image id, so the same id can be requested as
     * different types.
     */
    Object fetchImage(String imageId, String mime, Continuation<? super Result<ImageDto>> $completion);

    Object getTemplates(Continuation<? super Result<TemplateGroups>> $completion);
}
