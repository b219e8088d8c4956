/*
 * Callback with a single method, so a lambda can implement it.
 */
package com.rennotor.ringover.ui.calllogs;

/**
 * Told which language the transcription translation sheet picked (its code: FR, EN or ES).
 */
public interface TranslateLanguageListener {
    void onLanguageSelected(String language);
}
