/*
 * Builds a searchable contact list by merging team members, device phone contacts, team standards,
 * external contacts and social-service icons into view objects published through LiveData. init
 * must run first to supply the user view model and the team-skip flag. loadContacts then fills the
 * full list, and setQuery either reloads it for an empty query or runs a search for three or more
 * characters. Team members, standards and social services come from a file cache while younger
 * than a TTL; otherwise they are fetched and written back from inside the stream combiner. Search
 * results pass through onSearchContactsResult, which drops duplicates, sorts them and attaches
 * click handlers that emit a ContactClickUiEvent.
 */
package com.rennotor.ringover.ui.components

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.business.contacts.ContactsDetailInteractor
import com.rennotor.appcore.business.contacts.GetTeamMembersUseCase
import com.rennotor.appcore.business.contacts.GetTeamSocialServicesUseCase
import com.rennotor.appcore.business.contacts.GetTeamStandardsUseCase
import com.rennotor.appcore.business.contacts.SearchParams
import com.rennotor.appcore.business.dialer.GetPhoneContactsUseCase
import com.rennotor.appcore.business.dialer.PhoneContactsParams
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.business.SipViewModel
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObjectMapper
import com.rennotor.ringover.ui.contacts.viewobjects.ExternalContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.PhoneContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.TeamContactItemViewObject
import com.rennotor.ringover.ui.utils.DateUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function5
import io.reactivex.schedulers.Schedulers
import app.logging.Loggers
import java.util.Calendar
import java.util.Locale

/**
 * The Context is used only for the READ_CONTACTS permission check and for reading the cache TTL
 * resource; the use cases supply every network or device source.
 */
class SearchContactViewModelImpl(
    private val context: Context,
    private val getTeamMembersUseCase: GetTeamMembersUseCase,
    private val getExternalContactsUseCase: ContactsDetailInteractor,
    private val getTeamSocialServicesUseCase: GetTeamSocialServicesUseCase,
    private val getPhoneContactsUseCase: GetPhoneContactsUseCase,
    private val getTeamStandardsUseCase: GetTeamStandardsUseCase
) : SearchViewModel() {

    /**
     * Set by init. loadContacts silently does nothing until then, but setQuery reads it directly
     * once a query reaches three characters, so init must come first.
     */
    private lateinit var meViewModel: MeViewModel
    /**
     * Null when the search box is empty; onSearchContactsResult rereads it on arrival so results
     * for a query the user has since shortened are not shown.
     */
    private var searchText: String? = null

    /**
     * When true, both loading paths replace the team-member source with a single empty list, so no
     * team members are read from cache or fetched.
     */
    private var skipTeamFetch = false
    /**
     * Disposed as a whole in onCleared, ending the full-list loads and, through searchDisposable,
     * the current search.
     */
    private val disposables = CompositeDisposable()
    /**
     * Setting a new disposable disposes the previous one, so at most one search subscription is
     * live at a time.
     */
    private val searchDisposable = SerialDisposable().also { disposables.add(it) }
    /**
     * Receives a ContactClickUiEvent each time a contact item's click handler runs.
     */
    internal val otherContactLiveData = MutableLiveData<UiEvent?>()

    /**
     * Shared output of both loadContacts and searches; whichever stream delivers last decides what
     * the list shows.
     */
    internal val contactsLiveData = MutableLiveData<MutableList<ContactItemViewObject>?>()
    override fun getTeamContactsLiveData(): LiveData<MutableList<ContactItemViewObject>?> {
        return contactsLiveData
    }

    private val searchResultsLiveData = MutableLiveData<List<ContactItemViewObject>?>()
    fun getResults(): MutableLiveData<List<ContactItemViewObject>?> = searchResultsLiveData

    private val loadingLiveData = MutableLiveData<Boolean>()
    /** Whether contacts are loading (the page's progress overlay follows it). */
    override fun getErrors(): MutableLiveData<Boolean> = loadingLiveData

    override fun getPhoneContactsLiveData(): LiveData<UiEvent?> {
        return otherContactLiveData
    }

    /**
     * Only stores its arguments; no loading starts here.
     */
    override fun init(meViewModel: MeViewModel, sipViewModel: SipViewModel, skipTeamFetch: Boolean) {
        this.meViewModel = meViewModel
        this.skipTeamFetch = skipTeamFetch
    }

    /**
     * Loads the unfiltered list: all phone contacts (when permitted) plus team members, mapped
     * with an empty query and published to contactsLiveData.
     */
    override fun loadContacts() {
        Loggers.debug("getContacts =>")
        if (::meViewModel.isInitialized) {
            val currentTime = Calendar.getInstance().timeInMillis

            // Without the permission the phone source becomes an empty list instead of failing, so
            // team members still load.
            val readContact = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
            val contactsRS: Observable<out Any> = if (readContact) {
                // The empty search string asks for all phone contacts; the country code comes from
                // the current user response, or null if none is loaded yet.
                val userResponse = meViewModel.eventsLiveData.value as RingoverApiResponse.UserResponse?
                getPhoneContactsUseCase.build(
                    PhoneContactsParams("", userResponse?.settings?.cc)
                )
                    .toObservable()
            } else {
                // A single emitted empty list keeps combineLatest working, since it waits until
                // every source has emitted once.
                Observable.defer { Observable.just(emptyList<Any>()) }
            }

            // Set only when the network is chosen, so the combiner writes back fresh responses and
            // never rewrites the cached object onto itself.
            var getTeams = false
            val teamsRS: Observable<out Any> = if (skipTeamFetch) {
                Observable.defer { Observable.just(emptyList<Any>()) }
            } else {
                // Cache age check, e.g. a file 4 minutes old against a TTL of 10 uses the cache,
                // while 12 minutes triggers a request.
                val teamsTime = DateUtils.minutesBetween(
                    CacheHelper.instance.getFileLastModified("CONTACTS_TEAM_MEMBERS"),
                    currentTime
                ).toInt()
                // the cached team members are used while they are younger than the cache TTL
                if (teamsTime < context.resources.getInteger(R.integer.default_cache_ttl)) {
                    Loggers.debug("searchContacts => getTeamContacts from cache.")
                    (CacheHelper.instance.getObjectFromPath("CONTACTS_TEAM_MEMBERS") as? RingoverApiResponse.TeamMembersResponse)
                        ?.let { Observable.defer { Observable.just(it) } }
                        ?: run {
                            // Reached when the cache is young but its object is missing or not a
                            // team-members response.
                            getTeams = true
                            getTeamMembersUseCase.build(null).toObservable()
                        }
                } else {
                    Loggers.debug("searchContacts => getTeamContacts from request.")
                    getTeams = true
                    getTeamMembersUseCase.build(null).toObservable()
                }
            }
            // The combiner runs once both sources have emitted, merging team members and phone
            // contacts into one list of contact responses.
            val disposable = Observable.combineLatest(
                teamsRS,
                contactsRS,
                BiFunction { teams: Any, contacts: Any ->
                    // update cache
                    if (getTeams) {
                        // Persisted before mapping, so the next load within the TTL skips the
                        // request.
                        CacheHelper.instance.persistObjectToPath(teams, "CONTACTS_TEAM_MEMBERS")
                    }
                    // Non-matching types are skipped by the safe casts, so an empty-list
                    // placeholder adds nothing.
                    val contactResponses = ArrayList<RingoverApiResponse.ContactResponse>()
                    (teams as? RingoverApiResponse.TeamMembersResponse)?.teamMembers?.let { contactResponses.addAll(it) }
                    (contacts as? List<*>)?.filterIsInstance<RingoverApiResponse.ContactResponse>()
                        ?.let { contactResponses.addAll(it) }
                    contactResponses
                }
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // postValue is used because these callbacks do not run on the main thread, and
                    // posting is valid from any thread.
                    loadingLiveData.postValue(true)
                }
                .doAfterTerminate {
                    loadingLiveData.postValue(false)
                }
                .subscribe(
                    { contactResponses ->
                        contactsLiveData.value = contactResponses.flatMapTo(ArrayList<ContactItemViewObject>()) {
                            // A null mapping result contributes no items rather than failing the
                            // flatMap.
                            ContactItemViewObjectMapper.searchContactItemViewObjects(it, "").orEmpty()
                        }
                    },
                    { throwable ->
                        Loggers.debug("getContacts => error: $throwable")
                    }
                )
            // Held in the composite rather than searchDisposable, so a new search does not cancel
            // a running full load.
            disposables.add(disposable)
        }
    }

    /**
     * Empty text reloads the full list; one or two characters change only searchText and start
     * nothing; three or more start a search.
     */
    override fun setQuery(search: String) {
        val query = if (search.isEmpty()) null else search
        Loggers.debug("setSearchText => search: $search")
        searchText = query

        if (query == null) {
            // A search still running would overwrite the full list with its stale results.
            searchDisposable.set(null)
            loadContacts()
        } else if (query.length >= 3) {

            // One timestamp is shared by all three cache-age checks below so they measure against
            // the same instant.
            val currentTime = Calendar.getInstance().timeInMillis

            // The query is trimmed and then normalized before being used for phone-contact and
            // external searches.
            var phone = (searchText ?: "").trim()
            val isPhone = retrofit2.d_2.r(searchText)
            // In the other branch a leading 0 is swapped for the user's country code, e.g. "0612"
            // with code "33" becomes "33612"; if no user response is loaded the text stays as
            // typed.
            if (isPhone) {
                phone = "+" + retrofit2.d_2.l(
                    searchText ?: "",
                    meViewModel.getCurrentLanguage()
                        ?: ""
                )
            } else if (phone.isNotEmpty() && phone.substring(0, 1) == "0") {
                (meViewModel.eventsLiveData.value as RingoverApiResponse.UserResponse?)?.let { userResponse ->
                    phone = "${userResponse.settings?.cc}" + phone.substring(1)
                }
            }

            // Same rule as in loadContacts: no permission means an empty phone-contact source.
            val readContact = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED

            Loggers.debug("searchContacts => query: $phone")

            // Social services use the same TTL and write-back rules as team members; their icons
            // decorate external contacts.
            var getSocialServices = false
            val socialServicesRS: Observable<out Any> = run {
                val socialServicesTime = DateUtils.minutesBetween(
                    CacheHelper.instance.getFileLastModified("SOCIAL_SERVICES"),
                    currentTime
                ).toInt()

                if (socialServicesTime < context.resources.getInteger(R.integer.default_cache_ttl)) {
                    Loggers.debug("searchContacts => getSocialServices from cache.")
                    (CacheHelper.instance.getObjectFromPath("SOCIAL_SERVICES") as? RingoverApiResponse.TeamSocialServicesResponse)
                        ?.let { Observable.defer { Observable.just(it) } }
                        ?: run {
                            Loggers.debug("searchContacts => getSocialServices from request.")
                            getSocialServices = true
                            getTeamSocialServicesUseCase.build(null).toObservable()
                        }
                } else {
                    Loggers.debug("searchContacts => getSocialServices from request.")
                    getSocialServices = true
                    getTeamSocialServicesUseCase.build(null).toObservable()
                }
            }

            // Same cache-or-fetch choice as in loadContacts, repeated so searches also refresh a
            // stale team cache.
            var getTeams = false
            val teamsRS: Observable<out Any> = run {
                if (skipTeamFetch) {
                    Observable.defer { Observable.just(emptyList<Any>()) }
                } else {
                    val teamsTime =
                        DateUtils.minutesBetween(
                            CacheHelper.instance.getFileLastModified("CONTACTS_TEAM_MEMBERS"),
                            currentTime
                        ).toInt()
                    if (teamsTime < context.resources.getInteger(R.integer.default_cache_ttl)) {
                        Loggers.debug("searchContacts => getTeamContacts from cache.")
                        (CacheHelper.instance.getObjectFromPath("CONTACTS_TEAM_MEMBERS") as? RingoverApiResponse.TeamMembersResponse)
                            ?.let {
                                Observable.defer { Observable.just(it) }
                            } ?: run {
                            Loggers.debug("searchContacts => getTeamContacts from request.")
                            getTeams = true
                            getTeamMembersUseCase.build(null).toObservable()
                        }
                    } else {
                        Loggers.debug("searchContacts => getTeamContacts from request.")
                        getTeams = true
                        getTeamMembersUseCase.build(null).toObservable()
                    }
                }
            }

            // Standards are not skipped by skipTeamFetch; they follow the cache TTL alone.
            var getStandards = false
            val standardTime = DateUtils.minutesBetween(
                CacheHelper.instance.getFileLastModified("TEAM_STANDARDS"),
                currentTime
            ).toInt()
            val standardRS: Observable<out Any> =
                if (standardTime < context.resources.getInteger(R.integer.default_cache_ttl)) {
                    (CacheHelper.instance.getObjectFromPath("TEAM_STANDARDS") as? RingoverApiResponse.TeamStandardsResponse)
                        ?.let { Observable.defer { Observable.just(it) } }
                        ?: run {
                            getStandards = true
                            getTeamStandardsUseCase.build(null).toObservable()
                        }
                } else {
                    getStandards = true
                    getTeamStandardsUseCase.build(null).toObservable()
                }

            // Here the normalized query is passed on, so only matching phone contacts are
            // returned.
            val contactsRS: Observable<out Any> = if (readContact) {
                getPhoneContactsUseCase.build(
                    PhoneContactsParams(
                        phone,
                        (meViewModel.eventsLiveData.value as RingoverApiResponse.UserResponse?)?.settings?.cc
                    )
                )
                    .toObservable()
            } else {
                Observable.defer { Observable.just(emptyList<Any>()) }
            }

            // External contacts are always requested, never cached. The combiner needs all five
            // sources to emit, so any single error ends the search with only a log line.
            val disposable = Observable.combineLatest(
                teamsRS,
                getExternalContactsUseCase.build(SearchParams(0, phone)).toObservable(),
                contactsRS,
                standardRS,
                socialServicesRS,
                Function5 { teams: Any, externals: Any, contacts: Any, standards: Any, socialServices: Any ->
                    // update cache
                    if (getTeams) {
                        CacheHelper.instance.persistObjectToPath(teams, "CONTACTS_TEAM_MEMBERS")
                    }
                    if (getStandards) {
                        CacheHelper.instance.persistObjectToPath(standards, "TEAM_STANDARDS")
                    }
                    if (getSocialServices) {
                        CacheHelper.instance.persistObjectToPath(socialServices, "SOCIAL_SERVICES")
                    }
                    // Standards are turned into contact responses carrying only id, name, color,
                    // phone numbers and the record toggle, so they map like other contacts.
                    val contactResponses = ArrayList<RingoverApiResponse.ContactResponse>()
                    (teams as? RingoverApiResponse.TeamMembersResponse)?.teamMembers?.let { contactResponses.addAll(it) }
                    (contacts as? List<*>)?.filterIsInstance<RingoverApiResponse.ContactResponse>()
                        ?.let { contactResponses.addAll(it) }
                    (standards as? RingoverApiResponse.TeamStandardsResponse)?.standards?.let { list -> contactResponses.addAll(list.map { RingoverApiResponse.ContactResponse(id = it.id, concatName = it.name, color = it.color, phoneNumbers = it.phoneNumbers, toggleRecord = it.toggleRecord) }) }
                    // The triple hands team-side contacts, external contacts (empty if the
                    // response is missing) and the possibly null social-services response to the
                    // main-thread subscriber.
                    Triple(
                        contactResponses,
                        (externals as? RingoverApiResponse.ExternalContactsResponse)?.contacts.orEmpty(),
                        socialServices as? RingoverApiResponse.TeamSocialServicesResponse
                    )
                }
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ (teamContacts, externalContacts, socialServices) ->
                onSearchContactsResult(teamContacts, externalContacts, socialServices, phone)
            }, { throwable ->
                Loggers.debug("searchContacts => error: $throwable")
            })
            // Disposes any earlier search so its late results cannot overwrite these.
            searchDisposable.set(disposable)
        }
    }

    /**
     * Ends both the full loads and the current search.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Turns merged responses into view objects, drops duplicates, attaches click handlers and
     * publishes the list if the query is still current.
     */
    internal fun onSearchContactsResult(
        teams: ArrayList<RingoverApiResponse.ContactResponse>,
        externals: List<RingoverApiResponse.ContactResponse>,
        socialServices: RingoverApiResponse.TeamSocialServicesResponse?,
        query: String
    ) {
        Loggers.debug("searchContactsResult => query: $query")
        Loggers.debug("searchContactsResult => teams: $teams")
        Loggers.debug("searchContactsResult => externals: $externals")
        Loggers.debug("searchContactsResult => socialServices: $socialServices")
        // Holds the accepted items in insertion order; the duplicate checks below scan it.
        val ss = ArrayList<ContactItemViewObject>()

        // An item is rejected if its call number or its id is already in the list, so the first
        // response in the teams, phone, standards order wins.
        teams.forEach { team ->
            ContactItemViewObjectMapper.searchContactItemViewObjects(team, query)?.forEach { item ->
                if (item.callNumber !in ss.map { ss -> ss.callNumber }
                    && item.id !in ss.map { ss -> ss.id }) {
                    // Every branch builds the same handler.
                    item.onClickItem = when (item) {
                        is TeamContactItemViewObject -> clickOn(item)
                        is PhoneContactItemViewObject -> clickOn(item)
                        else -> clickOn(item)
                    }
                    ss.add(item)
                } else {
                    Loggers.debug("searchContactsResult => reject search contact result, already have same call number: $item")
                }
            }
        }

        // Only the team-side items are sorted; external contacts are appended after them in
        // response order.
        ss.sortBy { it.title }
        for (external in externals) {
            val contact: ExternalContactItemViewObject? =
                ContactItemViewObjectMapper.toExternalContactItemViewObject(external)
            contact?.let { item ->
                socialServices?.socialServices?.firstOrNull {
                    it.name?.lowercase(Locale.ROOT) ==
                        external.socialService?.lowercase(Locale.ROOT)
                }?.let { service ->
                    item.picture = service.iconPng
                }
                item.onClickItem = clickOn(item)
                // External items get no edit action.
                item.onClickEditItem = null
                ss.add(item)
            }
        }
        Loggers.debug("searchContactsResult => search contacts items: $ss")
        // An empty query with no search text gives the title-sorted full list. Otherwise the
        // results are published only while searchText still has three or more characters, so a
        // reply that arrives after the box was cut to one or two characters is dropped.
        if (query.isEmpty() && searchText == null)
            contactsLiveData.value = ss.sortedBy { it.title }.toMutableList()
        else if ((searchText?.length ?: 0) >= 3)
                contactsLiveData.value = ss
        }

    /**
     * Wraps the item in a function object so each view object carries its own click callback.
     */
    private fun clickOn(item: ContactItemViewObject) = object : () -> Any? {
        override fun invoke(): Any? = onClickSearchOtherContactItem(item)
    }

    /**
     * Runs on the main thread through the item's click handler and publishes the clicked contact
     * for the page to handle.
     */
    internal fun onClickSearchOtherContactItem(contact: ContactItemViewObject) {
        Loggers.debug("onClickSearchOtherContactItem => callNumber: $contact")
        otherContactLiveData.value = ContactClickUiEvent(contact)
    }
}
