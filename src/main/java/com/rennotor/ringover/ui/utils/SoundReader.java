/*
 * Plays one audio file at a time through a MediaPlayer and keeps a status field in step with the
 * player's asynchronous callbacks. setSource loads the file and calls prepare, which updates the
 * screen through the listener and starts asynchronous preparation. SoundReaderPreparedListener
 * then starts playback, and the completion listener or a direct finishPlayback call resets the
 * player so another file can be loaded. The status goes from INIT through READY and PLAYING to
 * FINISHED_RESET, and release ends it at RELEASED. After that, every method that calls
 * checkNotReleased throws.
 */
package com.rennotor.ringover.ui.utils;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;

import app.binding.PlayerControlsBinding;
import app.binding.SettingsBinding;
import app.logging.Loggers;

import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.account.settings.incomingcalls.RecordingUiCallback;
import com.rennotor.ringover.ui.account.settings.outgoingcalls.OutgoingCallsSettingsFragment;
import com.rennotor.ringover.ui.account.settings.voicemail.VoicemailFragment;

import e7.t0_2;

import java.io.File;
import java.io.IOException;

public final class SoundReader {
  /**
   * Created with the no-argument constructor, so it binds to the looper of the thread that
   * constructs the SoundReader, and that thread must have one.
   */
  public final Handler handler;

  /**
   * Posted to handler 60 ms after playback starts, and removed in both finishPlayback and release.
   */
  public final androidx.activity.i_2 progressRunnable = new androidx.activity.i_2(this, 20);

  /**
   * Owned by this object: release frees the native player and then sets this field to null.
   */
  public MediaPlayer player;

  /**
   * Whenever this is non-null it must be a RecordingUiCallback, because every call site casts it
   * to that type.
   */
  public SoundReaderListener listener;

  /**
   * setSource only acts in INIT or FINISHED_RESET, and finishPlayback only in PLAYING.
   * SoundReaderPreparedListener writes READY and PLAYING from outside this class.
   */
  public SoundReader$Status status;

  public SoundReader() {
    SoundReader$Status status = SoundReader$Status.INIT;
    this.status = status;
    this.handler = new Handler();
    MediaPlayer player = new MediaPlayer();
    this.player = player;
    // Each of the three listeners keeps a reference to this SoundReader and changes its status
    // from the player's callbacks.
    player.setOnPreparedListener(new SoundReaderPreparedListener(this));
    this.player.setOnCompletionListener(new SoundReaderCompletionListener(this));
    this.player.setOnErrorListener(new SoundReaderErrorListener(this));
    this.status = status;
  }

  /**
   * release, setSource and finishPlayback call this first, as does the prepared callback, so a
   * second release throws here.
   */
  public final void checkNotReleased() {
    if (this.status == SoundReader$Status.RELEASED) {
      throw new RuntimeException("SoundReader is released");
    }
  }

  /**
   * setSource calls this after setDataSource, since prepareAsync needs a data source. The method
   * returns at once, and playback only begins in SoundReaderPreparedListener.
   */
  public final void prepare() {
    SoundReaderListener soundReaderListener = this.listener;
    if (soundReaderListener != null) {
      RecordingUiCallback recordingUiCallback = (RecordingUiCallback)soundReaderListener;
      // Type 0 selects the outgoing-calls fragment and any other value selects the voicemail
      // fragment. Each branch disables one button, shows the pause icon and sets the seek bar to
      // 0.
      switch(recordingUiCallback.type) {
        case 0:
          {
            OutgoingCallsSettingsFragment outgoingCallsSettingsFragment = (OutgoingCallsSettingsFragment) recordingUiCallback.fragment;
            PlayerControlsBinding binding = outgoingCallsSettingsFragment.binding;
            if (binding == null) {
              // A null binding ends in a thrown exception here, so the UI calls below never run on
              // a missing binding.
              t0_2.J("binding");
              throw null;
            }
            binding.nextButton.setEnabled(false);
            PlayerControlsBinding binding1 = outgoingCallsSettingsFragment.binding;
            if (binding1 == null) {
              t0_2.J("binding");
              throw null;
            }
            binding1.previousButton.setImageResource(R.drawable.ic_pause_24_px);
            boolean z = outgoingCallsSettingsFragment.soundEnabled;
            MediaPlayer mediaPlayer = this.player;
            if (mediaPlayer != null) {
              // The attributes must be set before prepareAsync to take effect. soundEnabled
              // chooses between two usage and content-type pairs.
              if (z) {
                AudioAttributes.Builder builder = new AudioAttributes.Builder();
                AudioAttributes.Builder contentType = builder.setUsage(1).setContentType(2);
                mediaPlayer.setAudioAttributes(contentType.build());
              } else {
                AudioAttributes.Builder builder2 = new AudioAttributes.Builder();
                AudioAttributes.Builder contentType2 = builder2.setUsage(2).setContentType(1);
                mediaPlayer.setAudioAttributes(contentType2.build());
              }
            }
            PlayerControlsBinding binding2 = outgoingCallsSettingsFragment.binding;
            if (binding2 == null) {
              t0_2.J("binding");
              throw null;
            }
            binding2.seekBar.setProgress(0);
            break;
          }
        default:
          {
            VoicemailFragment voicemailFragment = (VoicemailFragment)recordingUiCallback.fragment;
            SettingsBinding binding = voicemailFragment.binding;
            if (binding == null) {
              t0_2.J("binding");
              throw null;
            }
            binding.menuButton.setEnabled(false);
            SettingsBinding binding1 = voicemailFragment.binding;
            if (binding1 == null) {
              t0_2.J("binding");
              throw null;
            }
            binding1.closeButton.setImageResource(R.drawable.ic_pause_24_px);
            SettingsBinding binding2 = voicemailFragment.binding;
            if (binding2 == null) {
              t0_2.J("binding");
              throw null;
            }
            binding2.seekBar.setProgress(0);
            break;
          }
      }
    }
    // Returns before the player is ready, and onPrepared follows later on the callback thread.
    this.player.prepareAsync();
  }

  public final void release() {
    checkNotReleased();
    MediaPlayer mediaPlayer = this.player;
    if (mediaPlayer != null) {
      // The player is stopped and reset only if it is still playing; either way release then frees
      // it.
      if (mediaPlayer.isPlaying()) {
        this.player.stop();
        this.player.reset();
      }
      this.player.release();
    }
    this.player = null;
    // Removing the runnable keeps it from running after the player is gone.
    this.handler.removeCallbacks(this.progressRunnable);
    this.status = SoundReader$Status.RELEASED;
  }

  public final void setSource(File file) {
    checkNotReleased();
    Object[] objArr = {file, this.status};
    Loggers.multiLogger.debug("setSource => source: %s, status: %s", objArr);
    SoundReader$Status status = this.status;
    // In READY or PLAYING the call is ignored without notice, so a playing file must go through
    // finishPlayback before a new one can be loaded.
    if (status == SoundReader$Status.INIT || status == SoundReader$Status.FINISHED_RESET) {
      try {
        this.player.setDataSource(file.getAbsolutePath());
        prepare();
      } catch (IOException e) {
        e.printStackTrace();
        SoundReaderListener soundReaderListener = this.listener;
        if (soundReaderListener != null) {
          ((RecordingUiCallback)soundReaderListener).onPlaybackCompleted(this);
        }
      }
    }
  }

  /**
   * Does nothing unless status is PLAYING, so a repeated call, or a call before onPrepared, has no
   * effect. The completion listener also calls it.
   */
  public final void finishPlayback() {
    checkNotReleased();
    MediaPlayer mediaPlayer = this.player;
    if (mediaPlayer != null && this.status == SoundReader$Status.PLAYING) {
      if (mediaPlayer.isPlaying()) {
        this.player.stop();
      }
      // Reset returns the player to its idle state, so setSource, which accepts FINISHED_RESET,
      // can set a new data source.
      this.player.reset();
      this.handler.removeCallbacks(this.progressRunnable);
      this.status = SoundReader$Status.FINISHED_RESET;
      SoundReaderListener soundReaderListener = this.listener;
      if (soundReaderListener != null) {
        ((RecordingUiCallback)soundReaderListener).onPlaybackStopped(this);
      }
    }
  }
}
