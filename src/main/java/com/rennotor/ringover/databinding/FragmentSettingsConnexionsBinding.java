/*
 * Inflates the connected-devices layout and binds the app bar, the device list and the progress
 * overlay. The app bar is an included layout wrapped in the nested Appbar class, and the overlay
 * is wrapped in ProgressBarBinding, so the ids of each include are resolved inside its own
 * subtree. The private constructor leaves inflate as the only entry point.
 */
package com.rennotor.ringover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rennotor.ringover.R;

/**
 * View binding of the connected devices screen (fragment_settings_connexions): the app bar, the
 * list of devices and the progress overlay.
 */
public final class FragmentSettingsConnexionsBinding implements ViewBinding {
    public final LinearLayout root;
    public final Appbar settingsConnectedDevicesAppbarContainer;
    public final RecyclerView recyclerView;
    public final ProgressBarBinding progressBar;

    /** The included app bar: its back button and title. */
    public static final class Appbar {
        public final View back;
        public final TextView toolbarTitle;

        /**
         * The constructor is package-private, so only code in this package builds an Appbar.
         * Lookups start at the include's container, so back and title come from this bar alone.
         */
        Appbar(View root) {
            this.back = root.findViewById(R.id.back);
            this.toolbarTitle = root.findViewById(R.id.title);
        }
    }

    private FragmentSettingsConnexionsBinding(LinearLayout root) {
        this.root = root;
        // The include id finds the bar's container view, and Appbar then searches only inside it.
        this.settingsConnectedDevicesAppbarContainer = new Appbar(root.findViewById(R.id.settings_connected_devices_appbar_container));
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.progressBar = ProgressBarBinding.bind(root.findViewById(R.id.progress_bar));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentSettingsConnexionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies the root's LayoutParams; the view is added only by the addView
        // below.
        View root = inflater.inflate(R.layout.fragment_settings_connexions, parent, false);
        // A null parent with attachToParent true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast throws ClassCastException unless the layout's root is a LinearLayout.
        return new FragmentSettingsConnexionsBinding((LinearLayout) root);
    }
}
