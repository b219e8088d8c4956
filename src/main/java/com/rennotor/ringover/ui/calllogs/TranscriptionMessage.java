/*
 * Immutable value of transcription items, a language, an optional flag and an isSearch marker,
 * compared and hashed by content.
 */
package com.rennotor.ringover.ui.calllogs;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class TranscriptionMessage {
    /**
     * Compared with List equality, so equal messages need the same elements in the same order.
     */
    public final List items;
    public final String language;
    public final Integer flag;

    public TranscriptionMessage(ArrayList items, String language, Integer flag, boolean isSearch) {
        this.items = items;
        this.language = language;
        this.flag = flag;
        this.isSearch = isSearch;
    }

    public final boolean isSearch;

    @Override
    public final String toString() {
        return "TranscriptionMessage(items=" + this.items + ", " + "language=" + this.language + ", " + "flag=" + this.flag + ", " + "isSearch=" + this.isSearch + ')';
    }

    @Override
    public final int hashCode() {
        // Starting from the items' hash, each further field multiplies by 31 and adds its own
        // hash, 0 for null and 1 or 0 for isSearch. An empty list (hash 1) with null language and
        // flag and isSearch true gives 31, 961, then 29792.
        int result = this.items.hashCode();
        result = result * 31 + (this.language != null ? this.language.hashCode() : 0);
        result = result * 31 + (this.flag != null ? this.flag.hashCode() : 0);
        result = result * 31 + (this.isSearch ? 1 : 0);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TranscriptionMessage)) {
            return false;
        }

        TranscriptionMessage message = (TranscriptionMessage) other;
        if (!Objects.equals(this.items, message.items)) {
            return false;
        }

        if (!Objects.equals(this.language, message.language)) {
            return false;
        }

        if (!Objects.equals(this.flag, message.flag)) {
            return false;
        }

        return this.isSearch == message.isSearch;
    }

}
