/*
 * Forwards a contact click to the choose-contact bottom sheet's view model, logging the contact id
 * first.
 */
package com.rennotor.ringover.ui.conversations.internal;

import app.logging.Loggers;

import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.ui.contacts.ExternalContactClickListener;

public final class ChooseContactListener implements ExternalContactClickListener {

    public final ConversationInternalChooseContactBottomSheet sheet;

    public ChooseContactListener(ConversationInternalChooseContactBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onContactClick(long contactId) {
        Loggers.multiLogger.log(AppUtils.concatLong("TeamContactsFragment onChooseContact => contactId: ", contactId));
        // The view model is looked up through the sheet on each click rather than stored here.
        this.sheet.getChooseContactViewModel().onContactClicked(contactId);
    }
}
