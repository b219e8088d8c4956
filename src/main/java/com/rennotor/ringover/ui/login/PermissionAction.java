/*
 * Base type of the singleton actions ContinueAction and SkipAction published by
 * PermissionViewModelImpl.
 */
package com.rennotor.ringover.ui.login;

public abstract class PermissionAction {
}
