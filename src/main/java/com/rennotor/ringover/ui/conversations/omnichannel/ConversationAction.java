/*
 * Abstract base with no state or behavior; StarListSelectedAction extends it.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

public abstract class ConversationAction {
    public ConversationAction() {
    }
}
