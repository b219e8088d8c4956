/*
 * UI event carrying a new title string, stored unchanged at construction.
 */
package com.rennotor.ringover.ui.conversations;

public final class OnTitleChanged extends UiEvent {
    public final String title;

    public OnTitleChanged(String string2) {
        this.title = string2;
    }

}
