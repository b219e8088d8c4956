package com.rennotor.ringover.ui.contacts

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.business.contacts.ContactsCallbackAdapter
import com.rennotor.appcore.business.contacts.GetExternalContactsUseCase
import com.rennotor.appcore.business.contacts.GetTeamSocialServicesUseCase
import com.rennotor.appcore.business.contacts.SearchParams
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.AppUtils
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.business.TeamSocialServicesCallable
import com.rennotor.ringover.business.TwoArgFunction
import com.rennotor.ringover.ui.account.settings.account.CompletionAction
import com.rennotor.ringover.ui.utils.DateUtils
import io.reactivex.internal.observers.LambdaObserver
import app.logging.Loggers
import java.util.Calendar

/**
 * Loads external contacts page by page for the parent contacts screen, merging each page with the
 * team social services and publishing the accumulated list through contactsResult.
 */
class ExternalContactsViewModelImpl(
    val getExternalContactsUseCase: GetExternalContactsUseCase,
    val getTeamSocialServicesUseCase: GetTeamSocialServicesUseCase,
) : ExternalContactsViewModel() {
    private lateinit var context: Context
    private var parentViewModel: ContactsListViewModel2? = null
    private var meViewModel: MeViewModel? = null

    /**
     * Offset of the page being requested; it grows by pageSize on each next-page load and is reset
     * to 0 whenever the list is cleared.
     */
    private var pageOffset = 0
    private val pageSize = 100
    /**
     * Guards against requesting a second page while one is pending; loadNextPaging sets it and
     * nothing in this class clears it.
     */
    private var isLoadingNextPage = false

    private lateinit var search: LiveData<Any>
    private val contactsResult = MutableLiveData<CallLogListState>()
    override fun getContacts(): LiveData<CallLogListState> {
        return contactsResult
    }

    private var totalContactCount = 0

    private val loadingState = MutableLiveData<Boolean>()
    override fun getLoadingState(): LiveData<Boolean> {
        return loadingState
    }

    private val errorState = MutableLiveData<Any>()
    override fun getErrorState(): LiveData<Any> {
        return errorState
    }

    override fun getSearchResults(): LiveData<Any> {
        return search
    }

    private val disposables = p9.a_2()

    /**
     * Pages are appended, not replaced, so after three full pages this holds 300 items; every
     * reset path must clear it together with pageOffset and totalContactCount.
     */
    private val contacts: ArrayList<Any> = arrayListOf()
    private val filteredContacts: ArrayList<Any> = arrayListOf()

    /**
     * Does nothing until setParentViewModel has run; with no search query it shows the
     * start-search prompt instead of loading.
     */
    override fun onStart() {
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

    /**
     * Loads only while fewer items are held than the server total, e.g. 100 held of 250 moves the
     * offset from 0 to 100 and reloads.
     */
    override fun loadNextPaging() {
        parentViewModel?.let {
            Loggers.multiLogger.debug("loadNextPaging => contacts size: ${contacts.size}, totalContactCount: $totalContactCount")
            if (contacts.size < totalContactCount && !isLoadingNextPage) {
                pageOffset += pageSize
                isLoadingNextPage = true
                onStart()
            }
        }
    }

    /**
     * Clears state before onStart so the reload starts from offset 0 rather than appending to the
     * old list.
     */
    override fun refreshContacts() {
        Loggers.multiLogger.debug("refreshContacts =>")
        contacts.clear()
        filteredContacts.clear()

        pageOffset = 0
        totalContactCount = 0
        onStart()
    }

    /**
     * Both sources must emit before the result is built, so the cached or fetched social services
     * gate every contacts page.
     */
    fun getExternalContacts(query: String?) {
        Loggers.multiLogger.debug("getExternalContacts => query: $query")

        // Set only when the social services come from the network, so the cache file is rewritten
        // only with fresh data.
        var needToUpdateTeamSocialServices = false
        val currentTimeInMillis = Calendar.getInstance().timeInMillis

        // Age in seconds of the cached social services file, compared against the resource TTL
        // below.
        val timeBetweenInSeconds = DateUtils.secondsBetween(
            CacheHelper.instance.getFileLastModified("SOCIAL_SERVICES"),
            currentTimeInMillis
        ).toInt()
        val defaultCacheTTl =
            context.resources.getInteger(R.integer.default_cache_ttl)
        // The cached team social services are used while they are younger than the cache TTL
        val teamSocialServicesSource = if (timeBetweenInSeconds < defaultCacheTTl) {
            Loggers.multiLogger.debug("getExternalContacts => getSocialServices from cache.")
            val clientCacheObject =
                CacheHelper.instance.getObjectFromPath("SOCIAL_SERVICES")
            // A cache file of another type is treated as a miss and refetched.
            if (clientCacheObject is RingoverApiResponse.TeamSocialServicesResponse)
                io.reactivex.internal.operators.observable.o_2(TeamSocialServicesCallable(clientCacheObject, 4))
            else {
                needToUpdateTeamSocialServices = true
                getTeamSocialServicesUseCase.execute(null).i()
            }
        } else {
            Loggers.multiLogger.debug("getExternalContacts => getSocialServices from request.")

            needToUpdateTeamSocialServices = true
            getTeamSocialServicesUseCase.execute(null).i()
        }

        // Normalises the query for the server: an international-style number keeps a leading plus,
        // and a number starting with 0 has that 0 replaced by the user's cc, e.g. "0612" with cc
        // "33" becomes "33612".
        val cleanedQuery: String? =
            if (retrofit2.d_2.r(query)) {
                var cleaned = retrofit2.d_2.j(query ?: "")
                cleaned = if (query != null && query.contains("+")) "+$cleaned" else cleaned
                "+${retrofit2.d_2.l(cleaned, meViewModel?.getCurrentLanguage() ?: "")}"
            } else if (!query.isNullOrEmpty() && query.substring(0, 1) == "0") {
                // When the user settings are not loaded yet the query is sent unchanged.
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

        val contactSource =
            getExternalContactsUseCase.execute(SearchParams(pageOffset, cleanedQuery ?: "")).i()

        val externalContacts =
            n9.f_2.e(
                teamSocialServicesSource,
                contactSource,
                TwoArgFunction({ socialServices: RingoverApiResponse.TeamSocialServicesResponse?, detailedContacts: RingoverApiResponse.ContactResponse? ->
                    ExternalContactData(socialServices, detailedContacts)
                }, 5)
            ).h(o9.c_2.a()).l(ca.e_2.b)

        val subscribedSource = io.reactivex.internal.operators.observable.e_2(
            externalContacts,
            ContactsCallbackAdapter(4) { _: Any? ->
                loadingState.value = true
            },
            com.bumptech.glide.c_2.o,
            1
        )

        // On success the page is appended and totalContactCount updated; the empty flag is true
        // only when the server total is 0.
        val observer = LambdaObserver<Any>(
            ContactsCallbackAdapter(5) { contactData: ExternalContactData ->
                if (needToUpdateTeamSocialServices)
                    CacheHelper.instance.persistObjectToPath(
                        contactData.socialServices,
                        "SOCIAL_SERVICES"
                    )

                contacts.addAll(contactData.items)
                filteredContacts.addAll(contactData.items)
                totalContactCount = contactData.totalCount

                contactsResult.value =
                    CallLogListState("", contacts, totalContactCount == 0)
            },
            ContactsCallbackAdapter(6) { error: Throwable ->
                errorState.value = error
            }
        )
        // The observer is wrapped so that the completion action runs after termination
        try {
            subscribedSource.j(
                io.reactivex.internal.operators.observable.f_2(
                    observer,
                    com.bumptech.glide.c_2.p,
                    com.bumptech.glide.c_2.p,
                    com.bumptech.glide.c_2.o,
                    CompletionAction(this, 7)
                )
            )
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw AppUtils.toNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS", e)
        }
        // Registered so clearDisposables can cancel a pending request.
        disposables.c(observer)
    }

    override fun setParentViewModel(
        context: Context,
        parentViewModel: ContactsListViewModel2,
        meViewModel: MeViewModel,
    ) {
        this.context = context
        // Only the first parent and meViewModel are kept; the context is replaced on every call.
        if (this.parentViewModel == null) {
            this.parentViewModel = parentViewModel
            this.meViewModel = meViewModel

            this.search =
                androidx.lifecycle.q0_2.e(parentViewModel.getContactsList()) { it }
        }
    }

    override fun clearDisposables() {
        disposables.d()
    }

    /**
     * A new search always discards earlier pages; an empty query shows the prompt without a
     * request.
     */
    override fun search(query: String) {
        Loggers.multiLogger.debug("search => query: $query")

        contacts.clear()
        filteredContacts.clear()

        pageOffset = 0
        totalContactCount = 0

        if (query.isNotEmpty()) {
            getExternalContacts(query)
        } else {
            contactsResult.value =
                CallLogListState(context.getString(R.string.contacts_search_begin), contacts, true)
        }
    }
}
