package com.rennotor.ringover.ui.calllogs;

/**
 * Contract for a search screen: observable loading state and results, a reset, and a search taking
 * two strings.
 */
public abstract class CallLogSearchViewModel extends androidx.lifecycle.x0_2 {
    public abstract androidx.lifecycle.x_2 getLoadingState();

    public abstract androidx.lifecycle.x_2 getSearchResults();

    public abstract void reset();

    public abstract void search(String str, String str2);
}
