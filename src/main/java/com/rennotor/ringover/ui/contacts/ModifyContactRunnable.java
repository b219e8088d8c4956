package com.rennotor.ringover.ui.contacts;

import com.rennotor.appcore.sipmanager.SipManager;

import app.logging.Loggers;
import actions.ResetAction;

/**
 * Completion callback for modifying an external contact.
 */
public final class ModifyContactRunnable implements ResetAction {
    public final NewAddEditContactViewModelImpl viewModel;
    public final long contactId;

    public ModifyContactRunnable(NewAddEditContactViewModelImpl addEditContactViewModelImpl, long contactId) {
        this.viewModel = addEditContactViewModelImpl;
        this.contactId = contactId;
    }

    @Override
    public final void run() {
        NewAddEditContactViewModelImpl viewModel = this.viewModel;
        // Logged only once the modify use case has completed; the follow-up coroutine is launched
        // in the view model's scope with the same contact id.
        Loggers.multiLogger.debug("modifyExternalContactUseCase => completed");
        SipManager.launch(viewModel, new NewAddEditContactViewModelImpl$modifyExternalContact$1$1$3$1(viewModel, this.contactId, null));
    }
}
