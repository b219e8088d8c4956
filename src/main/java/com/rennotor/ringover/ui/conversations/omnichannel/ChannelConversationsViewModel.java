/*
 * Declares an abstract ViewModel contract for a conversations list with filters, tags and
 * templates. It holds no state or logic of its own, so every behaviour comes from a subclass.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import com.rennotor.ringover.business.MeViewModel;

public abstract class ChannelConversationsViewModel extends ViewModel {

    public abstract void archiveConversation(long j);

    public abstract void clearFilters();

    public abstract void deleteConversation(long j);

    /**
     * The three getters return raw LiveData, so observers must cast whatever values they receive.
     */
    public abstract LiveData getFilters();

    public abstract LiveData getTagList();

    public abstract LiveData getTemplates();

    public abstract void loadFilters();

    public abstract void loadTags();

    public abstract void markAsRead(long j);

    public abstract void resetFilters();

    public abstract void saveFilters();

    public abstract void selectChannel(MeViewModel meViewModel, String str);

    public abstract void selectTag(String str);

    public abstract void updateRecipient(String str, String str2);
}
