/*
 * ColorStateListResolver subclass that holds one call id, stored as given with no null check.
 */
package com.rennotor.appcore.sipmanager;

import callevents.ColorStateListResolver;

public final class CallFailed extends ColorStateListResolver {
    public final String callId;

    public CallFailed(String callId) {
        this.callId = callId;
    }
}
