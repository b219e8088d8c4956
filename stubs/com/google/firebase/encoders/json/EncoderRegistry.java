package com.google.firebase.encoders.json;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Firebase's JSON encoder configuration (not served here): the encoders by type. */
public class EncoderRegistry {
    public final Map<Class<?>, Object> objectEncoders = new HashMap<>();
    public final Map<Class<?>, Object> valueEncoders = new HashMap<>();
    public Object fallbackEncoder;
    public boolean ignoreNullValues;
}
