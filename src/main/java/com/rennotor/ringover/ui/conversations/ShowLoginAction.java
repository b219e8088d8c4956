/*
 * Stateless action that showAuthError posts to navigationState to request login.
 */
package com.rennotor.ringover.ui.conversations;

public final class ShowLoginAction extends ConversationAction {
    public static final ShowLoginAction INSTANCE = new ShowLoginAction();
}
