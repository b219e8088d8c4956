package com.rennotor.ringover.ui.account.settings.callforwarding;

import com.rennotor.ringover.ui.dialogs.DialogMarker;

/**
 * Marker linking a dialog to the fragment; kind selects which dialog.
 */
public final class CallForwardingDialogListener implements DialogMarker {
    public final int kind;
    public final CallForwardingSettingsFragment fragment;

    public CallForwardingDialogListener(CallForwardingSettingsFragment callForwardingSettingsFragment, int i) {
        this.kind = i;
        this.fragment = callForwardingSettingsFragment;
    }
}
