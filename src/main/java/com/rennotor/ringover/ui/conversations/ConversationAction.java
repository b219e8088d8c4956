/*
 * Empty abstract base type that the Cancelled and Loaded markers extend.
 */
package com.rennotor.ringover.ui.conversations;

public abstract class ConversationAction {
}
