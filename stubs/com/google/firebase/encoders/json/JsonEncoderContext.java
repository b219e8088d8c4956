package com.google.firebase.encoders.json;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Stand-in for Firebase's JSON encoder context (not served here): writes numbers, booleans,
 * strings, maps, collections and arrays as JSON, and any other object as its string.
 */
public class JsonEncoderContext {
    public final JsonWriter jsonWriter;
    private final boolean ignoreNullValues;

    public JsonEncoderContext(Writer writer, Map<Class<?>, Object> objectEncoders, Map<Class<?>, Object> valueEncoders,
            Object fallbackEncoder, boolean ignoreNullValues) {
        // The encoder maps and the fallback encoder are dropped, so registered types go out by
        // toString; the library runs their encoders.
        this.jsonWriter = new JsonWriter(writer);
        this.ignoreNullValues = ignoreNullValues;
    }

    public JsonEncoderContext add(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value(((Boolean) value).booleanValue());
        } else if (value instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (entry.getValue() == null && ignoreNullValues) {
                    continue;
                }
                jsonWriter.name(String.valueOf(entry.getKey()));
                add(entry.getValue());
            }
            jsonWriter.endObject();
        } else if (value instanceof Collection) {
            jsonWriter.beginArray();
            for (Object item : (Collection<?>) value) {
                add(item);
            }
            jsonWriter.endArray();
        } else if (value.getClass().isArray()) {
            // Byte arrays become number arrays here; the library writes them as Base64 strings.
            jsonWriter.beginArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                add(Array.get(value, i));
            }
            jsonWriter.endArray();
        } else {
            jsonWriter.value(value.toString());
        }
        return this;
    }

    public void close() throws IOException {
        jsonWriter.flush();
    }
}
