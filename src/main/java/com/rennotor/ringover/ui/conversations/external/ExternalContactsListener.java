/*
 * Adapts ContactIdCallback to the contact chooser sheet: each selected id is logged, then passed
 * to the sheet's view model via clickOnExternalContact.
 */
package com.rennotor.ringover.ui.conversations.external;

import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.ui.contacts.ContactIdCallback;

import app.logging.Loggers;

public final class ExternalContactsListener implements ContactIdCallback {
    public final ConversationExternalChooseContactBottomSheet owner;

    public ExternalContactsListener(ConversationExternalChooseContactBottomSheet sheet) {
        this.owner = sheet;
    }

    @Override
    public final void onContactSelected(long contactId) {
        Loggers.INSTANCE.log(AppUtils.concatLong("ExternalContactsFragment onChooseContact => contactId: ", contactId));
        int index = ConversationExternalChooseContactBottomSheet.requestCode;
        // The view model is fetched on every selection, so the sheet must be able to return it
        // whenever a contact is picked.
        this.owner.getViewModel().clickOnExternalContact(contactId);
    }
}
