/*
 * Empty abstract base type for contacts side effects; it declares no members.
 */
package com.rennotor.ringover.ui.contacts;

public abstract class ContactsSideEffect {
}
