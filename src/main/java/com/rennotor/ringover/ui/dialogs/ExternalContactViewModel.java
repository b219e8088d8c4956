/*
 * Contract for the external-contact view model: loadContact turns a contact into header state
 * published on getContactState, with a second header-state stream for a team member.
 */
package com.rennotor.ringover.ui.dialogs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.ui.contacts.viewobjects.ExternalContactItemViewObject;

public abstract class ExternalContactViewModel extends ViewModel {
    public abstract LiveData<ContactHeaderState> getContactState();

    public abstract LiveData<ContactHeaderState> getTeamMemberState();

    public abstract void loadContact(ExternalContactItemViewObject contact);
}
