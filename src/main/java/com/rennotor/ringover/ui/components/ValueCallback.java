package com.rennotor.ringover.ui.components;

/**
 * Callback that receives a single string.
 */
public interface ValueCallback {
    /**
     * Receives the string value.
     */
    void accept(String str);
}
