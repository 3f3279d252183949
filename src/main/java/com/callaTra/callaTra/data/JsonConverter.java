package com.callaTra.callaTra.data;

import com.google.gson.Gson;
import com.google.gson.internal.u;
import com.google.gson.l;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Parse methods and serializeJsonObject turn null input into null output; the two list serializers
 * have no null check of their own.
 */
public final class JsonConverter {
    public String serializeStringList(List<String> params) {
        Type type = new StringListSerializer().d();
        return new Gson().i(params, type);
    }

    public String serializeStringArrayList(ArrayList<String> params) {
        Type type = new StringArrayListSerializer().d();
        return new Gson().i(params, type);
    }

    /**
     * Uses the object's own toString rather than a Gson instance.
     */
    public String serializeJsonObject(l params) {
        return params != null ? params.toString() : null;
    }

    public List<String> parseStringList(String value) {
        Type type = new StringListParser().d();
        return value == null ? null : (List<String>) new Gson().c(value, type);
    }

    public ArrayList<String> parseStringArrayList(String paramString)  {
        Type type = new StringArrayListParser().d();
        return paramString == null ? null : (ArrayList<String>) new Gson().c(paramString, type);
    }

    public l parseJsonObject(String params) {
        return params == null ? null : (l) u.b(l.class).cast(new Gson().c(params, l.class));
    }
}
