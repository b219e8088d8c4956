/*
 * Playback states of a sound reader, from initialization through to release.
 */
package com.rennotor.ringover.ui.utils;

public enum SoundReader$Status {
    INIT,
    READY,
    PLAYING,
    FINISHED_RESET,
    RELEASED
}
