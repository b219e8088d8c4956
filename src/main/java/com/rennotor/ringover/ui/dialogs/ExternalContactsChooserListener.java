/*
 * Takes a contact id chosen from the external contacts list, logs it, and forwards it to the
 * owning ChooseContactBottomSheet's view model through onContactExternalClicked.
 */
package com.rennotor.ringover.ui.dialogs;

import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.ui.contacts.ContactIdCallback;

public final class ExternalContactsChooserListener implements ContactIdCallback {
    public final ChooseContactBottomSheet owner;

    public ExternalContactsChooserListener(ChooseContactBottomSheet owner) {
        this.owner = owner;
    }

    @Override
    public final void onContactSelected(long id) {
        cc.c_2.a.a(AppUtils.concatLong("ExternalContactsFragment onChooseContact => contactId: ", id));
        int defaultState = ChooseContactBottomSheet.DEFAULT_STATE;
        this.owner.getViewModel().onContactExternalClicked(id);
    }
}
