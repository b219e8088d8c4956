/*
 * Finds every view of the blacklist settings page in the constructor, with plain findViewById
 * calls that also match root itself and are not checked. The app bar is held as a nested Appbar
 * that looks up back and title under its own container. The incoming and outgoing lists are two
 * SettingsBlacklistBinding objects bound from their own containers, so ids repeated inside them
 * never collide. bind only casts the root and hands it to the private constructor.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import app.binding.SettingsBlacklistBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.rennotor.ringover.R;
import com.rennotor.ringover.databinding.ProgressBarBinding;

/**
 * View binding of the blacklist settings screen (fragment_settings_blacklist): the app bar, the
 * hidden calls switch, the incoming / outgoing toggle and one blacklist view per direction.
 */
public final class FragmentSettingsBlacklistBinding implements ViewBinding {
    public final LinearLayout root;
    public final Appbar settingsBlacklistAppbarContainer;
    public final View settingsBlacklistHeaderBlockHiddenCallsContainer;
    public final SwitchCompat settingsBlacklistSwitch;
    public final MaterialButtonToggleGroup settingBlacklistToggleGroup;
    public final MaterialButton settingsBlacklistIncomingBtn;
    public final MaterialButton settingsBlacklistOutgoingBtn;
    public final SettingsBlacklistBinding blacklistIncomingViewLayout;
    public final SettingsBlacklistBinding blacklistOutgoingViewLayout;
    public final ProgressBarBinding progressBar;

    /** The included app bar: its back button and title. */
    public static final class Appbar {
        public final View back;
        public final TextView title;

        /**
         * Searches under the app bar container only, so a title id elsewhere on the page is not
         * picked up. A missing container reaches here as null, and the first findViewById throws
         * NullPointerException.
         */
        Appbar(View root) {
            this.back = root.findViewById(R.id.back);
            this.title = root.findViewById(R.id.title);
        }
    }

    private FragmentSettingsBlacklistBinding(LinearLayout root) {
        this.root = root;
        this.settingsBlacklistAppbarContainer = new Appbar(root.findViewById(R.id.settings_blacklist_appbar_container));
        this.settingsBlacklistHeaderBlockHiddenCallsContainer = root.findViewById(R.id.settings_blacklist_header_block_hidden_calls_container);
        this.settingsBlacklistSwitch = root.findViewById(R.id.settings_blacklist_switch);
        this.settingBlacklistToggleGroup = root.findViewById(R.id.setting_blacklist_toggle_group);
        this.settingsBlacklistIncomingBtn = root.findViewById(R.id.settings_blacklist_incoming_btn);
        this.settingsBlacklistOutgoingBtn = root.findViewById(R.id.settings_blacklist_outgoing_btn);
        // Both directions use the same binding class; which list is the incoming one depends only
        // on the container id passed.
        this.blacklistIncomingViewLayout = SettingsBlacklistBinding.bind(root.findViewById(R.id.blacklist_incoming_view_layout));
        this.blacklistOutgoingViewLayout = SettingsBlacklistBinding.bind(root.findViewById(R.id.blacklist_outgoing_view_layout));
        this.progressBar = ProgressBarBinding.bind(root.findViewById(R.id.progress_bar));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentSettingsBlacklistBinding bind(View root) {
        // The root must be a LinearLayout, or the cast throws ClassCastException before any
        // lookup.
        return new FragmentSettingsBlacklistBinding((LinearLayout) root);
    }
}
