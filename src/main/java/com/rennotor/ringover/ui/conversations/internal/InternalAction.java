/*
 * Empty base type for internal actions such as choosing a contact.
 */
package com.rennotor.ringover.ui.conversations.internal;

public abstract class InternalAction {
}
