package com.callaTra.callaTra.remote;

import com.callaTra.callaTra.api.Result;
import com.callaTra.callaTra.data.template.Template;
import com.callaTra.callaTra.data.template.TemplateGroups;
import com.callaTra.callaTra.data.item.dto.ImageDto;

import kotlin.coroutines.Continuation;

/**
 * Declares the same five operations and result types as RemoteSource, in the same
 * continuation-passing shape.
 */
public interface FallbackSource {
    Object createTemplate(Template item, Continuation<? super Result<String>> $completion);

    Object saveTemplate(int id, Template item, Continuation<? super Result<TemplateGroups>> $completion);

    Object getTemplates(Continuation<? super Result<TemplateGroups>> $completion);

    Object deleteTemplate(int id, Continuation<? super Result<String>> $completion);

    Object fetchImage(String imageId, String mime, Continuation<? super Result<ImageDto>> $completion);
}
