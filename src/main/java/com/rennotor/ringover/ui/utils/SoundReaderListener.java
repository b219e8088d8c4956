/*
 * Marker type; SoundReader casts every listener to RecordingUiCallback before calling it.
 */
package com.rennotor.ringover.ui.utils;

public interface SoundReaderListener {
}
