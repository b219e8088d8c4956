/*
 * Abstract view model contract exposing a loading state and navigation events, plus an initialize
 * step taking ContactSharedViewModel and MeViewModel.
 */
package com.rennotor.ringover.ui.contacts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import com.rennotor.ringover.business.MeViewModel;

public abstract class ContactsViewModel2 extends ViewModel {
    public abstract LiveData getLoadingState();

    public abstract LiveData getNavigationEvents();

    public abstract void initialize(ContactSharedViewModel contactSharedViewModel, MeViewModel meViewModel);
}
