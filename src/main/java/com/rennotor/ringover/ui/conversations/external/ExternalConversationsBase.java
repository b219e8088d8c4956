/*
 * Empty abstract class with no members, so it only provides a type.
 */
package com.rennotor.ringover.ui.conversations.external;

public abstract class ExternalConversationsBase {
}
