package com.rennotor.ringover.ui.conversations;

/**
 * Asks the screen to offer the kinds of file that can be attached to a message.
 */
public final class TextAction extends UiEvent {
    public static final TextAction INSTANCE = new TextAction();

    private TextAction() {
    }
}
