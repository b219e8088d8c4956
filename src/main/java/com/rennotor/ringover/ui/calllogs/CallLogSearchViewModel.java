package com.rennotor.ringover.ui.calllogs;

/**
 * Contract of the transcription language picker: the languages offered, the language picked, and
 * the target and selected languages it starts from.
 */
public abstract class CallLogSearchViewModel extends androidx.lifecycle.x0_2 {
    public abstract androidx.lifecycle.LiveData getLoadingState();

    public abstract androidx.lifecycle.LiveData getSearchResults();

    public abstract void updateState();

    public abstract void search(String str, String str2);
}
