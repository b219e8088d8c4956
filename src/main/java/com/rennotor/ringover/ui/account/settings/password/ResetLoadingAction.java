/*
 * Action that sets the view model's loadingState to false. Kind 0 is used for the password change
 * chain and kind 1 for the login chain that follows it, and both kinds do the same thing.
 */
package com.rennotor.ringover.ui.account.settings.password;

import actions.ResetAction;

public final class ResetLoadingAction implements ResetAction {

    /**
     * Only tells the two call sites apart; both branches of run have the same effect.
     */
    public final int kind;
    public final ChangePasswordSettingsViewModelImpl viewModel;

    public ResetLoadingAction(ChangePasswordSettingsViewModelImpl changePasswordSettingsViewModelImpl, int kind) {
        this.kind = kind;
        this.viewModel = changePasswordSettingsViewModelImpl;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ChangePasswordSettingsViewModelImpl changePasswordSettingsViewModelImpl = this.viewModel;
        switch (kind) {
            case 0:
                changePasswordSettingsViewModelImpl.loadingState.setValue(Boolean.FALSE);
                return;
            default:
                changePasswordSettingsViewModelImpl.loadingState.setValue(Boolean.FALSE);
                return;
        }
    }
}
