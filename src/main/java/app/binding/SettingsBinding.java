/*
 * Holds the views of one settings screen and creates them by inflating its layout. inflate()
 * builds the view tree and optionally attaches it to the parent. It then finds each child by ID
 * and passes them, together with nested bindings for the progress bar and app bar, into the
 * constructor. The constructor's final fields keep those references for callers, and getRoot()
 * returns the top LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import com.rennotor.ringover.R;

public final class SettingsBinding {
    public final LinearLayout rootLayout;
    public final MaterialButton actionButton;
    public final LinearLayout topPanel;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout headerLayout;
    public final LinearLayout leftPanel;
    public final ConstraintLayout centerLayout;
    public final AppCompatImageButton closeButton;
    public final com.rennotor.ringover.databinding.ProgressBarBinding progressBar;
    public final AppCompatImageButton menuButton;
    public final MaterialButton confirmButton;
    public final NestedScrollView scrollView;
    public final SeekBar seekBar;
    public final appbar.AppBarBinding appBar;
    public final SwitchCompat soundSwitch;
    public final SwitchCompat vibrationSwitch;
    public final SwitchCompat notificationSwitch;

    /**
     * Arguments are stored in parameter order, which matches the field order.
     */
    public SettingsBinding(LinearLayout rootLayout, MaterialButton actionButton, LinearLayout topPanel, ConstraintLayout footerLayout, ConstraintLayout headerLayout, LinearLayout leftPanel, ConstraintLayout centerLayout, AppCompatImageButton closeButton, com.rennotor.ringover.databinding.ProgressBarBinding progressBar, AppCompatImageButton menuButton, MaterialButton confirmButton, NestedScrollView scrollView, SeekBar seekBar, appbar.AppBarBinding appBar, SwitchCompat soundSwitch, SwitchCompat vibrationSwitch, SwitchCompat notificationSwitch) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.topPanel = topPanel;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.leftPanel = leftPanel;
        this.centerLayout = centerLayout;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.menuButton = menuButton;
        this.confirmButton = confirmButton;
        this.scrollView = scrollView;
        this.seekBar = seekBar;
        this.appBar = appBar;
        this.soundSwitch = soundSwitch;
        this.vibrationSwitch = vibrationSwitch;
        this.notificationSwitch = notificationSwitch;
    }

    /**
     * Returns the same LinearLayout that inflate() cast from the inflated root.
     */
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /** Inflates the voicemail settings screen (fragment_settings_voicemail). */
    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false and added by hand, so the returned root
        // is the inflated layout rather than the parent. parent must be non-null when
        // attachToParent is true and may be null otherwise.
        View root = inflater.inflate(R.layout.fragment_settings_voicemail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Children are matched by ID in argument order, for example cancel_record to actionButton,
        // play to closeButton, record to menuButton, switch_enable to soundSwitch, switch_messages
        // to vibrationSwitch and switch_customize to notificationSwitch. findViewById results are
        // passed on unchecked, so an absent ID leaves that field null. A root that is not a
        // LinearLayout throws ClassCastException.
        return new SettingsBinding((LinearLayout) root, root.findViewById(R.id.cancel_record), root.findViewById(R.id.card_record),
                root.findViewById(R.id.customize_voicemail_layout), root.findViewById(R.id.enable_voicemail_layout),
                root.findViewById(R.id.layout_save_record), root.findViewById(R.id.message_voicemail_layout),
                root.findViewById(R.id.play), com.rennotor.ringover.databinding.ProgressBarBinding.bind(root.findViewById(R.id.progress_bar)),
                root.findViewById(R.id.record), root.findViewById(R.id.save_record), root.findViewById(R.id.scroll),
                root.findViewById(R.id.seekbar), appbar.AppBarBinding.bind(root.findViewById(R.id.settings_voicemail_appbar_container)),
                root.findViewById(R.id.switch_enable), root.findViewById(R.id.switch_messages), root.findViewById(R.id.switch_customize));
    }
}
