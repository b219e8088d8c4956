/*
 * View model for one channel's conversation list. It holds a ChannelConversationsViewModel
 * component and the state LiveData of its parent search view model. Calls must follow an order:
 * setParentViewModel must run before getUnreadMessageCount, which otherwise throws. initComponent
 * must run before refreshComponent, which does nothing until then. onCleared disposes the
 * component's subscriptions when the view model is destroyed.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import android.content.Context;
import androidx.lifecycle.LiveData;
import com.rennotor.appcore.business.conversations.GetChannelConversationsUseCase;
import com.rennotor.appcore.business.dialer.GetPhoneContactsUseCase;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.conversations.ConversationSearchViewModelBase;
import com.rennotor.ringover.ui.conversations.components.ChannelConversationsViewModel;
import com.rennotor.ringover.ui.conversations.components.ConversationEvent;
import tagging.TaggingManager;
import e7.Intrinsics;
import disposables.CompositeDisposable;

public final class ConversationsChannelViewModelImpl extends ChannelConversationViewModel {
    public final Context context;
    public ConversationEvent conversationComponent;
    public final GetChannelConversationsUseCase channelConversationsUseCase;
    public final GetPhoneContactsUseCase phoneContactsUseCase;
    public ConversationSearchViewModelBase parentViewModel;
    public LiveData unreadMessageCount;

    public ConversationsChannelViewModelImpl(Context context2, GetPhoneContactsUseCase getPhoneContactsUseCase, GetChannelConversationsUseCase getChannelConversationsUseCase, TaggingManager taggingManager) {
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(getPhoneContactsUseCase, "getPhoneContactsUseCase");
        Intrinsics.checkNotNullParameter(getChannelConversationsUseCase, "getChannelConversationsUseCase");
        Intrinsics.checkNotNullParameter(taggingManager, "taggingManager");
        this.context = context2;
        this.phoneContactsUseCase = getPhoneContactsUseCase;
        this.channelConversationsUseCase = getChannelConversationsUseCase;
    }

    @Override
    public final ConversationEvent getConversationComponent() {
        return this.conversationComponent;
    }

    @Override
    public final LiveData getUnreadMessageCount() {
        LiveData liveData = this.unreadMessageCount;
        if (liveData != null) {
            return liveData;
        }
        // Reached only when setParentViewModel has not run yet; the call throws, so the return
        // after it is never executed.
        Intrinsics.throwUninitializedPropertyAccessException("unreadMessageCount");
        return null;
    }

    @Override
    public final void setParentViewModel(ConversationSearchViewModelBase conversationSearchViewModelBase) {
        // Only the first parent is kept; later calls, even with a different parent, change
        // nothing.
        if (this.parentViewModel == null) {
            this.parentViewModel = conversationSearchViewModelBase;
            // The unread counts of every channel: any change refreshes this channel's list.
            this.unreadMessageCount = conversationSearchViewModelBase.getState();
        }
    }

    @Override
    public final void initComponent(MeViewModel meViewModel, String str) {
        Intrinsics.checkNotNullParameter(meViewModel, "meViewModel");
        // Each call builds a fresh component, replaces the earlier one and starts loading
        // conversations at once.
        ChannelConversationsViewModel channelConversationsViewModel = new ChannelConversationsViewModel(this.context, str, meViewModel, this.channelConversationsUseCase, this.phoneContactsUseCase);
        this.conversationComponent = channelConversationsViewModel;
        channelConversationsViewModel.getConversations();
    }

    @Override
    public final void refreshComponent() {
        // Read into a local so the null check and the call use the same reference.
        ConversationEvent component = this.conversationComponent;
        if (component != null) {
            ((ChannelConversationsViewModel) component).getConversations();
        }
    }

    @Override
    public final void onCleared() {
        ConversationEvent component = this.conversationComponent;
        if (component != null) {
            // Disposing the CompositeDisposable stops the component's pending RxJava work, so it
            // cannot deliver results to a cleared view model.
            CompositeDisposable disposables = ((ChannelConversationsViewModel) component).disposables;
            if (disposables != null) {
                disposables.dispose();
            }
        }
    }
}
