package com.google.firebase.remoteconfig.interop.rollouts;

import java.util.Set;

/** Stand-in for Firebase remote config's rollouts state (not served here): the rollout assignments. */
public class RolloutsState {
    public final Set<?> rolloutAssignments;

    public RolloutsState(Set<?> rolloutAssignments) {
        this.rolloutAssignments = rolloutAssignments;
    }
}
