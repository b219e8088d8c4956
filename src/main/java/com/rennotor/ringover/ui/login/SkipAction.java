/*
 * Single shared PermissionAction that PermissionViewModelImpl.onSkip publishes to its state
 * LiveData.
 */
package com.rennotor.ringover.ui.login;

public final class SkipAction
extends PermissionAction {
    public static final SkipAction INSTANCE;

    static {
        SkipAction skipAction;
        INSTANCE = skipAction = new SkipAction();
    }
}
