package com.google.firebase.remoteconfig.interop.rollouts;

/** Stand-in for Firebase remote config's rollout assignment builder (not served here). */
public class RolloutBuilder {
    public String rolloutId;
    public String variantId;
    public String parameterKey;
    public String parameterValue;
    public long templateVersion;
    /** Bit 1: templateVersion was set. */
    public int setFlags;

    public RolloutBuilder build() {
        if (setFlags != 1 || rolloutId == null || variantId == null || parameterKey == null || parameterValue == null) {
            throw new IllegalStateException("Missing required properties of the rollout assignment");
        }
        return this;
    }
}
