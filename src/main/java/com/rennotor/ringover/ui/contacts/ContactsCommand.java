/*
 * Empty abstract base type that declares no fields or methods.
 */
package com.rennotor.ringover.ui.contacts;

public abstract class ContactsCommand {
}
