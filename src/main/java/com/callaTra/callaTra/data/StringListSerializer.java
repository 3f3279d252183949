/*
 * Gson TypeToken that captures List<? extends String> for JsonConverter.serializeStringList.
 */
package com.callaTra.callaTra.data;

import java.util.List;

public final class StringListSerializer extends com.google.gson.reflect.TypeToken<List<? extends String>> {
    StringListSerializer() {
    }
}
