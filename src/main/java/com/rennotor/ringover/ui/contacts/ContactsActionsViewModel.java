/*
 * Abstract ViewModel contract that exposes error, social data and loading LiveData, and accepts
 * paging and search requests.
 */
package com.rennotor.ringover.ui.contacts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.rennotor.ringover.business.MeViewModel;

public abstract class ContactsActionsViewModel extends ViewModel {

    public abstract LiveData getError();

    public abstract LiveData getSocialDataItems();

    public abstract LiveData getLoading();

    /**
     * Supplies the shared contact view model and the MeViewModel that the implementation works
     * with.
     */
    public abstract void bind(ContactSharedViewModel contactSharedViewModel, MeViewModel meViewModel);

    public abstract void loadNextPage();

    public abstract void search(String str);
}
