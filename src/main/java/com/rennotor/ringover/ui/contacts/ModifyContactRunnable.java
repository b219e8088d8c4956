/*
 * Deferred action that, when run, logs that the contact modification finished and launches the
 * delayed external-contact modification for contactId. The work goes through SipManager.launch,
 * using the given AddEditContactViewModel.
 */
package com.rennotor.ringover.ui.contacts;

import com.rennotor.appcore.sipmanager.SipManager;

import app.logging.Loggers;
import actions.ResetAction;

public final class ModifyContactRunnable implements ResetAction {
    public final AddEditContactViewModel viewModel;
    public final long contactId;

    public ModifyContactRunnable(AddEditContactViewModel addEditContactViewModelImpl, long contactId) {
        this.viewModel = addEditContactViewModelImpl;
        this.contactId = contactId;
    }

    @Override
    public final void run() {
        AddEditContactViewModel viewModel = this.viewModel;
        Loggers.multiLogger.debug("modifyExternalContactUseCase => completed");
        // The block captures contactId from the field, so the launched work uses the id fixed at
        // construction.
        SipManager.launch(viewModel, (scope, continuation) -> ModifyExternalContactDelayedUpdateKt.modifyExternalContactDelayed(viewModel, contactId, continuation));
    }
}
