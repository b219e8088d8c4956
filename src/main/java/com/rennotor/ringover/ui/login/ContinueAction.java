/*
 * Single shared PermissionAction that PermissionViewModelImpl.onContinue posts to its state
 * LiveData.
 */
package com.rennotor.ringover.ui.login;

public final class ContinueAction
extends PermissionAction {
    public static final ContinueAction INSTANCE;

    static {
        ContinueAction continueAction;
        INSTANCE = continueAction = new ContinueAction();
    }
}
