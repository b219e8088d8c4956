/*
 * Deferred action bound to an AddEditContactViewModel whose behaviour in run is picked by an
 * integer code fixed at construction. Code 0 logs that the delete finished and launches the
 * delayed external-contact deletion through SipManager.launch. Any other code sets the view
 * model's loadingState to false.
 */
package com.rennotor.ringover.ui.contacts;

import com.rennotor.appcore.sipmanager.SipManager;

import app.logging.Loggers;
import actions.ResetAction;

public final class ContactActionRunnable implements ResetAction {
    public final int action;
    public final AddEditContactViewModel viewModel;

    public ContactActionRunnable(AddEditContactViewModel addEditContactViewModelImpl, int i) {
        this.action = i;
        this.viewModel = addEditContactViewModelImpl;
    }

    @Override
    public final void run() {
        int i = this.action;
        AddEditContactViewModel viewModel = this.viewModel;
        switch (i) {
            case 0:
                Loggers.multiLogger.debug("deleteExternalContactUseCase => completed");
                // The launched block captures the local viewModel, so the deletion runs against
                // the same instance this action was built with.
                SipManager.launch(viewModel, (scope, continuation) -> DeleteExternalContactDelayedUpdateKt.deleteExternalContactDelayed(viewModel, continuation));
                return;
            case 1:
                viewModel.loadingState.setValue(Boolean.FALSE);
                return;
            default:
                viewModel.loadingState.setValue(Boolean.FALSE);
                return;
        }
    }
}
