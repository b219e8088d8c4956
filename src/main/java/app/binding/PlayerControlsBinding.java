/*
 * Holds the views of a settings layout that contains playback-style controls. The static inflate
 * method inflates the layout, looks up each id and hands the views to the constructor in a fixed
 * order. Field names do not follow the ids they are bound from, so the positional argument list in
 * inflate is the only record of which view each field holds. getRoot returns the top LinearLayout
 * for the caller to display.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import com.rennotor.ringover.R;

import appbar.AppBarBinding;
import com.rennotor.ringover.databinding.ProgressBarBinding;

public final class PlayerControlsBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This field and itemBinding are built from the included progress_bar view and the app bar
   * container view, rather than being plain widgets.
   */
  @NonNull
  public final ProgressBarBinding contentBinding;

  @NonNull
  public final AppBarBinding itemBinding;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final ConstraintLayout leftPanel;

  /**
   * Bound from ring_duration_btn. Likewise, repeatButton comes from upload_local_btn,
   * previousButton from play_btn, nextButton from delete_btn, stopButton from save_btn and
   * muteButton from record_btn.
   */
  @NonNull
  public final MaterialButton playButton;

  @NonNull
  public final ConstraintLayout rightPanel;

  /**
   * Bound from power_dialer_switch, while repeatSwitch comes from voicemail_drop_switch.
   */
  @NonNull
  public final SwitchCompat shuffleSwitch;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout repeatPanel;

  @NonNull
  public final MaterialButton repeatButton;

  @NonNull
  public final LinearLayout volumeContainer;

  @NonNull
  public final ConstraintLayout volumePanel;

  @NonNull
  public final AppCompatImageButton previousButton;

  @NonNull
  public final ConstraintLayout queuePanel;

  @NonNull
  public final AppCompatImageButton nextButton;

  @NonNull
  public final MaterialButton stopButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SwitchCompat repeatSwitch;

  @NonNull
  public final AppCompatImageButton muteButton;

  /**
   * Stores each argument as given and does no checks. A null left by a failed lookup in inflate is
   * kept despite the annotations.
   */
  public PlayerControlsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBarBinding contentBinding,
      @NonNull AppBarBinding itemBinding,
      @NonNull LinearLayout progressContainer, @NonNull ConstraintLayout leftPanel,
      @NonNull MaterialButton playButton, @NonNull ConstraintLayout rightPanel,
      @NonNull SwitchCompat shuffleSwitch, @NonNull View dividerView,
      @NonNull ConstraintLayout repeatPanel, @NonNull MaterialButton repeatButton,
      @NonNull LinearLayout volumeContainer, @NonNull ConstraintLayout volumePanel,
      @NonNull AppCompatImageButton previousButton, @NonNull ConstraintLayout queuePanel,
      @NonNull AppCompatImageButton nextButton, @NonNull MaterialButton stopButton,
      @NonNull SeekBar seekBar, @NonNull SwitchCompat repeatSwitch,
      @NonNull AppCompatImageButton muteButton) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
    this.itemBinding = itemBinding;
    this.progressContainer = progressContainer;
    this.leftPanel = leftPanel;
    this.playButton = playButton;
    this.rightPanel = rightPanel;
    this.shuffleSwitch = shuffleSwitch;
    this.dividerView = dividerView;
    this.repeatPanel = repeatPanel;
    this.repeatButton = repeatButton;
    this.volumeContainer = volumeContainer;
    this.volumePanel = volumePanel;
    this.previousButton = previousButton;
    this.queuePanel = queuePanel;
    this.nextButton = nextButton;
    this.stopButton = stopButton;
    this.seekBar = seekBar;
    this.repeatSwitch = repeatSwitch;
    this.muteButton = muteButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Inflates the outgoing calls settings screen (fragment_settings_outgoing_calls). */
  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets it supply the root's layout parameters, while attachToParent false
    // defers the attach to the addView below.
    View root = inflater.inflate(R.layout.fragment_settings_outgoing_calls, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // Each findViewById takes its generic type from the matching constructor parameter, so a view
    // of the wrong class throws ClassCastException here at run time. Every id looked up must exist
    // in the layout, and the layout's top element must be a LinearLayout for the cast to succeed.
    return new PlayerControlsBinding((LinearLayout) root,
        ProgressBarBinding.bind(root.findViewById(R.id.progress_bar)),
        AppBarBinding.bind(root.findViewById(R.id.settings_outgoing_calls_appbar_container)),
        root.findViewById(R.id.power_dialer_container), root.findViewById(R.id.power_dialer_layout),
        root.findViewById(R.id.ring_duration_btn), root.findViewById(R.id.power_dialer_switch_layout),
        root.findViewById(R.id.power_dialer_switch), root.findViewById(R.id.divider),
        root.findViewById(R.id.voicemail_drop_buttons_layout), root.findViewById(R.id.upload_local_btn),
        root.findViewById(R.id.voicemail_drop_container), root.findViewById(R.id.voicemail_drop_layout),
        root.findViewById(R.id.play_btn), root.findViewById(R.id.voicemail_drop_player_layout),
        root.findViewById(R.id.delete_btn), root.findViewById(R.id.save_btn),
        root.findViewById(R.id.seek_bar), root.findViewById(R.id.voicemail_drop_switch),
        root.findViewById(R.id.record_btn));
  }
}
