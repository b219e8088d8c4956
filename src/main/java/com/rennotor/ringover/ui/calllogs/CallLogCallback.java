package com.rennotor.ringover.ui.calllogs;

/**
 * What the call log actions sheet reports back to the screen that opened it.
 */
public interface CallLogCallback {
    void shareCallLog();

    void deleteCallLog();

    void showMessage(String message);
}
