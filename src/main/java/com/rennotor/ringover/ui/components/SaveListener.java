/*
 * Single-method callback, so a lambda can implement it.
 */
package com.rennotor.ringover.ui.components;

/**
 * Told the text of a SaveableEditText when its save button is pressed.
 */
public interface SaveListener {
    void onSave(String text);
}
