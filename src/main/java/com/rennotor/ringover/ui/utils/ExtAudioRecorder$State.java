/*
 * States a recorder passes through, from initializing to recording, error or stop.
 */
package com.rennotor.ringover.ui.utils;

public enum ExtAudioRecorder$State {
    INITIALIZING,
    READY,
    RECORDING,
    ERROR,
    STOPPED
}
