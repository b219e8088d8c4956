/*
 * Finds the working hours screen's views once from an inflated root and keeps them as final
 * fields. The included app bar gets a small holder, and the overlay gets a nested
 * ProgressBarBinding. bind wraps an existing view and inflates nothing.
 */
package com.rennotor.ringover.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rennotor.ringover.R;

/**
 * View binding of the working hours screen (fragment_settings_working_hours): the app bar, the
 * schedule switch row, the list of days and the progress overlay.
 */
public final class FragmentSettingsWorkingHoursBinding implements ViewBinding {
    public final View root;
    public final Appbar settingsWorkingHoursAppbarContainer;
    public final View settingsWorkingHoursScheduleContainer;
    public final SwitchCompat settingsWorkingHoursScheduleSwitch;
    public final RecyclerView settingsWorkingHoursScheduleRecycler;
    public final ProgressBarBinding progressBar;

    /** The included app bar: its back button and title. */
    public static final class Appbar {
        public final View back;
        public final TextView title;

        Appbar(View root) {
            // Looked up inside the app bar container, so back and title resolve within the include
            // only.
            this.back = root.findViewById(R.id.back);
            this.title = root.findViewById(R.id.title);
        }
    }

    private FragmentSettingsWorkingHoursBinding(View root) {
        this.root = root;
        this.settingsWorkingHoursAppbarContainer = new Appbar(root.findViewById(R.id.settings_working_hours_appbar_container));
        this.settingsWorkingHoursScheduleContainer = root.findViewById(R.id.settings_working_hours_schedule_container);
        this.settingsWorkingHoursScheduleSwitch = root.findViewById(R.id.settings_working_hours_schedule_switch);
        this.settingsWorkingHoursScheduleRecycler = root.findViewById(R.id.settings_working_hours_schedule_recycler);
        // ProgressBarBinding.bind throws NullPointerException when progress_bar is absent and
        // casts it to FrameLayout, so the layout must hold that view as a FrameLayout.
        this.progressBar = ProgressBarBinding.bind(root.findViewById(R.id.progress_bar));
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The only entry point, as the constructor is private.
     */
    public static FragmentSettingsWorkingHoursBinding bind(View root) {
        return new FragmentSettingsWorkingHoursBinding(root);
    }
}
