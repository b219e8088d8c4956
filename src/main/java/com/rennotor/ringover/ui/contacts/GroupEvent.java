/*
 * Empty abstract base type for group events, extended by GroupIdEvent.
 */
package com.rennotor.ringover.ui.contacts;

public abstract class GroupEvent {
}
