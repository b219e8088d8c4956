/*
 * Builds the contact list for picking a contact during a call: a full listing of team members and
 * device contacts when the search field is empty, or a search across team members, device contacts
 * and external contacts once it holds three or more characters, with team standards and social
 * services fetched alongside. Team, standards and social-services responses come from CacheHelper
 * while their cached file is younger than R.integer.default_cache_ttl and from the use cases
 * otherwise, and freshly fetched ones are written back. RxJava zips the sources on the io
 * scheduler and passes the combined result on the main thread to searchContactsResult, which
 * deduplicates, sorts, attaches click handlers and publishes through status. setCall must run
 * before searching, and a chosen item goes to the parent DialerViewModel.
 */
package com.rennotor.ringover.ui.incall

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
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
import com.rennotor.ringover.ui.contacts.viewobjects.PhoneContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.TeamContactItemViewObject
import com.rennotor.ringover.ui.conversations.viewobjects.ViewObjectComparator
import com.rennotor.ringover.ui.utils.DateUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function5
import io.reactivex.schedulers.Schedulers
import app.logging.Loggers
import java.util.Calendar

/**
 * Exposes the LiveData getters of InCallViewModel3; status carries the contact items and contacts
 * carries a loading flag, despite what the names suggest.
 */
class InCallPickupContactViewModelImpl(
    val context: Context,
    val getTeamMembersUseCase: GetTeamMembersUseCase,
    val getExternalContactsUseCase: ContactsDetailInteractor,
    val getTeamSocialServicesUseCase: GetTeamSocialServicesUseCase,
    val getPhoneContactsUseCase: GetPhoneContactsUseCase,
    val getTeamStandardsUseCase: GetTeamStandardsUseCase
): InCallViewModel3() {

    /**
     * Assigned by setCall. getContactsTeam checks isInitialized, but setSearchText reads it
     * unchecked on several branches, so setCall must come before any search of three or more
     * characters.
     */
    lateinit var meViewModel: MeViewModel
    private val disposables = CompositeDisposable()
    internal val dialedNumber = MutableLiveData<Any>()
    /**
     * Written only by searchContactsResult, and set to an empty list when any zipped source fails.
     */
    internal val status = MutableLiveData<List<ContactItemViewObject>>()
    /**
     * True when the getContactsTeam listing is subscribed and false after it completes or fails.
     */
    internal val contacts = MutableLiveData<Boolean>()
    override fun getDialedNumber() = dialedNumber
    override fun getStatus() = status
    override fun getContacts() = contacts
    /**
     * Receives the chosen contact; only the first viewModel passed to setParentViewModel is kept.
     */
    internal var parentViewModel: DialerViewModel? = null
    /**
     * Null while the field is empty; searchContactsResult reads it when results arrive, so it
     * reflects the latest text rather than the text that started the request.
     */
    private var searchText: String? = null
    /**
     * Latest search subscription; CompositeDisposable.remove disposes it when the next search
     * starts.
     */
    private var searchDisposable: Disposable? = null

    /**
     * Only meViewModel is kept; the SipViewModel argument is not stored.
     */
    override fun setCall(meViewModel: MeViewModel, sipViewModel: SipViewModel) {
        this.meViewModel = meViewModel
    }

    override fun setParentViewModel(viewModel: DialerViewModel) {
        Loggers.multiLogger.debug("setParentViewModel => viewModel: $viewModel")
        // Later calls are ignored once a parent is set.
        if (this.parentViewModel == null) {
            this.parentViewModel = viewModel
        }
    }

    override fun setSearchText(search: String) {
        // An empty string is stored as null so the listing branch below and the null check in
        // searchContactsResult treat a cleared field the same way.
        val query = if (search.isEmpty()) null else search

        Loggers.multiLogger.debug("setSearchText => search: $search")
        searchText = query
        // Null reloads the full listing, three or more characters run a search, and one or two
        // characters do nothing, leaving the previous list in status.
        if (searchText == null) {
            getContactsTeam()
        } else if(searchText!!.length >= 3) {
            val timeNow = Calendar.getInstance().timeInMillis
            var cleanSearch = (searchText ?: "").trim()
            // When retrofit2.d_2.r(searchText) is true the query becomes "+" followed by
            // retrofit2.d_2.l of the raw text and current language. Otherwise a trimmed query
            // starting with 0 has that 0 replaced by the user's settings.cc, so "0612345678" with
            // cc 33 becomes "33612345678"; without a UserResponse it stays as typed.
            cleanSearch = if(retrofit2.d_2.r(searchText)) "+" + retrofit2.d_2.l(searchText ?: "", meViewModel.getCurrentLanguage() ?: "") else {
                if(cleanSearch.isNotEmpty() && cleanSearch.substring(0,1) == "0") {
                    val user = meViewModel.eventsLiveData.value as? RingoverApiResponse.UserResponse
                    if (user != null) {
                        user.settings?.cc.toString() + cleanSearch.substring(1)
                    } else {
                        cleanSearch
                    }
                } else {
                    cleanSearch
                }
            }
            // Checked on every search; without the permission device contacts become an empty list
            // so the zip below still emits.
            var hasContactPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED

            Loggers.multiLogger.debug("searchContacts => query: $cleanSearch")

            // Get social services for images
            var socialObservable: Observable<RingoverApiResponse.TeamSocialServicesResponse>
            var makeSocialRequest = false
            // A cached file is reused only while its age is below the TTL resource: an age of 5
            // against a TTL of 10 reads the cache, while 10 or more goes to the network.
            if((DateUtils.minutesBetween(CacheHelper.instance.getFileLastModified("SOCIAL_SERVICES"), timeNow).toInt()) < context.resources.getInteger(R.integer.default_cache_ttl)) {
                Loggers.multiLogger.debug("searchContacts => getSocialServices from cache.")
                // A missing or differently typed cache object yields null here and falls back to
                // the request.
                val responseCache = CacheHelper.instance.getObjectFromPath("SOCIAL_SERVICES") as? RingoverApiResponse.TeamSocialServicesResponse
                if (responseCache != null) {
                    socialObservable = Observable.fromCallable { responseCache }
                } else {
                    Loggers.multiLogger.debug("searchContacts => getSocialServices from request.")
                    // makeSocialRequest tells the zip function to persist this response; cache
                    // hits are not rewritten.
                    socialObservable = getTeamSocialServicesUseCase.createSingle(null).toObservable() as Observable<RingoverApiResponse.TeamSocialServicesResponse>
                    makeSocialRequest = true
                }
            } else {
                Loggers.multiLogger.debug("searchContacts => getSocialServices from request.")
                socialObservable = getTeamSocialServicesUseCase.createSingle(null).toObservable() as Observable<RingoverApiResponse.TeamSocialServicesResponse>
                makeSocialRequest = true
            }

            // Get team members
            var teamObservable: Observable<RingoverApiResponse.TeamMembersResponse>
            var makeTeamRequest = false
            // Same cache rule as social services, keyed by "CONTACTS_TEAM_MEMBERS" and shared with
            // getContactsTeam.
            if((DateUtils.minutesBetween(CacheHelper.instance.getFileLastModified("CONTACTS_TEAM_MEMBERS"), timeNow).toInt()) < context.resources.getInteger(R.integer.default_cache_ttl)) {
                Loggers.multiLogger.debug("searchContacts => getTeamContacts from cache.")
                val responseCache = CacheHelper.instance.getObjectFromPath("CONTACTS_TEAM_MEMBERS") as? RingoverApiResponse.TeamMembersResponse
                if (responseCache != null) {
                    teamObservable = Observable.fromCallable { responseCache }
                } else {
                    Loggers.multiLogger.debug("searchContacts => getTeamContacts from request.")
                    teamObservable = getTeamMembersUseCase.createSingle(null).toObservable() as Observable<RingoverApiResponse.TeamMembersResponse>
                    makeTeamRequest = true
                }
            } else {
                Loggers.multiLogger.debug("searchContacts => getTeamContacts from request.")
                teamObservable = getTeamMembersUseCase.createSingle(null).toObservable() as Observable<RingoverApiResponse.TeamMembersResponse>
                makeTeamRequest = true
            }

            // Get team standards
            var teamStandardsObservable: Observable<RingoverApiResponse.TeamStandardsResponse>
            var makeTeamStandardsRequest = false
            // Same cache rule again, keyed by "TEAM_STANDARDS".
            if((DateUtils.minutesBetween(CacheHelper.instance.getFileLastModified("TEAM_STANDARDS"), timeNow).toInt()) < context.resources.getInteger(R.integer.default_cache_ttl)) {
                val responseCache = CacheHelper.instance.getObjectFromPath("TEAM_STANDARDS") as? RingoverApiResponse.TeamStandardsResponse
                if (responseCache != null) {
                    teamStandardsObservable = Observable.fromCallable { responseCache }
                } else {
                    teamStandardsObservable = getTeamStandardsUseCase.createSingle(null).toObservable() as Observable<RingoverApiResponse.TeamStandardsResponse>
                    makeTeamStandardsRequest = true
                }
            } else {
                teamStandardsObservable = getTeamStandardsUseCase.createSingle(null).toObservable() as Observable<RingoverApiResponse.TeamStandardsResponse>
                makeTeamStandardsRequest = true
            }

            // Get device contacts
            var deviceContactObservable: Observable<List<RingoverApiResponse.ContactResponse>>
            if (hasContactPermission) {
                // Device contacts are queried with the normalized search and the user's country
                // code, or a null code when no UserResponse is loaded.
                deviceContactObservable = getPhoneContactsUseCase.buildSingle(PhoneContactsParams(cleanSearch, (meViewModel.eventsLiveData.value as? RingoverApiResponse.UserResponse)?.settings?.cc)).toObservable() as Observable<List<RingoverApiResponse.ContactResponse>>
            } else {
                deviceContactObservable = Observable.fromCallable { ArrayList<RingoverApiResponse.ContactResponse>() }
            }

            // Get external contacts
            val externalContactsObservable = getExternalContactsUseCase.buildSingle(SearchParams(0, cleanSearch)).toObservable()

            // zip emits a single Triple once all five sources have emitted; an error from any
            // source skips the result and goes to the error callback. The fresh responses are
            // persisted in here, before observeOn switches to the main thread.
            val zipped = Observable.zip(teamObservable, externalContactsObservable, deviceContactObservable, teamStandardsObservable, socialObservable, Function5 { response: RingoverApiResponse.TeamMembersResponse, extResponse: RingoverApiResponse.ExternalContactsResponse, phoneContacts: List<RingoverApiResponse.ContactResponse>, responseStandards: RingoverApiResponse.TeamStandardsResponse, responseSocial: RingoverApiResponse.TeamSocialServicesResponse ->
                // Freshly requested responses are stored for the next searches
                if (makeSocialRequest) {
                    CacheHelper.instance.persistObjectToPath(responseSocial, "SOCIAL_SERVICES")
                }
                if (makeTeamRequest) {
                    CacheHelper.instance.persistObjectToPath(response, "CONTACTS_TEAM_MEMBERS")
                }
                if (makeTeamStandardsRequest) {
                    CacheHelper.instance.persistObjectToPath(responseStandards, "TEAM_STANDARDS")
                }
                // Team members are added before device contacts, so when both share a number or id
                // the team member is the one kept by the deduplication in searchContactsResult.
                val teams = ArrayList<RingoverApiResponse.ContactResponse>()
                response.teamMembers.let { teams.addAll(it) }
                teams.addAll(phoneContacts)
                // Destructured as (teams, externals, socialServices) in the subscriber below.
                Triple(teams, extResponse.contacts, responseSocial)
            }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())

            // Each search replaces the previous subscription, which is cancelled so an earlier
            // query cannot overwrite the results of a later one. The length check in
            // searchContactsResult still drops results once the field is shortened.
            searchDisposable?.let { disposables.remove(it) }
            // cleanSearch is passed as the query, while searchContactsResult separately checks the
            // current searchText before publishing.
            val observer = zipped.subscribe({ (teams, externals, socialServices) ->
                searchContactsResult(this, teams, externals, socialServices, cleanSearch)
            }, {
                // Any failure clears the list rather than leaving stale results.
                status.value = ArrayList()
            })
            disposables.add(observer)
            // Kept so the next call to setSearchText can cancel this search.
            searchDisposable = observer
        }
    }

    override fun getContactsTeam() {
        // Does nothing until setCall has run, so an early call leaves status unchanged.
        if(::meViewModel.isInitialized) {
            val timeNow = Calendar.getInstance().timeInMillis
            val hasContactPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED

            // Get team members
            var teamObservable: Observable<RingoverApiResponse.TeamMembersResponse>
            var makeTeamRequest = false
            // Uses the same "CONTACTS_TEAM_MEMBERS" cache entry and TTL as the search path, so a
            // search and a listing share one fetch within the TTL.
            if((DateUtils.minutesBetween(CacheHelper.instance.getFileLastModified("CONTACTS_TEAM_MEMBERS"), timeNow).toInt()) < context.resources.getInteger(R.integer.default_cache_ttl)) {
                Loggers.multiLogger.debug("searchContacts => getTeamContacts from cache.")
                val responseCache = CacheHelper.instance.getObjectFromPath("CONTACTS_TEAM_MEMBERS") as? RingoverApiResponse.TeamMembersResponse
                if (responseCache != null) {
                    teamObservable = Observable.fromCallable { responseCache }
                } else {
                    teamObservable = getTeamMembersUseCase.createSingle(null).toObservable() as Observable<RingoverApiResponse.TeamMembersResponse>
                    makeTeamRequest = true
                }
            } else {
                Loggers.multiLogger.debug("searchContacts => getTeamContacts from request.")
                teamObservable = getTeamMembersUseCase.createSingle(null).toObservable() as Observable<RingoverApiResponse.TeamMembersResponse>
                makeTeamRequest = true
            }

            // Get device contacts
            var deviceContactObservable: Observable<List<RingoverApiResponse.ContactResponse>>
            if (hasContactPermission) {
                // Device contacts are requested with an empty query and the user's country code.
                deviceContactObservable = getPhoneContactsUseCase.buildSingle(
                    PhoneContactsParams("", (meViewModel.eventsLiveData.value as? RingoverApiResponse.UserResponse)?.settings?.cc)).toObservable() as Observable<List<RingoverApiResponse.ContactResponse>>
            } else {
                deviceContactObservable = Observable.fromCallable { ArrayList<RingoverApiResponse.ContactResponse>() }
            }

            // Emits once both team members and device contacts arrive; the team response is
            // persisted only when it came from the network.
            val observer = Observable.zip(teamObservable, deviceContactObservable, BiFunction<RingoverApiResponse.TeamMembersResponse, List<RingoverApiResponse.ContactResponse>, Pair<RingoverApiResponse.TeamMembersResponse, List<RingoverApiResponse.ContactResponse>>> { teamResponse, phoneResult ->
                if(makeTeamRequest) {
                    CacheHelper.instance.persistObjectToPath(teamResponse, "CONTACTS_TEAM_MEMBERS")
                }
                Pair(teamResponse, phoneResult)
            })
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .doOnSubscribe { contacts.value = true }
                .doAfterTerminate { contacts.value = false }
                .subscribe({ (teamResponse, phoneResult) ->
                    val teams = ArrayList<RingoverApiResponse.ContactResponse>()
                    teamResponse.teamMembers.let { teams.addAll(it) }
                    // The list from deviceContactObservable is already empty without permission,
                    // so this check only guards against adding the permission-less placeholder.
                    if(hasContactPermission) {
                        teams.addAll(phoneResult)
                    }
                    // An empty query with no externals and no social services;
                    // searchContactsResult publishes it sorted only while searchText is still
                    // null.
                    searchContactsResult(this, teams, ArrayList(), null, "")
                }, {
                    status.value = ArrayList()
                })
            // Not stored in searchDisposable, so a later search does not cancel a listing still in
            // flight.
            disposables.add(observer)
        }

    }

    /**
     * Forwards the item to the parent view model through the companion helper.
     */
    internal fun onSearchOtherContactClicked(item: ContactItemViewObject) = onClickSearchOtherContactItem(this, item)

    /**
     * Copies teams into a new ArrayList because searchContactsResult takes an ArrayList.
     */
    internal fun onSearchContactsResult(teams: List<RingoverApiResponse.ContactResponse>, externals: List<RingoverApiResponse.ContactResponse>, socialServices: RingoverApiResponse.TeamSocialServicesResponse?, query: String) =
        searchContactsResult(this, ArrayList(teams), externals, socialServices, query)

    /**
     * Disposes every pending listing and search, so no callback writes to status after the view
     * model is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    companion object {
        /**
         * Turns team and device contacts into items through ContactItemViewObjectMapper, drops
         * duplicates, sorts them, appends external contacts with their social-service icon and
         * then publishes to status if the result still matches the field.
         */
        private fun searchContactsResult(scope: InCallPickupContactViewModelImpl, teams: ArrayList<RingoverApiResponse.ContactResponse>, externals: List<RingoverApiResponse.ContactResponse>, socialServices: RingoverApiResponse.TeamSocialServicesResponse?, query: String) {
            Loggers.multiLogger.debug("searchContactsResult => query: $query")
            Loggers.multiLogger.debug("searchContactsResult => teams: $teams")
            Loggers.multiLogger.debug("searchContactsResult => externals: $externals")
            Loggers.multiLogger.debug("searchContactsResult => socialServices: $socialServices")
            val dataList = ArrayList<ContactItemViewObject>()
            for (team in teams) {

                // The mapper may return null, which skips the contact, or several items for one
                // contact, each checked separately below.
                val teamContactItemViewObject = ContactItemViewObjectMapper.searchContactItemViewObjects(team, query)
                teamContactItemViewObject?.let {
                    for (obj in teamContactItemViewObject) {
                        // An item is rejected when any earlier item has the same callNumber or the
                        // same id; two numbers for one contact sharing an id keep only the first.
                        val hasCallNumberObj = dataList.none {
                            it.callNumber == obj.callNumber
                        }
                        val hasIdObj = dataList.none {
                            it.id == obj.id
                        }
                        if (hasCallNumberObj && hasIdObj) {
                            // Each kept item gets a click handler chosen by its type, with every
                            // other type falling back to SearchContactsResultOpenOtherContact.
                            when (obj) {
                                is PhoneContactItemViewObject -> {
                                    obj.onClickItem = SearchContactsResultSelectPhoneItem(scope, obj)
                                }
                                is TeamContactItemViewObject -> {
                                    obj.onClickItem = SearchContactsResultSelectRingoverItem(scope, obj)
                                }
                                else -> {
                                    obj.onClickItem = SearchContactsResultOpenOtherContact(scope, obj)
                                }
                            }
                            dataList.add(obj)
                        } else {
                            Loggers.multiLogger.debug("searchContactsResult => reject search contact result, already have same call number: $obj")
                        }
                    }
                }
            }
            // Only team and device items are sorted; external contacts are appended afterwards in
            // the order they arrived.
            dataList.sortWith(ViewObjectComparator(19))
            externals.forEach { obj ->
                ContactItemViewObjectMapper.toExternalContactItemViewObject(obj)?.let { item ->
                    if(socialServices != null && socialServices.socialServices != null) {
                        // The first social service whose name equals the contact's socialService,
                        // ignoring case, supplies iconPng as the picture; no match keeps the
                        // mapper's picture.
                        val icon = socialServices.socialServices!!.firstOrNull() { it1 -> it1.name?.lowercase() == obj.socialService?.lowercase() }
                        if (icon != null) {
                            item.picture = icon.iconPng
                        }
                    }
                    item.onClickItem = SearchContactsResultOpenExternalContact(scope, item)
                    // External contacts offer no edit action.
                    item.onClickEditItem = null
                    dataList.add(item)
                }
            }
            Loggers.multiLogger.debug("searchContactsResult => search contacts items: $dataList")
            // An empty query with a null searchText publishes the whole list re-sorted with
            // ViewObjectComparator(20). Otherwise the list is published only while searchText has
            // three or more characters, so results for "abc" arriving after the field is cut to
            // "ab" are dropped.
            if(query.isEmpty() && scope.searchText == null) {
                scope.status.value = dataList.sortedWith(ViewObjectComparator(20))
            } else {
                if((scope.searchText?.length ?: 0) >= 3) {
                    scope.status.value = dataList
                }
            }
        }

        /**
         * A null parentViewModel drops the choice silently.
         */
        private fun onClickSearchOtherContactItem(scope: InCallPickupContactViewModelImpl, item: ContactItemViewObject) {
            Loggers.multiLogger.debug("onClickSearchOtherContactItem => callNumber: $item")
            scope.parentViewModel?.onContactChosen(item)
        }
    }
}
