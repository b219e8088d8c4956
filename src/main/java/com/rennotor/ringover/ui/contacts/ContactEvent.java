/*
 * Declares an empty abstract base type that ContactIdEvent extends.
 */
package com.rennotor.ringover.ui.contacts;

public abstract class ContactEvent {
}
