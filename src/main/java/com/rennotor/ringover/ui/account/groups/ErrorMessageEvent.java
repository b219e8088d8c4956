/*
 * TeamUserGroupsEvent carrying a message string, which is passed to Intrinsics.l with its name
 * before it is stored.
 */
package com.rennotor.ringover.ui.account.groups;

import e7.Intrinsics;

public final class ErrorMessageEvent extends TeamUserGroupsEvent {
    public final String message;

    public ErrorMessageEvent(String message) {
        super();
        Intrinsics.l(message, "message");
        this.message = message;
    }

}
