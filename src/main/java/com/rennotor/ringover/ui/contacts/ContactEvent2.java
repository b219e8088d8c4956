/*
 * Empty abstract base for a second event family, extended by ErrorMessageEvent and
 * GroupDetailsEvent.
 */
package com.rennotor.ringover.ui.contacts;

public abstract class ContactEvent2 {
}
