/*
 * Base contract for a channel conversation screen's view model. It exposes a component that holds
 * the conversation state and an observable unread count. Subclasses also implement hooks that
 * initialise the component, refresh it and attach a parent search view model.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.conversations.ConversationSearchViewModelBase;
import com.rennotor.ringover.ui.conversations.components.ConversationEvent;

public abstract class ChannelConversationViewModel extends ViewModel {
    public abstract ConversationEvent getConversationComponent();

    public abstract LiveData getUnreadMessageCount();

    public abstract void initComponent(MeViewModel meViewModel, String str);

    public abstract void refreshComponent();

    public abstract void setParentViewModel(ConversationSearchViewModelBase conversationSearchViewModelBase);
}
