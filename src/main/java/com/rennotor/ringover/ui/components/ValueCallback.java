package com.rennotor.ringover.ui.components;

/**
 * Callback that receives a single string.
 */
public interface ValueCallback extends SaveListener {
    /**
     * Receives the string value.
     */
    void accept(String str);

    /** A saved text is received as the value. */
    @Override
    default void onSave(String text) {
        accept(text);
    }
}
