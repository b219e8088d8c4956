/*
 * Forwards a contact id picked from a list to the owning ChooseContactBottomSheet's view model as
 * a team-contact selection, logging the id first.
 */
package com.rennotor.ringover.ui.dialogs;

import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.ui.contacts.OnItemIdSelectedListener;
import app.logging.Loggers;

/**
 * Event handler handling contact selection within the ChooseContactBottomSheet fragment.
 *
 */
public final class ContactSelectionHandler implements OnItemIdSelectedListener {

    public final ChooseContactBottomSheet fragment;

    /**
     * Constructor
     *
     * @param fragment the owner
     */
    public ContactSelectionHandler(ChooseContactBottomSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemIdSelected(long contactId) {
        Loggers.multiLogger.debug(AppUtils.concatLong("PhoneContactsFragment onChooseContact => contactId: ", contactId));
        // The view model is fetched from the fragment on every selection and is not stored in this
        // handler.
        fragment.getViewModel().onTeamContactSelected(contactId);
    }
}
