/*
 * UI event carrying a query string, stored as given; null is not rejected.
 */
package com.rennotor.ringover.ui.conversations;

public final class OnSearchQuery extends UiEvent {
    public final String query;

    public OnSearchQuery(String string2) {
        this.query = string2;
    }

}
