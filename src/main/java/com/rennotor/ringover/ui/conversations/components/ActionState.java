/*
 * Abstract base with no members; InfoState and UuidState extend it here.
 */
package com.rennotor.ringover.ui.conversations.components;

public abstract class ActionState {
}
