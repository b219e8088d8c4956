/*
 * Empty base type for events emitted by the connected-devices screen model.
 */
package com.rennotor.ringover.ui.account.settings.connected;

public abstract class ConnectedEvent {
}
