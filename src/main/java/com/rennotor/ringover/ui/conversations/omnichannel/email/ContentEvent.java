/*
 * An EmailUiState2 event carrying a single string value.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email;

public final class ContentEvent extends EmailUiState2 {

    public final String value;

    public ContentEvent(String str) {
        this.value = str;
    }
}
