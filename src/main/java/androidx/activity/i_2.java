package androidx.activity;

import com.rennotor.ringover.ui.utils.RecordingCallback;
import com.rennotor.ringover.ui.utils.SoundReader;
import com.rennotor.ringover.ui.utils.SoundReader$Status;
import com.rennotor.ringover.ui.utils.WavRecorder;
import com.rennotor.ringover.ui.utils.ExtAudioRecorder$State;

import com.rennotor.ringover.ui.account.settings.incomingcalls.RecordingUiCallback;

/**
 * The app's shrunk progress runnables; kind picks the owner: 19 ticks a WavRecorder once a second
 * (stopping it at lastPosition seconds), 20 reports a SoundReader's playback position every 60 ms.
 */
public final class i_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public i_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 19: {
                WavRecorder recorder = (WavRecorder) this.owner;
                if (recorder.state != ExtAudioRecorder$State.RECORDING) {
                    return;
                }
                recorder.notificationCount++;
                RecordingCallback listener = recorder.listener;
                if (listener != null && recorder.lastPosition > 0) {
                    listener.onProgress(recorder.notificationCount, recorder.lastPosition);
                }
                if (recorder.lastPosition > 0 && recorder.notificationCount >= recorder.lastPosition) {
                    recorder.stop();
                    return;
                }
                recorder.handler.postDelayed(this, 1000L);
                return;
            }
            default: {
                SoundReader reader = (SoundReader) this.owner;
                if (reader.status != SoundReader$Status.PLAYING || reader.player == null) {
                    return;
                }
                if (reader.listener != null && reader.player.getDuration() > 0) {
                    ((RecordingUiCallback) reader.listener).onProgress(reader.player.getCurrentPosition(), reader.player.getDuration());
                }
                reader.handler.postDelayed(this, 60L);
                return;
            }
        }
    }
}
