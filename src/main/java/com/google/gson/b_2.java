/*
 * Wraps one Gson instance, created with the object and reused by both methods.
 */
package com.google.gson;

/** The app's shrunk Gson: g() writes JSON, b() reads it, both with a default Gson. */
public final class b_2 {

    private final Gson gson = new Gson();

    /** fromJson: the JSON text read into an object of the class; null for null text. */
    public <T> T b(Class<T> classOfT, String json) {
        return gson.fromJson(json, classOfT);
    }

    /** toJson */
    public String g(Object src) {
        // A null src gives the text "null".
        return gson.toJson(src);
    }
}
