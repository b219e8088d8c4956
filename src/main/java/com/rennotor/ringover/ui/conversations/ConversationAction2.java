/*
 * Empty abstract base type for conversation actions. ExportedFile is one subclass of it.
 */
package com.rennotor.ringover.ui.conversations;

public abstract class ConversationAction2 {
}
