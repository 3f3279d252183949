/*
 * Converts string lists and Gson JsonObjects to JSON text and back, with a fresh Gson instance for
 * each call. List types reach Gson as TypeToken subclasses, so their String element type is kept
 * despite erasure. Every parse method, and serializeJsonObject, returns null for null input
 * without calling Gson.
 */
package com.callaTra.callaTra.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.internal.Primitives;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class JsonConverter {
    public String serializeStringList(List<String> params) {
        Type type = new StringListSerializer().getType();
        return new Gson().toJson(params, type);
    }

    public String serializeStringArrayList(ArrayList<String> params) {
        Type type = new StringArrayListSerializer().getType();
        return new Gson().toJson(params, type);
    }

    public String serializeJsonObject(JsonObject params) {
        return params != null ? params.toString() : null;
    }

    public List<String> parseStringList(String value) {
        Type type = new StringListParser().getType();
        return value == null ? null : (List<String>) new Gson().fromJson(value, type);
    }

    public ArrayList<String> parseStringArrayList(String paramString)  {
        Type type = new StringArrayListParser().getType();
        return paramString == null ? null : (ArrayList<String>) new Gson().fromJson(paramString, type);
    }

    public JsonObject parseJsonObject(String params) {
        // JsonObject is not a primitive type, so Primitives.wrap returns it unchanged and the call
        // becomes a checked cast of Gson's result.
        return params == null ? null : (JsonObject) Primitives.wrap(JsonObject.class).cast(new Gson().fromJson(params, JsonObject.class));
    }
}
