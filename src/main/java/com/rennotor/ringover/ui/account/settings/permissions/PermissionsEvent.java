/*
 * Common base type for the navigation events of the permissions settings screen.
 */
package com.rennotor.ringover.ui.account.settings.permissions;

public abstract class PermissionsEvent {
}
