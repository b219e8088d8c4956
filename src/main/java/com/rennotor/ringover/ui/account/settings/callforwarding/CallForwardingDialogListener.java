/*
 * Receives the id picked in a selection dialog and routes it to one view-model setter, chosen by
 * the kind given at construction. Kind 3 removes a member id instead of setting one.
 */
package com.rennotor.ringover.ui.account.settings.callforwarding;

import com.rennotor.ringover.ui.dialogs.DialogMarker;

public final class CallForwardingDialogListener implements DialogMarker {
    public final int kind;
    public final CallForwardingSettingsFragment fragment;

    public CallForwardingDialogListener(CallForwardingSettingsFragment callForwardingSettingsFragment, int i) {
        this.kind = i;
        this.fragment = callForwardingSettingsFragment;
    }

    /** Hands the chosen id to the setter of the field whose sheet the kind opened (see the fragment's events). */
    @Override
    public void onUserSelected(long contactId) {
        // The view model is looked up on each selection rather than stored, so every pick goes to
        // the fragment's current one.
        CallForwardingViewModel viewModel = this.fragment.getViewModel();
        switch (this.kind) {
            case 0:
                viewModel.setUserGroupId(contactId);
                return;
            case 1:
                viewModel.setTransferAllId(contactId);
                return;
            case 2:
                viewModel.setMemberId(contactId);
                return;
            case 3:
                viewModel.removeMemberId(contactId);
                return;
            case 4:
                viewModel.setTransferNoAnswerId(contactId);
                return;
            default:
                // Any kind other than 0 to 4 sets the standard id.
                viewModel.setStandardId(contactId);
                return;
        }
    }
}
