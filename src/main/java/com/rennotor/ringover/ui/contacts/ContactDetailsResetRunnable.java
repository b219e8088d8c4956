/*
 * Gives one ResetAction class several callbacks for a contact-details view model, chosen by the
 * integer index fixed at construction. run() branches on that index. Selector 6 logs that the
 * external-contact deletion finished and launches a follow-up task through SipManager.launch with
 * the owner. Every other value, including any index outside 0 to 7, sets the owner's loading
 * LiveData to false.
 */
package com.rennotor.ringover.ui.contacts;

import com.rennotor.appcore.sipmanager.SipManager;

import actions.ResetAction;
import app.logging.Loggers;

public final class ContactDetailsResetRunnable implements ResetAction {
    public final ContactDetailsViewModelImpl owner;

    public ContactDetailsResetRunnable(ContactDetailsViewModelImpl viewModel, int index) {
        this.index = index;
        this.owner = viewModel;
    }

    /**
     * Read only by run(), so a callback's behaviour is fixed when it is constructed.
     */
    public final int index;

    @Override public final void run() {
        switch (index) {
            case 0:
                owner.loading.setValue(Boolean.FALSE);

                break;
            case 1:
                owner.loading.setValue(Boolean.FALSE);
                break;

            case 2:
                owner.loading.setValue(Boolean.FALSE);

                break;


            case 3:
                owner.loading.setValue(Boolean.FALSE);


                break;
            case 4:
                owner.loading.setValue(Boolean.FALSE);
                break;
            case 5:
                owner.loading.setValue(Boolean.FALSE);
                break;
            // This is the one branch that leaves loading untouched. The task passed to
            // SipManager.launch is built with the owner and a null second argument.
            case 6:
                Loggers.multiLogger.debug("deleteExternalContactUseCase => completed");
                SipManager.launch(owner,
                        new ContactDetailsViewModelImpl$deleteExternalContact$1$3$1(owner, null));

                break;
            case 7:
                owner.loading.setValue(Boolean.FALSE);
                break;
            default:
                owner.loading.setValue(Boolean.FALSE);
                break;
        }
    }
}
