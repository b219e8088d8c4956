/*
 * Handles three kinds of click, picked by the action given at construction: pause or resume the
 * recording player, switch the player's audio setting and restart it in place, or open the details
 * screen of a tapped call log. Actions 0 and 1 work on a CallLogDetailsInfoFragment's binding,
 * progress updater and isVolumeBoosted flag. Any other action reads the callLogs list of a
 * CallLogsFragment, so the action and the fragment type must match.
 */
package com.rennotor.ringover.ui.calllogs;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;

import app.binding.CallLogDetailsBinding;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.components.PlayerVisualizerView;
import com.rennotor.ringover.ui.components.SeekOnPreparedListener;
import app.logging.Loggers;
import utils.ToastUtils;

// action 0: play / pause, action 1: volume toggle, otherwise: open the call log details
public final class CallLogClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so an instance always takes the same branch in onClick.
     */
    public final int action;
    /**
     * Cast in onClick to CallLogDetailsInfoFragment for actions 0 and 1 and to CallLogsFragment
     * otherwise; a mismatch throws ClassCastException.
     */
    public final Fragment fragment;

    public CallLogClickListener(Fragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        Fragment fragment = this.fragment;
        switch (action) {
            case 0: {
                CallLogDetailsInfoFragment detailsFragment = (CallLogDetailsInfoFragment) fragment;
                CallLogDetailsBinding binding = detailsFragment.binding;
                PlayerVisualizerView visualizer = binding.playerView;
                // Nothing happens unless the visualizer's own isPlaying flag is set; the
                // MediaPlayer's state then chooses between pause and resume.
                if (visualizer.isPlaying) {
                    boolean playing = visualizer.getMediaPlayer().isPlaying();
                    PlaybackProgressUpdater progressUpdater = detailsFragment.progressUpdater;
                    if (playing) {
                        detailsFragment.binding.playPauseButton.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                        detailsFragment.binding.playerView.mediaPlayer.pause();
                        // Removing the updater stops progress updates while paused; resuming posts
                        // it again.
                        detailsFragment.binding.playerView.removeCallbacks(progressUpdater);
                    } else {
                        detailsFragment.binding.playPauseButton.setImageResource(R.drawable.ic_pause_black_24dp);
                        PlayerVisualizerView playerView = detailsFragment.binding.playerView;
                        // Playback only starts when the player reports a positive duration, though
                        // the icon and the updater switch either way.
                        if (playerView.mediaPlayer.getDuration() > 0) {
                            playerView.mediaPlayer.start();
                        }
                        detailsFragment.binding.playerView.post(progressUpdater);
                    }
                }
                return;
            }
            case 1: {
                CallLogDetailsInfoFragment detailsFragment = (CallLogDetailsInfoFragment) fragment;
                AppCompatImageButton volumeButton;
                int icon;
                // The icon is picked from the state before the toggle: boosted shows volume-off,
                // otherwise volume-up.
                if (detailsFragment.isVolumeBoosted) {
                    volumeButton = detailsFragment.binding.toggleHp;
                    icon = R.drawable.ic_volume_off_black_24dp;
                } else {
                    volumeButton = detailsFragment.binding.toggleHp;
                    icon = R.drawable.ic_volume_up_black_18dp;
                }
                volumeButton.setImageResource(icon);
                // XOR with true negates, so isVolumeBoosted and useMusicStream always flip
                // together.
                detailsFragment.isVolumeBoosted ^= true;
                PlayerVisualizerView visualizer = detailsFragment.binding.playerView;
                visualizer.useMusicStream ^= true;
                if (visualizer.isPlaying) {
                    // Restart the player at the same position with the new setting
                    int currentPosition = visualizer.mediaPlayer.getCurrentPosition();
                    boolean playing = visualizer.mediaPlayer.isPlaying();
                    visualizer.releasePlayer();
                    visualizer.startPlayback(new SeekOnPreparedListener(currentPosition, playing));
                }
                return;
            }
            default: {
                CallLogsFragment logsFragment = (CallLogsFragment) fragment;
                if (logsFragment.isAdded()) {
                    // The view tag holds the list index as text: a tag of "3" selects
                    // callLogs.get(3), and a non-numeric tag makes parseInt throw
                    // NumberFormatException.
                    Object item = logsFragment.callLogs.get(Integer.parseInt(v.getTag().toString()));
                    RingoverApiResponse.CallLogResponse callLog = (RingoverApiResponse.CallLogResponse) item;
                    Loggers.multiLogger.log("editCallLog => callLog: " + callLog);
                    ToastUtils.getInstance().dismiss();
                    RingoverApiResponse.ContactResponse contact = callLog.getContact();
                    // Without a contact, both the Ringover and the local contact flags are false.
                    boolean isRingover = contact != null ? contact.isRingover() : false;
                    RingoverApiResponse.ContactResponse contactForLocal = callLog.getContact();
                    boolean isLocal = contactForLocal != null ? contactForLocal.isLocal() : false;
                    int id = callLog.getId();
                    boolean anonymous = callLog.isAnonymous();
                    RingoverApiResponse.CallLogResponse.CallLogDirection direction = callLog.getDirection();
                    Context context = ToastUtils.getContext();
                    Intent intent = new Intent(context, CallLogDetailActivity.class);
                    intent.putExtra("CALL_LOG_ID", id);
                    intent.putExtra("CALL_IS_ANONYMOUS", anonymous);
                    intent.putExtra("CALL_DIRECTION", direction);
                    intent.putExtra("CALL_CONTACT_IS_RINGOVER", isRingover);
                    intent.putExtra("CALL_CONTACT_IS_LOCAL", isLocal);
                    // Request code 1929 identifies this result when CallLogDetailActivity returns
                    // to this fragment.
                    logsFragment.startActivityForResult(intent, 1929);
                }
                return;
            }
        }
    }
}
