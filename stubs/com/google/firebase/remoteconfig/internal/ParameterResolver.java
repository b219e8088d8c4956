package com.google.firebase.remoteconfig.internal;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for Firebase remote config's parameter lookup (not served here): reads a key from the
 * activated or the default config, and tells listeners which activated value was read.
 */
public class ParameterResolver {
    public final ConfigCache activatedCache;
    public final ConfigCache defaultsCache;
    public final List<Function2<JSONObject, String, ?>> listeners = new ArrayList<>();

    public ParameterResolver(ConfigCache activatedCache, ConfigCache defaultsCache) {
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
    }

    public static JSONObject getCachedConfig(ConfigCache cache) {
        return cache.configs;
    }

    public static String getString(ConfigCache cache, String key) {
        JSONObject configs = getCachedConfig(cache);
        return configs == null || !configs.has(key) ? null : configs.optString(key);
    }

    public void notifyListeners(JSONObject configs, String key) {
        if (configs == null) {
            return;
        }
        for (Function2<JSONObject, String, ?> listener : listeners) {
            listener.invoke(configs, key);
        }
    }
}
