/*
 * Empty base type shared by contact events such as AddContactEvent.
 */
package com.rennotor.ringover.ui.contacts;

public abstract class ContactEvent3 {
}
