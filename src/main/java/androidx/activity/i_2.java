/*
 * A Runnable that reposts itself on its target's handler while recording or playback runs, so each
 * run is one tick. Kind 19 counts seconds on a WavRecorder and stops it at the limit; any other
 * kind reports a SoundReader's position. It reads and writes the target's public fields directly,
 * so the target must have its handler, state and listener set before the first post. Once the
 * state leaves RECORDING or PLAYING, the next run returns without reposting, which ends the loop.
 */
package androidx.activity;

import android.media.MediaPlayer;

import com.rennotor.ringover.ui.account.settings.incomingcalls.RecordingUiCallback;
import com.rennotor.ringover.ui.utils.ExtAudioRecorder$State;
import com.rennotor.ringover.ui.utils.RecordingCallback;
import com.rennotor.ringover.ui.utils.SoundReader;
import com.rennotor.ringover.ui.utils.SoundReader$Status;
import com.rennotor.ringover.ui.utils.WavRecorder;

/**
 * The recorder's and the sound player's periodic ticks; kind picks which (19: a WavRecorder, once a
 * second; 20: a SoundReader, every 60 ms), target is that object.
 */
public final class i_2 implements Runnable {
    public final int kind;
    public final Object target;

    public i_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 19: {
                // One more second recorded; lastPosition, when set, is the longest recording in seconds.
                WavRecorder recorder = (WavRecorder) this.target;
                // Returning without reposting ends the ticks once recording has stopped.
                if (recorder.state != ExtAudioRecorder$State.RECORDING) {
                    return;
                }
                recorder.notificationCount++;
                // With lastPosition 0 or less there is no limit: the count still rises, no
                // progress is reported, and ticks go on.
                if (recorder.lastPosition > 0) {
                    RecordingCallback listener = recorder.listener;
                    if (listener != null) {
                        listener.onProgress(recorder.notificationCount, recorder.lastPosition);
                    }
                    // With lastPosition 30, the 30th tick reports 30 of 30, then stops the
                    // recorder and posts nothing more.
                    if (recorder.notificationCount >= recorder.lastPosition) {
                        recorder.stop();
                        return;
                    }
                }
                recorder.handler.postDelayed(this, 1000L);
                return;
            }
            default: {
                // Reports the playing position against the duration while the file plays.
                SoundReader reader = (SoundReader) this.target;
                MediaPlayer player = reader.player;
                // A missing player or a status other than PLAYING ends the loop.
                if (player == null || reader.status != SoundReader$Status.PLAYING) {
                    return;
                }
                if (reader.listener != null) {
                    ((RecordingUiCallback) reader.listener).onProgress(player.getCurrentPosition(), player.getDuration());
                }
                // A 60 ms delay gives about 16 progress updates a second.
                reader.handler.postDelayed(this, 60L);
                return;
            }
        }
    }
}
