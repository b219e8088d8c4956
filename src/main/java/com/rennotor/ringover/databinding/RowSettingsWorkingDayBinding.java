package com.rennotor.ringover.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.components.ScheduleBarView;

/** View binding of one day row of the working hours screen: its name and its time slots bar. */
public final class RowSettingsWorkingDayBinding implements ViewBinding {
    public final View root;
    public final TextView day;
    public final ScheduleBarView scheduleBarView;

    private RowSettingsWorkingDayBinding(View root) {
        this.root = root;
        this.day = root.findViewById(R.id.day);
        this.scheduleBarView = root.findViewById(R.id.schedule_bar_view);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static RowSettingsWorkingDayBinding bind(View root) {
        return new RowSettingsWorkingDayBinding(root);
    }
}
