/*
 * Adapts OnItemIdSelectedListener to the contact chooser sheet: each selected id is logged, then
 * passed to the sheet's view model via clickOnPhoneContact.
 */
package com.rennotor.ringover.ui.conversations.external;

import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.ui.contacts.OnItemIdSelectedListener;

import app.logging.Loggers;

public final class PhoneContactsListener implements OnItemIdSelectedListener {
    public final ConversationExternalChooseContactBottomSheet owner;

    public PhoneContactsListener(ConversationExternalChooseContactBottomSheet sheet) {
        this.owner = sheet;
    }

    @Override
    public final void onItemIdSelected(long contactId) {
        Loggers.INSTANCE.log(AppUtils.concatLong("PhoneContactsFragment onChooseContact => contactId: ", contactId));
        int index = ConversationExternalChooseContactBottomSheet.requestCode;
        // The view model is looked up at each selection, so the sheet must be able to supply it
        // whenever an item is chosen.
        this.owner.getViewModel().clickOnPhoneContact(contactId);
    }
}
