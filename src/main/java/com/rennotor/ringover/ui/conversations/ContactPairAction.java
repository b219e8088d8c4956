/*
 * UI event that carries a text string and a kotlin Pair. Both fields are fixed at construction.
 */
package com.rennotor.ringover.ui.conversations;

import kotlin.Pair;

public final class ContactPairAction extends UiEvent {
    public final String text;
    public final Pair pair;

    public ContactPairAction(String text, Pair pair) {
        this.text = text;
        this.pair = pair;
    }
}
