package com.rennotor.ringover.ui.conversations;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.logging.Loggers;
import app.params.ChannelParams;
import app.params.ConversationTypeParams;

import com.rennotor.appcore.business.contacts.GetTeamMembersUseCase;
import com.rennotor.appcore.business.conversations.GetChannelConversationsUnreadUseCase;
import com.rennotor.appcore.business.conversations.GetConversationsUnreadForTypeUseCase;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.navigation.NavigationViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import tagging.TaggingManager;

/**
 * The conversations tab: the channel shown, the search typed above the pages, and the unread counts
 * the pages reload on and the tabs show as badges (state: channel to count).
 */
public final class ConversationsMainViewModelImpl extends ConversationSearchViewModelBase {
    public final Context context;
    public final GetTeamMembersUseCase getTeamMembersUseCase;
    public final GetConversationsUnreadForTypeUseCase getConversationsUnreadForTypeUseCase;
    public final GetChannelConversationsUnreadUseCase getChannelConversationsUnreadUseCase;
    public final TaggingManager taggingManager;
    public final MutableLiveData<String> selectedChannel = new MutableLiveData<>();
    public final MutableLiveData<String> selectedTab = new MutableLiveData<>();
    public final MutableLiveData<String> searchQuery = new MutableLiveData<>("");
    public final MutableLiveData<Object> internalUnreadCount = new MutableLiveData<>();
    public final MutableLiveData<Object> externalUnreadCount = new MutableLiveData<>();
    public final MutableLiveData<Map<String, Integer>> unreadCounts = new MutableLiveData<>(new HashMap<>());
    public final MutableLiveData<Object> effects = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public MeViewModel meViewModel;
    public NavigationViewModel navigationViewModel;

    public ConversationsMainViewModelImpl(Context context, GetTeamMembersUseCase getTeamMembersUseCase,
                                          GetConversationsUnreadForTypeUseCase getConversationsUnreadForTypeUseCase,
                                          GetChannelConversationsUnreadUseCase getChannelConversationsUnreadUseCase,
                                          TaggingManager taggingManager) {
        this.context = context;
        this.getTeamMembersUseCase = getTeamMembersUseCase;
        this.getConversationsUnreadForTypeUseCase = getConversationsUnreadForTypeUseCase;
        this.getChannelConversationsUnreadUseCase = getChannelConversationsUnreadUseCase;
        this.taggingManager = taggingManager;
    }

    @Override
    public void selectChannel(String channel) {
        Loggers.multiLogger.debug("selectChannel => " + channel);
        selectedChannel.setValue(channel);
    }

    @Override
    public void setSelectedTab(String tab) {
        selectedTab.setValue(tab);
    }

    @Override
    public LiveData getSelectedTab() {
        return selectedTab;
    }

    @Override
    public LiveData getUnreadCount() {
        return internalUnreadCount;
    }

    @Override
    public LiveData getEvents() {
        return externalUnreadCount;
    }

    @Override
    public LiveData getState() {
        return unreadCounts;
    }

    @Override
    public LiveData getResults() {
        return searchQuery;
    }

    @Override
    public LiveData getEffects() {
        return effects;
    }

    @Override
    public void search(String query) {
        searchQuery.setValue(query);
    }

    @Override
    public void clearSearch() {
        searchQuery.setValue("");
    }

    @Override
    public void setMeViewModel(MeViewModel meViewModel) {
        this.meViewModel = meViewModel;
    }

    @Override
    public void setNavigationViewModel(NavigationViewModel navigationViewModel) {
        this.navigationViewModel = navigationViewModel;
    }

    /** The number chosen to write from becomes the user's selected number. */
    @Override
    public void onNumberSelected(String number) {
        if (meViewModel != null) {
            meViewModel.dial(number);
        }
    }

    @Override
    public void onBack() {
        effects.setValue(OnBack.INSTANCE);
    }

    /** Loads the unread counts of the team chats, the SMS conversations and each channel. */
    @Override
    public void loadContacts() {
        loadUnread("INTERNAL", getConversationsUnreadForTypeUseCase.createObservable(
                new ConversationTypeParams(RingoverApiResponse.ConversationsUnreadResponse.ConversationType.Internal)), internalUnreadCount);
        loadUnread("EXTERNAL", getConversationsUnreadForTypeUseCase.createObservable(
                new ConversationTypeParams(RingoverApiResponse.ConversationsUnreadResponse.ConversationType.External)), externalUnreadCount);
        for (String channel : new String[]{"WHATSAPP", "INSTAGRAM", "MESSENGER", "MAIL", "GOOGLE-REVIEW"}) {
            loadUnread(channel, getChannelConversationsUnreadUseCase.createObservable(new ChannelParams(channel.toLowerCase())), null);
        }
    }

    private void loadUnread(String channel, Observable counts, MutableLiveData<Object> target) {
        disposables.add(counts.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(count -> {
            // The team chat and SMS counts come as ConversationsUnreadResponse, a channel's as
            // ChannelConversationsUnreadResponse.
            int value = count instanceof RingoverApiResponse.ConversationsUnreadResponse
                    ? ((RingoverApiResponse.ConversationsUnreadResponse) count).getCount()
                    : ((RingoverApiResponse.ChannelConversationsUnreadResponse) count).getCount();
            Map<String, Integer> all = new HashMap<>(unreadCounts.getValue());
            all.put(channel, value);
            unreadCounts.setValue(all);
            if (target != null) {
                target.setValue(value);
            }
        }, error -> Loggers.multiLogger.error("loadUnread " + channel + " => error: " + error)));
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
    }
}
