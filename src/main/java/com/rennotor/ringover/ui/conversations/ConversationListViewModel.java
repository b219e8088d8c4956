/*
 * Abstract view model contract with no behaviour of its own; subclasses implement every operation
 * and expose conversation data through a raw LiveData whose element type goes unchecked.
 */
package com.rennotor.ringover.ui.conversations;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

public abstract class ConversationListViewModel extends ViewModel {
    public abstract void clearSelection();

    public abstract LiveData getConversationLiveData();

    public abstract void loadConversations();

    public abstract void refresh();

    public abstract void onPrimaryActionClick();

    public abstract void onSecondaryActionClick();
}
