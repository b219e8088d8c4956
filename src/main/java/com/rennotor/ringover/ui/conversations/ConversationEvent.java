/*
 * Empty abstract base type that the Dismissed and Refreshed singleton markers extend.
 */
package com.rennotor.ringover.ui.conversations;

public abstract class ConversationEvent {
}
