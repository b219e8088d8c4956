/*
 * Callbacks for recording progress, which carries two int values, and for reset, start and stop.
 */
package com.rennotor.ringover.ui.utils;

public interface RecordingCallback {
    void onProgress(int i, int i2);

    void onReset();

    void onStart();

    void onStop();
}
