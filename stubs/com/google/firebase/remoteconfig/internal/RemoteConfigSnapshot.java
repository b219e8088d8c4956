package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;

/** Stand-in for Firebase remote config's fetched template (not served here): its version and rollouts. */
public class RemoteConfigSnapshot {
    public long templateVersion;
    public JSONArray rolloutsMetadata = new JSONArray();
}
