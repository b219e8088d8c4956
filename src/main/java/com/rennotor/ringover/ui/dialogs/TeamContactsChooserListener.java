/*
 * Takes a contact id chosen from the team contacts list, logs it, and forwards it to the owning
 * ChooseContactBottomSheet's view model through onTeamContactClicked.
 */
package com.rennotor.ringover.ui.dialogs;

import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.ui.contacts.ExternalContactClickListener;

public final class TeamContactsChooserListener implements ExternalContactClickListener {
    public final ChooseContactBottomSheet owner;

    public TeamContactsChooserListener(ChooseContactBottomSheet owner) {
        this.owner = owner;
    }

    @Override
    public void onContactClick(long contactId) {
        cc.c_2.a.a(AppUtils.concatLong("TeamContactsFragment onChooseContact => contactId: ", contactId));
        int defaultState = ChooseContactBottomSheet.DEFAULT_STATE;
        this.owner.getViewModel().onTeamContactClicked(contactId);
    }
}
