/*
 * Loads internal team conversations for display and publishes them through LiveData.
 * getConversations pairs team members (from the cache or the members use case) with a paged
 * conversations request, then caches both and hands them to finalyze. finalyze drops conversations
 * without messages, skips ids already shown, builds clickable items and posts a view state.
 * setSearch turns a name search into a user-id filter for getConversations, and updateState resets
 * paging before a fresh load. The paging fields and item lists are mutated from these paths, and
 * all results are delivered on the main thread.
 */
package com.rennotor.ringover.ui.conversations.components

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.logging.Loggers
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.business.contacts.GetTeamMembersUseCase
import com.rennotor.appcore.business.conversations.GetConversationsUseCase
import com.rennotor.appcore.network.RingoverApiResponse.ConversationResponse
import com.rennotor.appcore.network.RingoverApiResponse.ConversationsResponse
import com.rennotor.appcore.network.RingoverApiResponse.TeamMembersResponse
import com.rennotor.appcore.network.RingoverApiResponse.UserResponse
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationItemFactory
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationItemViewObject
import app.params.MapParams
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.Optional

internal class InternalConversationViewModel(
        private val context: Context,
        private val meVM: MeViewModel,
        private val getConversationsUseCase: GetConversationsUseCase,
        private val getTeamMembersUseCase: GetTeamMembersUseCase
) : ConversationsUiMarker {

    /**
     * When true, finalyze clears the accumulated items, responses and paging counters before
     * adding the new page.
     */
    var refreshing = false
    @JvmField
    var offset = 0
    @JvmField
    var loadingPaging = false
    @JvmField
    var remainingCount = 0
    @JvmField
    val pageSize = 100

    val viewStateLiveData: MutableLiveData<ConversationsViewState> = MutableLiveData()

    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val errorLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /** A message to show or a team chat to open. */
    val uiEventLiveData: MutableLiveData<ConversationsUiState> = MutableLiveData()

    @JvmField
    val disposables = CompositeDisposable()
    @JvmField
    val conversationItems = arrayListOf<ConversationItemViewObject>()
    /**
     * Raw responses from every page, including conversations without messages. They are persisted
     * under "CONVERSATION_INTERNAL".
     */
    private val conversationResponses = mutableListOf<ConversationResponse>()

    /**
     * The permission message is shown only when a known user's isChat is false. A null user or
     * null permissions gives null, which is not false, so the view state stays unset.
     */
    init {
        Loggers.multiLogger.log("init => Internal")
        val user = meVM.eventsLiveData.value as? UserResponse
        if (user?.permissions?.isChat == false) {
            viewStateLiveData.value = ConversationsViewState(
                    context.getString(R.string.conversations_need_permission), listOf<Any>(), false, true
            )
        }
    }

    /**
     * A null users list means an unfiltered load. A non-null list, even an empty one from a search
     * with no match, is sent as the "users" filter.
     */
    fun getConversations(users: List<*>?) {
        Loggers.multiLogger.log("getConversations Internal => query: $users")

        val cachedMembers = CacheHelper.instance.getObjectFromPath("CONTACTS_TEAM_MEMBERS") as? TeamMembersResponse
        val cachedMembersObservable = cachedMembers?.let { members ->
            Observable.fromCallable { members }
        }

        val cachedData = CacheHelper.instance.getObjectFromPath("CONVERSATION_INTERNAL_REQUEST") as? ConversationsResponse
        val cachedDataObservable = cachedData?.let { data ->
            Observable.fromCallable { data }
        }

        // Cached conversations are shown while the request runs
        if (users == null && cachedMembersObservable != null && cachedDataObservable != null) {
            // Only this cached preview drives loadingLiveData. The network result later calls
            // finalyze again, and the id check there keeps cached items from being added twice.
            Observable.zip(cachedMembersObservable, cachedDataObservable,
                    BiFunction { members: TeamMembersResponse, data: ConversationsResponse -> members to data })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe { loadingLiveData.value = true }
                    .doAfterTerminate { loadingLiveData.value = false }
                    .subscribe({ (members, data) ->
                        finalyze(members.teamMembers.orEmpty(), data)
                    }, { errorLiveData.value = true })
                    .apply { disposables.add(this) }
        }

        val filters = HashMap<String, Any>()
        filters["filters"] = arrayOf(ConversationResponse.conversationTypeString(ConversationResponse.ConversationType.Internal))
        filters["archived_only"] = false
        filters["unarchived_only"] = true
        filters["limit_offset_setted"] = offset
        filters["limit_count_setted"] = pageSize
        if (users != null) {
            filters["users"] = users
        }

        // True only when members come from the network, so only a freshly fetched list is written
        // back to the cache.
        var membersFromCallback = false
        val membersFromCache = CacheHelper.instance.getObjectFromPath("CONTACTS_TEAM_MEMBERS") as? TeamMembersResponse
        val membersObservable = if (membersFromCache == null) {
            membersFromCallback = true
            (getTeamMembersUseCase.createSingle(null) as Single<TeamMembersResponse>).toObservable()
        } else {
            Observable.fromCallable { membersFromCache }
        }
        val requestParam = MapParams(filters)
        val conversationsObservable = (getConversationsUseCase.createSingle(requestParam) as Single<ConversationsResponse>).toObservable()
        // zip emits only once both sources succeed. If either fails, nothing is persisted and
        // errorLiveData is set. Persisting runs inside the zipper, before the pair reaches the
        // main thread.
        Observable.zip(
                membersObservable,
                conversationsObservable,
                BiFunction { members: TeamMembersResponse, data: ConversationsResponse ->
                    if (membersFromCallback) {
                        CacheHelper.instance.persistObjectToPath(members, "CONTACTS_TEAM_MEMBERS")
                    }
                    CacheHelper.instance.persistObjectToPath(data, "CONVERSATION_INTERNAL_REQUEST")
                    members to data
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { }
                .doAfterTerminate { loadingPaging = false }
                .subscribe({ (members, data) ->
                    finalyze(members.teamMembers.orEmpty(), data)
                }, { errorLiveData.value = true })
                .apply { disposables.add(this) }
    }


    /**
     * Clears the shown items and paging counters, but not conversationResponses. It then keeps
     * team members whose concatName contains the search text, ignoring case, and loads
     * conversations for their ids. For example, "an" matches both "Anna" and "Jean". Because users
     * is non-null, getConversations skips the cached preview.
     */
    fun setSearch(search: String) {
        Loggers.multiLogger.log("setSearch => search: $search")
        conversationItems.clear()
        offset = 0
        remainingCount = 0
        var membersFromCallback = false
        val membersFromCache = CacheHelper.instance.getObjectFromPath("CONTACTS_TEAM_MEMBERS") as? TeamMembersResponse
        val membersObservable = if (membersFromCache == null) {
            membersFromCallback = true
            (getTeamMembersUseCase.createSingle(null) as Single<TeamMembersResponse>).toObservable()
        } else {
            Observable.fromCallable { membersFromCache }
        }
        membersObservable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { loadingLiveData.value = true }
                .doAfterTerminate { loadingLiveData.value = false }
                .subscribe({ members ->
                    if (membersFromCallback) {
                        CacheHelper.instance.persistObjectToPath(members, "CONTACTS_TEAM_MEMBERS")
                    }
                    getConversations(members.teamMembers.orEmpty()
                            .filter { user -> user.concatName.orEmpty().contains(search, ignoreCase = true) }
                            .map { user -> user.userId })
                }, { errorLiveData.value = true })
                .apply { disposables.add(this) }
    }

    /**
     * Does nothing while a paging load is in flight, or when the user is unknown or lacks chat
     * permission. Otherwise it clears both lists so finalyze rebuilds from the first page.
     */
    fun updateState() {
        Loggers.multiLogger.log("getConversations Internal => updateState, loadPaging: $loadingPaging")
        val user = meVM.eventsLiveData.value as? UserResponse
        val chat = user?.permissions?.isChat ?: false
        if (!loadingPaging && chat) {
            loadingPaging = true
            offset = 0
            remainingCount = 0
            conversationItems.clear()
            conversationResponses.clear()
            getConversations(null)
        }
    }

    /**
     * options is the team member list handed to the item factory. data is a single page of
     * conversations.
     */
    fun finalyze(options: List<*>, data: ConversationsResponse) {
        if (refreshing) {
            offset = 0
            remainingCount = 0
            conversationItems.clear()
            conversationResponses.clear()
        }
        val result = mutableListOf<ConversationItemViewObject>()
        // A missing total counts as 0, so remainingCount can go negative when the page contains
        // empty conversations.
        val totalCount = data.totalConversationCount ?: 0
        val conversations = data.conversations

        val junk = conversations
                .filter { (it.totalMessagesCount ?: 0) == 0 }
                .toList()
        remainingCount = totalCount - junk.size
        // A missing totalMessagesCount is treated as 0, so those conversations are dropped as
        // well.
        val filteredData = conversations.filter({ conversation ->
            conversation.totalMessagesCount ?: 0 > 0
        }).toList()
        filteredData
                .forEach { conversation ->
                    val find: Optional<*> = conversationItems
                            .stream()
                            .filter { existing -> conversation.conversationId == existing.getId() }
                            .findFirst()
                    if (!find.isPresent) {
                        // The factory may return null, and such conversations are skipped without
                        // an item.
                        val item = ConversationItemFactory.create(options, conversation)
                        item?.let {
                            // The handler receives this view model together with the response and
                            // item it belongs to.
                            it.setOnClickItem(InternalConversationFinalizeClickHandler(this, conversation, it)::invoke)
                            result.add(it)
                        }
                    }
                }
        conversationItems.addAll(result)
        // Appends every conversation on the page, including empty ones, unlike conversationItems,
        // which holds only conversations with messages.
        conversationResponses.addAll(data.conversations)
        CacheHelper.instance.persistObjectToPath(conversationResponses, "CONVERSATION_INTERNAL")
        // The empty-state text is set only when no items exist. The two flags are always
        // opposites: content shown versus empty state.
        val emptyDescription = if (conversationItems.isEmpty()) context.getString(R.string.conversations_is_empty) else null
        viewStateLiveData.value = (ConversationsViewState(
                emptyDescription,
                conversationItems,
                conversationItems.isNotEmpty(),
                conversationItems.isEmpty()
        ))
    }


}
