/*
 * Contract for a contact-picker dialog's view model. The dialog forwards clicks on team, external,
 * IVR and group entries by id and reads the outcome back from the selected-contact LiveData;
 * bindViewModel takes a MeViewModel.
 */
package com.rennotor.ringover.ui.dialogs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;

public abstract class ContactDialogViewModel extends ViewModel {
    public abstract void bindViewModel(MeViewModel viewModel);

    public abstract LiveData<ContactEvent> getSelectedContact();

    public abstract void onContactExternalClicked(long contactId);

    public abstract void onContactGroupClicked(long groupId);

    public abstract void onContactIvrClicked(long contactId);

    public abstract void onTeamContactClicked(long contactId);

    public abstract void onTeamContactSelected(long contactId);
}
