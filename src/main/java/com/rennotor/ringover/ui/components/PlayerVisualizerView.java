/*
 * Plays an audio file with MediaPlayer and draws its waveform as a row of rounded bars: bars left
 * of the playback position use the blue paint and the rest use the unplayed paint. The waveform
 * array packs 5-bit samples, which onDraw unpacks and spreads over bars spaced 4 dp apart. Callers
 * set the file and waveform, call startPlayback with a prepared listener, feed progress through
 * setProgressFraction and call releasePlayer at the end. onLayout caches the size that drawing and
 * progress clamping use. Lifting a touch seeks the player to the touched fraction of the audio.
 */
package com.rennotor.ringover.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.rennotor.ringover.R;

import compat.ContextColorResolver;

import java.io.File;
import java.io.IOException;

@Deprecated
public class PlayerVisualizerView extends View implements View.OnTouchListener {
    public static final int DEFAULT_ZERO = 0;
    public byte[] waveform;
    public Runnable progressRunnable;
    public MediaPlayer mediaPlayer;
    public File audioFile;
    public final Paint unplayedPaint;
    public final Paint playedPaint;
    public int viewWidth;
    public int viewHeight;
    public float progress;
    public boolean useMusicStream;
    public boolean isPlaying;

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setAudioFile(File file) {
        audioFile = file;
    }

    public PlayerVisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        unplayedPaint = new Paint();
        playedPaint = new Paint();
        useMusicStream = true;
        // A player exists from construction, so a tap can reach onTouch before playback;
        // startPlayback creates a new player on each call.
        mediaPlayer = new MediaPlayer();
        isPlaying = false;
        progressRunnable = null;
        initPaints();
    }

    public PlayerVisualizerView(Context context) {
        super(context);
        unplayedPaint = new Paint();
        playedPaint = new Paint();
        useMusicStream = true;
        mediaPlayer = new MediaPlayer();
        isPlaying = false;
        progressRunnable = null;
        initPaints();
    }

    public final int dpToPx(float dp) {
        // Zero returns early; other values round up, so 3 dp at density 2.5 gives ceil(7.5) = 8
        // px.
        if (dp == 0.0f) {
            return DEFAULT_ZERO;
        }
        return (int) Math.ceil(getContext().getResources().getDisplayMetrics().density * dp);
    }

    public final void initPaints() {
        this.waveform = null;
        unplayedPaint.setStrokeWidth(1.0f);
        unplayedPaint.setAntiAlias(true);
        unplayedPaint.setColor(ContextColorResolver.getColor(getContext(), R.color.white8));
        playedPaint.setStrokeWidth(1.0f);
        playedPaint.setAntiAlias(true);
        playedPaint.setColor(ContextColorResolver.getColor(getContext(), R.color.blue));
        setOnTouchListener(this);
    }

    public final void startPlayback(MediaPlayer.OnPreparedListener onPreparedListener) {
        // With no file set nothing happens, and the given prepared listener is never called.
        if (audioFile == null) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new VisualizerPreparedListener(this, onPreparedListener));
        try {
            // The stream type is set before the data source and prepare, as MediaPlayer requires.
            // It is the music stream by default and the voice-call stream when useMusicStream is
            // false.
            mediaPlayer.setAudioStreamType(this.useMusicStream ? AudioManager.STREAM_MUSIC : AudioManager.STREAM_VOICE_CALL);
            mediaPlayer.setDataSource(getContext(), Uri.fromFile(audioFile));
            // prepareAsync returns at once; the wrapping prepared listener receives the ready
            // event later.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void releasePlayer() {
        if (mediaPlayer != null) {
            try {
                // stop throws IllegalStateException on a player that was never prepared, so the
                // exception is caught and release still runs.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.release();
            // A null player makes onTouch ignore taps until startPlayback creates a new one.
            mediaPlayer = null;
            isPlaying = false;
            Runnable runnable = progressRunnable;
            if (runnable != null) {
                // Removes any pending progress update so it does not run after the player is gone.
                removeCallbacks(runnable);
            }
        }
    }

    public final void setProgressFraction(float fraction) {
        // Progress is stored in pixels and rounded up: fraction 0.5 on a 301 px view gives
        // ceil(150.5) = 151. The result is then clamped to 0..viewWidth, so before layout it is
        // always 0.
        progress = (float) ((int) Math.ceil(viewWidth * fraction));
        if (progress < 0.0f) {
            progress = 0.0f;
        } else if (progress > ((float) viewWidth)) {
            progress = (float) viewWidth;
        }
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (waveform != null && viewWidth != 0) {
            // Bar count is the view width divided by 4 dp, using integer division: 400 px at
            // density 2 gives 400 / 8 = 50 bars. A view narrower than one bar gives 0 and draws
            // nothing.
            float w = (float) (viewWidth / dpToPx(4.0f));
            if (!(w <= 0.1f)) {
                // Each sample is 5 bits and the count is rounded down, so a 10-byte waveform holds
                // 80 / 5 = 16 samples, and the last sample's bits always lie inside the array.
                int samplesCount = ((waveform.length * 8) / 5);
                // 16 samples over 50 bars gives 0.32 samples per bar, so one sample can stretch
                // over several bars.
                float samplesPerBar = (float) samplesCount / w;
                // Top offset that centers the 38 dp band vertically; bars extend up to 19 dp above
                // and below its midline.
                int start = (viewHeight - dpToPx(38.0f)) / 2;
                float barCounter = 0.0f;
                int nextBarNum = DEFAULT_ZERO;
                int barNum = DEFAULT_ZERO;
                for (int a = DEFAULT_ZERO; a < samplesCount; a++) {
                    if (a == nextBarNum) {
                        int nextBar = nextBarNum;
                        int drawBarCount = DEFAULT_ZERO;
                        // Advances the bar counter until it reaches a new sample index. At 0.32
                        // samples per bar, sample 0 passes 0.32, 0.64, 0.96 and 1.28 and is drawn
                        // as 4 bars. At 2.5 samples per bar, the next drawn sample is 2 and sample
                        // 1 is skipped.
                        while (nextBarNum == nextBar) {
                            barCounter += samplesPerBar;
                            nextBar = (int) barCounter;
                            drawBarCount++;
                        }
                        // Each sample is packed as 5 bits, possibly spanning two bytes
                        int bitPointer = a * 5;
                        int byteNum = bitPointer / 8;
                        int mod = bitPointer - byteNum * 8;
                        // Sample 3 starts at bit 15, which is byte 1 at offset 7, so 1 bit comes
                        // from byte 1 and the other 4 bits from byte 2.
                        int currentByteCount = 8 - mod;
                        int nextByteRest = 5 - currentByteCount;
                        // (2 << (n - 1)) - 1 is a mask of n low ones. The mask keeps at most 5
                        // bits after shifting down by the offset, which also strips the sign bits
                        // of negative bytes.
                        byte b2 = (byte) ((waveform[byteNum] >> mod) & ((2 << (Math.min(5, currentByteCount) - 1)) - 1));
                        if (nextByteRest > 0) {
                            // Shifts the first part up and ORs in the low bits of the next byte to
                            // form a value from 0 to 31.
                            b2 = (byte) ((byte) (b2 << nextByteRest) | (waveform[byteNum + 1] & ((2 << (nextByteRest - 1)) - 1)));
                        }
                        for (int y = DEFAULT_ZERO; y < drawBarCount; y++) {
                            int x = dpToPx(4.0f) * barNum;
                            float startX = (float) x;
                            // Scales 0..31 to a half-height of 0..19 dp. The 1 dp minimum below
                            // keeps a silent sample visible as a 2 dp bar.
                            float sampleHeight = b2 * 19.0f / 31.0f;
                            float topY = (float) (dpToPx(19.0f - Math.max(1.0f, sampleHeight)) + start);
                            float endX = (float) (dpToPx(3.0f) + x);
                            float botY = (float) (dpToPx(Math.max(1.0f, sampleHeight) + 19.0f) + start);
                            // A bar wholly left of progress gets only the played paint. A bar
                            // straddling progress is drawn unplayed first and then fully overdrawn
                            // in the played color. A bar at or right of progress stays unplayed.
                            if (!(startX < progress) || !(dpToPx(3.0f) + x < progress)) {
                                canvas.drawRoundRect(startX, topY, endX, botY, 1.5f, 1.5f, unplayedPaint);
                                if (startX < progress) {
                                    canvas.drawRoundRect(startX, topY, endX, botY, 1.5f, 1.5f, playedPaint);
                                }
                            } else {
                                canvas.drawRoundRect(startX, topY, endX, botY, 1.5f, 1.5f, playedPaint);
                            }
                            barNum++;
                        }
                        nextBarNum = nextBar;
                    }
                }
            }
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cached for onDraw and setProgressFraction; both stay 0 until the first layout, so
        // nothing is drawn before then.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Action 1 is ACTION_UP, so the seek happens when the finger lifts.
        if (event.getAction() == 1 && mediaPlayer != null) {
            float x = event.getX();
            x /= (float) getWidth();
            // Tapping x = 150 on a 300 px view of a 60000 ms file seeks to 30000 ms.
            mediaPlayer.seekTo((int) (mediaPlayer.getDuration() * x));
            // Progress is read back from the player's reported position, not from the touch point.
            setProgressFraction((float) (((double) mediaPlayer.getCurrentPosition()) / ((double) mediaPlayer.getDuration())));
        }
        // Returns true for every event, including down and move, so this view consumes every touch
        // it receives.
        return true;
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        return true;
    }
}
