/*
 * Keeps the channel list filters in a LiveData that is backed by the cache path
 * CONVERSATIONS_CHANNEL_FILTERS. loadFilters reads the cached object, saveFilters writes the
 * current value back, and clearFilters deletes the cache file and then resets to defaults. The
 * remaining overrides have empty bodies, and the tag and template LiveData are never given a value
 * here, so their observers receive nothing.
 */
package com.rennotor.ringover.ui.conversations.omnichannel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rennotor.appcore.CacheHelper
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.models.ConversationsChannelFilters

/**
 * The channel lists' filters as stored under CONVERSATIONS_CHANNEL_FILTERS, which every channel
 * list reads. Built from the context alone, it has no use case for the channel, conversation, tag,
 * template and recipient members of its contract; nothing calls those, so they do nothing.
 */
class ChannelConversationsViewModelImpl(private val context: Context) : ChannelConversationsViewModel() {
    private val filters = MutableLiveData<ConversationsChannelFilters>()
    private val tags = MutableLiveData<List<Any>>()
    private val templates = MutableLiveData<List<Any>>()

    /**
     * Holds no value until loadFilters or resetFilters runs, so a saveFilters call before either
     * writes nothing.
     */
    override fun getFilters(): LiveData<ConversationsChannelFilters> = filters

    override fun loadFilters() {
        // The as? cast makes a cached object of another type behave like a missing entry, giving
        // default filters. Because this assigns value, it must run on the main thread.
        filters.value = CacheHelper.instance.getObjectFromPath("CONVERSATIONS_CHANNEL_FILTERS") as? ConversationsChannelFilters ?: ConversationsChannelFilters()
    }

    override fun saveFilters() {
        // Writes only the in-memory value, so resetFilters on its own leaves the old cached copy
        // in place until this is called.
        filters.value?.let { CacheHelper.instance.persistObjectToPath(it, "CONVERSATIONS_CHANNEL_FILTERS") }
    }

    override fun resetFilters() {
        filters.value = ConversationsChannelFilters()
    }

    override fun clearFilters() {
        // The file is deleted before the reset, so a later loadFilters also falls back to defaults
        // instead of restoring the old choices.
        CacheHelper.instance.deleteCacheFile("CONVERSATIONS_CHANNEL_FILTERS")
        resetFilters()
    }

    override fun selectChannel(meViewModel: MeViewModel, str: String) = Unit

    override fun getTagList(): LiveData<List<Any>> = tags

    override fun getTemplates(): LiveData<List<Any>> = templates

    override fun loadTags() = Unit

    override fun selectTag(str: String) = Unit

    override fun updateRecipient(str: String, str2: String) = Unit

    override fun markAsRead(j: Long) = Unit

    override fun archiveConversation(j: Long) = Unit

    override fun deleteConversation(j: Long) = Unit
}
