package com.google.firebase.remoteconfig.internal;

import org.json.JSONObject;

/** Stand-in for Firebase remote config's cache of one config set (not served here). */
public class ConfigCache {
    public JSONObject configs;
}
