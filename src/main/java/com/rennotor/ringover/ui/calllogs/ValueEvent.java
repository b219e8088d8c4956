/*
 * Empty abstract base for events such as CallLogsLoadedEvent and OnContactEditEvent.
 */
package com.rennotor.ringover.ui.calllogs;

public abstract class ValueEvent {
}
