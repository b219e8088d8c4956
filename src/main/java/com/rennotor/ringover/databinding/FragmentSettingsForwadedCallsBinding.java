/*
 * Inflates the call-forwarding screen and builds three nested bindings from its includes: the app
 * bar, two cards with the same layout, and the progress overlay. Each nested binding is given its
 * include's container, so the two cards, whose child ids are identical, each resolve their own
 * switch, chooser and fields without crossing over. The private constructor leaves inflate as the
 * only entry point. root is a plain View, so no cast can fail.
 */
package com.rennotor.ringover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.rennotor.ringover.R;

/**
 * View binding of the call-forwarding screen (fragment_settings_forwarded_calls): the app bar, the
 * no-answer and all-calls cards and the progress overlay.
 */
public final class FragmentSettingsForwadedCallsBinding implements ViewBinding {
    public final View root;
    public final Appbar settingsCallForwardingAppbarContainer;
    public final CallForwardingContainerBinding transferNoAnswer;
    public final CallForwardingContainerBinding transferAll;
    public final ProgressBarBinding progressBar;

    /** The included app bar: its back button and title. */
    public static final class Appbar {
        public final View back;
        public final TextView title;

        /**
         * The constructor is package-private, and its lookups start at the bar's container, so
         * back and title stay scoped to the app bar.
         */
        Appbar(View root) {
            this.back = root.findViewById(R.id.back);
            this.title = root.findViewById(R.id.title);
        }
    }

    private FragmentSettingsForwadedCallsBinding(View root) {
        this.root = root;
        this.settingsCallForwardingAppbarContainer = new Appbar(root.findViewById(R.id.settings_call_forwarding_appbar_container));
        // Both cards reuse one binding class; the scoping below is what keeps the no-answer card
        // separate from the all-calls card.
        this.transferNoAnswer = CallForwardingContainerBinding.bind(root.findViewById(R.id.transfer_no_answer));
        // If the include id is missing, findViewById returns null and
        // CallForwardingContainerBinding's constructor calls findViewById on it, which throws
        // NullPointerException.
        this.transferAll = CallForwardingContainerBinding.bind(root.findViewById(R.id.transfer_all));
        this.progressBar = ProgressBarBinding.bind(root.findViewById(R.id.progress_bar));
    }

    public static FragmentSettingsForwadedCallsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent provides LayoutParams without attaching, because attachToRoot is false.
        View root = inflater.inflate(R.layout.fragment_settings_forwarded_calls, parent, false);
        // Attaching happens only here; a null parent with attachToParent true throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentSettingsForwadedCallsBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
