/*
 * Inflates the account main screen and resolves the user header (avatar, name, status colour, text
 * and details), the snooze title and help, the update marker and the version text. It also keeps
 * one LinearLayout per account row, from name through logout. root is a plain View and inflate
 * casts nothing, so the layout's root element can be any view type. The private constructor leaves
 * inflate as the only entry point, and every field is final.
 */
package com.rennotor.ringover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.rennotor.ringover.R;

/**
 * View binding of the account main screen (fragment_main_settings): the user's name, avatar and
 * status, and one row per account entry.
 */
public final class FragmentMainSettingsBinding implements ViewBinding {
    public final View root;
    public final ImageView avatar;
    public final TextView name;
    public final ImageView statusColor;
    public final TextView statusText;
    public final TextView statusDetails;
    public final TextView titleSnoozeTimer;
    public final View snoozeHelp;
    public final View updateAvailable;
    public final TextView versionText;
    public final LinearLayout nameLayout;
    public final LinearLayout snoozeLayout;
    public final LinearLayout groupsLayout;
    public final LinearLayout settingsLayout;
    public final LinearLayout statsLayout;
    public final LinearLayout legacyLayout;
    public final LinearLayout dashboardLayout;
    public final LinearLayout debugLayout;
    public final LinearLayout logoutLayout;

    private FragmentMainSettingsBinding(View root) {
        this.root = root;
        // Each lookup searches the whole tree once; an id missing from the layout leaves its field
        // null, and this class never checks for that.
        this.avatar = root.findViewById(R.id.avatar);
        this.name = root.findViewById(R.id.name);
        this.statusColor = root.findViewById(R.id.status_color);
        this.statusText = root.findViewById(R.id.status_text);
        this.statusDetails = root.findViewById(R.id.status_details);
        this.titleSnoozeTimer = root.findViewById(R.id.title_snooze_timer);
        this.snoozeHelp = root.findViewById(R.id.snooze_help);
        this.updateAvailable = root.findViewById(R.id.update_available);
        this.versionText = root.findViewById(R.id.version_text);
        // Each row is kept as its own LinearLayout, so callers can set one row's visibility or
        // click handling without touching the others.
        this.nameLayout = root.findViewById(R.id.name_layout);
        this.snoozeLayout = root.findViewById(R.id.snooze_layout);
        this.groupsLayout = root.findViewById(R.id.groups_layout);
        this.settingsLayout = root.findViewById(R.id.settings_layout);
        this.statsLayout = root.findViewById(R.id.stats_layout);
        this.legacyLayout = root.findViewById(R.id.legacy_layout);
        this.dashboardLayout = root.findViewById(R.id.dashboard_layout);
        this.debugLayout = root.findViewById(R.id.debug_layout);
        this.logoutLayout = root.findViewById(R.id.logout_layout);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentMainSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its LayoutParams without the view being added, since
        // attachToRoot is false.
        View root = inflater.inflate(R.layout.fragment_main_settings, parent, false);
        // Attaching happens only here; a null parent with attachToParent true throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // No cast is made, so no ClassCastException can arise from the layout's root type.
        return new FragmentMainSettingsBinding(root);
    }
}
