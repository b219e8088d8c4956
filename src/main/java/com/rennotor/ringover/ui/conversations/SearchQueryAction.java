package com.rennotor.ringover.ui.conversations;

/**
 * UI event that carries a search query string, set once at construction.
 */
public final class SearchQueryAction extends UiEvent {
    public final String query;

    public SearchQueryAction(String query) {
        this.query = query;
    }
}
