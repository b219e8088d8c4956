/*
 * Pages through external contacts for a search query and joins each page request with the team's
 * social services. The social services come from the "SOCIAL_SERVICES" cache file while it is
 * young enough, and otherwise from a request. setParentViewModel must run first, because it
 * supplies the context, the parent view model whose search query onStart reads, and the
 * MeViewModel used to rewrite queries. search, refreshContacts and loadNextPaging reset or advance
 * pageOffset and then start a request through getExternalContacts, either directly or through
 * onStart. Each result or error is passed to ExternalContactsResultHandler or
 * ExternalContactsErrorHandler, and both handlers are given this instance.
 */
package com.rennotor.ringover.ui.contacts

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.business.contacts.GetExternalContactsUseCase
import com.rennotor.appcore.business.contacts.GetTeamSocialServicesUseCase
import com.rennotor.appcore.business.contacts.SearchParams
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import app.logging.Loggers
import java.util.Calendar
import kotlin.jvm.internal.Ref

class ExternalContactsViewModelImpl(
    val getExternalContactsUseCase: GetExternalContactsUseCase,
    val getTeamSocialServicesUseCase: GetTeamSocialServicesUseCase,
) : ExternalContactsViewModel() {
    /**
     * Set by setParentViewModel; onStart, search and getExternalContacts read it, so calling them
     * earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var context: Context
    /**
     * While this is null, onStart and loadNextPaging do nothing.
     */
    private var parentViewModel: ContactsListViewModel2? = null
    private var meViewModel: MeViewModel? = null

    /**
     * Sent in SearchParams and advanced by pageSize for each further page (0, 100, 200, …);
     * refreshContacts, search and an onStart with no query reset it to 0.
     */
    internal var pageOffset = 0
    private val pageSize = 100
    /**
     * Guards against requesting a second page while one is pending; loadNextPaging sets it and
     * the end of the request clears it (as CompletionAction kind 7 does).
     */
    @JvmField var isLoadingNextPage = false

    /**
     * Assigned only on the first setParentViewModel call; getSearchResults throws if it runs
     * before that call.
     */
    private lateinit var search: LiveData<String>
    internal val contactsResult = MutableLiveData<CallLogListState>()
    override fun getContacts(): LiveData<CallLogListState> {
        return contactsResult
    }

    /**
     * Reset to 0 whenever paging restarts; loadNextPaging asks for more only while contacts.size
     * is below it, so at 0 no further page is requested.
     */
    internal var totalContactCount = 0

    @JvmField internal val loadingState = androidx.lifecycle.d0_2<Boolean>()
    override fun getLoadingState(): LiveData<Boolean> {
        return loadingState
    }

    internal val errorState = MutableLiveData<ContactAction>()
    override fun getErrorState(): LiveData<ContactAction> {
        return errorState
    }

    override fun getSearchResults(): LiveData<String> {
        return search
    }

    private val disposables = p9.a_2()

    // The contacts request started most recently, so a new search can cancel it.
    private var pendingRequest: Disposable? = null

    /**
     * Accumulates contacts across pages and is passed by reference into CallLogListState; every
     * restart of paging clears it.
     */
    internal val contacts: ArrayList<Any> = arrayListOf()
    internal val filteredContacts: ArrayList<Any> = arrayListOf()

    override fun onStart() {
        // When the parent has a query, it is fetched at the current pageOffset; otherwise the
        // lists and counters are reset and the contacts_search_begin message is shown with the
        // empty list.
        parentViewModel?.let { parent ->
            parent.getSearchQuery()?.let {
                getExternalContacts(it)
            } ?: run {
                contacts.clear()
                filteredContacts.clear()

                pageOffset = 0
                totalContactCount = 0
                contactsResult.value =
                    CallLogListState(context.getString(R.string.contacts_search_begin), contacts, true)
            }
        }
    }

    override fun loadNextPaging() {
        parentViewModel?.let {
            Loggers.multiLogger.debug("loadNextPaging => contacts size: ${contacts.size}, totalContactCount: $totalContactCount")
            // Example: with 100 contacts loaded out of 250 and no page pending, pageOffset goes
            // from 0 to 100; with 250 out of 250, nothing happens.
            if (contacts.size < totalContactCount && !isLoadingNextPage) {
                pageOffset += pageSize
                isLoadingNextPage = true
                // onStart reads the parent's query again, so the next page uses the same search.
                onStart()
            }
        }
    }

    override fun refreshContacts() {
        Loggers.multiLogger.debug("refreshContacts =>")
        contacts.clear()
        filteredContacts.clear()

        pageOffset = 0
        totalContactCount = 0
        onStart()
    }

    fun getExternalContacts(query: String?) {
        Loggers.multiLogger.debug("getExternalContacts => query: $query")

        val needToUpdateTeamSocialServices = Ref.BooleanRef()
        val currentTimeInMillis = Calendar.getInstance().timeInMillis

        // Age of the cache file in whole seconds; a file modified 90 500 ms ago gives 90.
        val timeBetweenInSeconds =
            ((currentTimeInMillis - CacheHelper.instance.getFileLastModified("SOCIAL_SERVICES")) / 1000).toInt()
        val defaultCacheTTl =
            context.resources.getInteger(R.integer.default_cache_ttl)
        // The cached team social services are used while they are younger than the cache TTL
        val teamSocialServicesSource = if (timeBetweenInSeconds < defaultCacheTTl) {
            Loggers.multiLogger.debug("getExternalContacts => getSocialServices from cache.")
            val clientCacheObject =
                CacheHelper.instance.getObjectFromPath("SOCIAL_SERVICES")
            // A cached object of any other type is treated like an expired cache: a request is
            // made and the update flag is set.
            if (clientCacheObject is RingoverApiResponse.TeamSocialServicesResponse)
                Single.just(clientCacheObject)
            else {
                // This flag is handed to ExternalContactsResultHandler, so the result handler
                // knows the social services came from a request.
                needToUpdateTeamSocialServices.element = true
                getTeamSocialServicesUseCase.createSingle(null)
            }
        } else {
            Loggers.multiLogger.debug("getExternalContacts => getSocialServices from request.")

            needToUpdateTeamSocialServices.element = true
            getTeamSocialServicesUseCase.createSingle(null)
        }

        // When the first check passes, the query is transformed, a "+" is restored if the query
        // had one, and the result is transformed again with the current language and prefixed with
        // "+". A query starting with "0" has that "0" replaced by the user's cc when the user
        // response is present; for example "0612" with cc "33" becomes "33612".
        val cleanedQuery: String? =
            if (retrofit2.d_2.r(query)) {
                var cleaned = retrofit2.d_2.j(query ?: "")
                cleaned = if (query != null && query.contains("+")) "+$cleaned" else cleaned
                "+${retrofit2.d_2.l(cleaned, meViewModel?.getCurrentLanguage() ?: "")}"
            } else if (!query.isNullOrEmpty() && query.substring(0, 1) == "0") {
                val userResponse =
                    meViewModel?.eventsLiveData?.value as RingoverApiResponse.UserResponse?
                if (userResponse != null) {
                    val cc = userResponse.settings?.cc
                    "$cc${query.substring(1)}"
                } else {
                    query
                }
            } else {
                query
            }

        // The zip below waits for both this page and the social services; if either fails, only
        // the error handler runs. Work runs on the io scheduler and callbacks run on the main
        // thread, where setting LiveData.value is allowed.
        val contactSource = getExternalContactsUseCase.createSingle(SearchParams(pageOffset, cleanedQuery ?: ""))

        // The loading flag is raised on subscription and lowered once the request ends.
        val observer = Single.zip(
            teamSocialServicesSource as Single<RingoverApiResponse.TeamSocialServicesResponse>,
            contactSource,
            BiFunction(ExternalContactsCombineFunction::invoke)
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .doOnSubscribe { loadingState.value = true }
            .doAfterTerminate { loadingState.value = false; isLoadingNextPage = false }
            .subscribe(
                Consumer(ExternalContactsResultHandler(this, needToUpdateTeamSocialServices)::invoke),
                Consumer(ExternalContactsErrorHandler(this)::invoke)
            )
        disposables.c(observer)
        // Only the latest request is kept here, so search can cancel it.
        pendingRequest = observer
    }

    override fun setParentViewModel(
        context: Context,
        parentViewModel: ContactsListViewModel2,
        meViewModel: MeViewModel,
    ) {
        this.context = context
        // Only the first call stores the view models and builds search; later calls only replace
        // the context.
        if (this.parentViewModel == null) {
            this.parentViewModel = parentViewModel
            this.meViewModel = meViewModel

            this.search =
                androidx.lifecycle.q0_2.e(parentViewModel.getContactsList()) { it as String }
        }
    }

    override fun clearDisposables() {
        disposables.d()
    }

    override fun search(query: String) {
        Loggers.multiLogger.debug("search => query: $query")

        // A disposed request may never terminate, so doAfterTerminate may not run; the loading
        // flags are therefore cleared here so that a stale page for the old query cannot arrive.
        pendingRequest?.dispose()
        loadingState.value = false
        isLoadingNextPage = false

        contacts.clear()
        filteredContacts.clear()

        pageOffset = 0
        totalContactCount = 0

        // An empty query makes no request and shows the contacts_search_begin prompt with the
        // cleared list.
        if (query.isNotEmpty()) {
            getExternalContacts(query)
        } else {
            contactsResult.value =
                CallLogListState(context.getString(R.string.contacts_search_begin), contacts, true)
        }
    }
}
