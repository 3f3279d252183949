/*
 * Gson TypeToken that captures ArrayList<String> for JsonConverter.serializeStringArrayList.
 */
package com.callaTra.callaTra.data;

import java.util.ArrayList;

public final class StringArrayListSerializer extends com.google.gson.reflect.TypeToken<ArrayList<String>> {
    StringArrayListSerializer() {
    }
}
