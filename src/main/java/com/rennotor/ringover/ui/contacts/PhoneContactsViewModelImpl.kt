/*
 * Backs the phone-contacts list. It checks the READ_CONTACTS permission, then picks a source for
 * the contacts: a full request when the CONTACTS_PHONE cache file is older than the configured TTL
 * or the load is forced, a search request when there is a query, and otherwise the cached list or,
 * failing that, a full request. The result becomes alphabetical rows under letter headers. List
 * state, the loading flag, errors of the unforced path and row clicks each have their own
 * LiveData. setParentViewModel must run first: until then loadContacts does nothing and search is
 * unset. It also supplies the parent query and MeViewModel's country settings.
 */
package com.rennotor.ringover.ui.contacts

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.business.dialer.GetPhoneContactsUseCase
import com.rennotor.appcore.business.dialer.PhoneContactsParams
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObjectMapper
import com.rennotor.ringover.ui.contacts.viewobjects.LetterHeaderContactItemViewObject
import com.rennotor.ringover.ui.utils.DateUtils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.logging.Loggers
import java.util.Calendar
import java.util.Locale

class PhoneContactsViewModelImpl(
    private val context: Context,
    private val getPhoneContactsUseCase: GetPhoneContactsUseCase
) : ContactsViewModelBase() {
    /**
     * Each update replaces the whole ContactsListState; nothing mutates the current one in place.
     */
    private val contactsLiveData = MutableLiveData<ContactsListState>()
    /**
     * True while a request made by getPhoneContacts runs, and set back to false after it ends,
     * whether it succeeded or failed.
     */
    private val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Only the unforced path of getPhoneContacts posts failures here.
     */
    private val errorLiveData = MutableLiveData<Throwable>()
    /**
     * Assigned only inside setParentViewModel, so calling getSearch before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var search: LiveData<String?>

    /**
     * Stays null until setParentViewModel runs, and while it is null loadContacts does nothing.
     */
    private var parentViewModel: ContactsListViewModel2? = null
    /**
     * Supplies settings.cc for each request; if this is null, or its events value is not a
     * UserResponse, the country code sent is null.
     */
    private var meViewModel: MeViewModel? = null

    /**
     * Every subscription made in getPhoneContacts is added here, so onCleared can dispose requests
     * that are still running.
     */
    private val disposables = CompositeDisposable()

    /**
     * Disposing pending requests keeps late results from writing into LiveData after the ViewModel
     * is gone.
     */
    override fun onCleared() {
        disposables.clear()
    }

    override fun getLoading(): LiveData<Boolean> = loadingLiveData

    override fun getError(): LiveData<Throwable> = errorLiveData

    fun getSearch(): LiveData<String?> = search

    override fun getContacts(): LiveData<ContactsListState> = contactsLiveData

    /**
     * finalize wires each row's click to post a GroupDetailsEvent carrying that row's id.
     */
    private val eventsLiveData = MutableLiveData<ContactEvent2>()
    override fun getEvents(): LiveData<ContactEvent2> = eventsLiveData

    /** Checks the permission again (it may have been granted meanwhile) and reloads the list. */
    override fun setShowPermission(showPermission: Boolean) = loadContacts(false)

    /**
     * The query is read again from the parent on every call, so a reload keeps the active search;
     * isForced passes straight through and skips the cache-age test.
     */
    override fun loadContacts(isForced: Boolean) {
        val parentViewModel = this.parentViewModel
        if (parentViewModel != null) {
            Loggers.multiLogger.debug("loadContacts => has search query: " + parentViewModel.getSearchQuery())
            getPhoneContacts(parentViewModel.getSearchQuery(), isForced)
        }
    }

    /**
     * An empty query becomes null, which sends getPhoneContacts to the cached list instead of a
     * search request.
     */
    override fun setSearchQuery(query: String) {
        Loggers.multiLogger.debug("search => query: $query")
        getPhoneContacts(query.takeIf { it.isNotEmpty() }, false)
    }

    /**
     * Only the first call takes effect; later calls are ignored, so search stays mapped over the
     * first parent's contacts list.
     */
    override fun setParentViewModel(parentViewModel: ContactsListViewModel2, meViewModel: MeViewModel) {
        Loggers.multiLogger.debug("setParentViewModel => viewModel: $parentViewModel")
        if (this.parentViewModel == null) {
            this.parentViewModel = parentViewModel
            this.meViewModel = meViewModel

            search = Transformations.map(parentViewModel.getContactsList()) { it as String? }
        }
    }

    /**
     * The checks run in order: permission, then cache age or force, then whether a query exists.
     * For example, with the permission granted, a fresh cache and a null query, the cached list is
     * shown with no request; with the query "0612", a search request is made instead.
     */
    private fun getPhoneContacts(query: String?, forced: Boolean) {
        // Holds the rewritten query; the branch tests still use the original query.
        var queryLocal = query
        Loggers.multiLogger.debug("getPhoneContacts => query: $query, forced: $forced")
        // CHECK PERMISSION
        val contactsPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS)
        val hasPermission = contactsPermission == PackageManager.PERMISSION_GRANTED

        if (hasPermission) {
            // CHECK CACHE AGE
            val nowTimestampInMillis = Calendar.getInstance().timeInMillis
            val contactsPhoneFileTimestampInMillis = CacheHelper.instance.getFileLastModified("CONTACTS_PHONE")
            // Counts the minutes since the cache file was last written. With a TTL resource of,
            // say, 60, a file written 90 minutes ago triggers the full request below.
            val intervalContactPhoneInMinutes = DateUtils.minutesBetween(contactsPhoneFileTimestampInMillis, nowTimestampInMillis)
            Loggers.multiLogger.debug("getPhoneContacts => intervalContactPhoneInMinutes: $intervalContactPhoneInMinutes")
            // forced skips the age test, so a forced load always makes the full request even when
            // the cache is fresh.
            if (intervalContactPhoneInMinutes.toInt() >= context.resources.getInteger(R.integer.default_long_cache_ttl) || forced) {
                Loggers.multiLogger.debug("getPhoneContacts => retrieve all phone contacts from API")
                val countryCode = (meViewModel?.eventsLiveData?.value as RingoverApiResponse.UserResponse?)?.settings?.cc
                // The request runs on the io scheduler and its results arrive on the main thread,
                // where LiveData values must be set. doOnSubscribe runs on the thread that calls
                // getPhoneContacts, and doAfterTerminate, below observeOn, runs on the main
                // thread.
                disposables.add(
                    (getPhoneContactsUseCase.createSingle(PhoneContactsParams(null, countryCode)) as Single<List<RingoverApiResponse.ContactResponse>>)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe { loadingLiveData.value = true }
                        .doAfterTerminate { loadingLiveData.value = false }
                        .subscribe(
                            // The full result is cached; with a query it is not shown, the lookup
                            // reruns unforced (the cache now fresh) so the query search is applied.
                            { contacts -> PhoneContactsViewModelImplGetPhoneContacts3(query?.takeIf { it.isNotEmpty() }, this)(contacts) },
                            { it.printStackTrace() }
                        )
                )

            } else {
                // GET CONTACTS
                val single: Observable<List<RingoverApiResponse.ContactResponse>>

                // A non-null query always goes to the use case, even when the cache is fresh; only
                // the query-less case reads the cache.
                if (query != null) {
                    if (retrofit2.d_2.r(query)) {
                        // normalize a phone number query to international format
                        var numberClean = retrofit2.d_2.j(query)
                        if (query.startsWith("+")) {
                            numberClean = "+$numberClean"
                        }
                        // Without a MeViewModel, an empty code is passed.
                        val countryISOCode = meViewModel?.getCurrentLanguage() ?: ""
                        queryLocal = "+" + retrofit2.d_2.l(numberClean, countryISOCode)
                    } else if (query.isNotEmpty()) {
                        // Example: with settings.cc "33", the query "0612" becomes "33612"; with
                        // no user response, the query is sent unchanged.
                        if (query.substring(0, 1) == "0") {
                            // local number: replace the leading 0 with the country code
                            val response = meViewModel?.eventsLiveData?.value as RingoverApiResponse.UserResponse?
                            if (response != null) {
                                queryLocal = response.settings?.cc.toString() + query.substring(1)
                            }
                        }
                    }

                    Loggers.multiLogger.debug("getPhoneContacts => final search query: $queryLocal")
                    Loggers.multiLogger.debug("getPhoneContacts => from API")
                    val countryCode = (meViewModel?.eventsLiveData?.value as RingoverApiResponse.UserResponse?)?.settings?.cc
                    single = (getPhoneContactsUseCase.createSingle(PhoneContactsParams(
                        queryLocal,
                        countryCode
                    )) as Single<List<RingoverApiResponse.ContactResponse>>).toObservable()
                } else {
                    // GET FROM CACHE
                    val phoneContactsResponse =
                        CacheHelper.instance.getObjectFromPath("CONTACTS_PHONE") as? List<RingoverApiResponse.ContactResponse>
                    // If the cache entry is missing or is not a list, the as? cast gives null, and
                    // the code falls back to a full request with no query.
                    if (phoneContactsResponse != null) {
                        Loggers.multiLogger.debug("getPhoneContacts => from cache")
                        // The cache was read synchronously above; fromCallable only passes that
                        // list downstream, so this path does no io work.
                        single = Observable.fromCallable { phoneContactsResponse }
                    } else {
                        Loggers.multiLogger.debug("getPhoneContacts => from API")
                        val countryCode = (meViewModel?.eventsLiveData?.value as RingoverApiResponse.UserResponse?)?.settings?.cc
                        single = (getPhoneContactsUseCase.createSingle(PhoneContactsParams(
                            null, countryCode
                        )) as Single<List<RingoverApiResponse.ContactResponse>>).toObservable()
                    }
                }

                // Here results go straight to finalize, and failures are posted to errorLiveData.
                disposables.add(
                    single
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe { loadingLiveData.value = true }
                        .doAfterTerminate { loadingLiveData.value = false }
                        .subscribe(
                            { finalize(it) },
                            { errorLiveData.value = it }
                        )
                )
            }

        } else {
            // means there is no permissions granted
            contactsLiveData.value = ContactsListState(listOf<Any>(), hasPermission)
        }
    }

    /** Runs the query again (from the cache unless forced). */
    internal fun filterContacts(query: String, forced: Boolean) = getPhoneContacts(query, forced)

    /** Shows the given rows as they are (the permission is granted when they were loaded). */
    internal fun updateContacts(contacts: List<ContactItemViewObject>) {
        contactsLiveData.value = ContactsListState(contacts, true)
    }

    /**
     * Maps each response to a row, drops duplicates, groups the rows by first letter, sorts them
     * and publishes the list. Example: the titles "bob", "Alice" and "Ben" yield [header A, Alice,
     * header B, Ben, bob].
     */
    internal fun finalize(phoneContacts: List<RingoverApiResponse.ContactResponse>) {
        val contactItems = mutableListOf<ContactItemViewObject>()
        // A row is dropped when the mapper returns null, or when its callNumber matches an earlier
        // kept row, so the first contact with a given number wins; each row costs a linear scan.
        phoneContacts.forEach {
            ContactItemViewObjectMapper.toContactItemViewObject(null, it)?.let { contactItem ->
                if (!contactItems.any { it.callNumber == contactItem.callNumber }) {
                    // Captures this contactItem, so each click posts its own row's id.
                    contactItem.onClickItem = { eventsLiveData.value = GroupDetailsEvent(contactItem.id) }
                    contactItems.add(contactItem)
                }
            }
        }

        // group by the upper-cased first letter of the headline
        val contactsGrouped = contactItems.groupBy { item ->
            item.title?.let { it.first().toString().uppercase(Locale.ROOT) }
        }

        // Upper-casing with Locale.ROOT keeps "i" and "I" in one group whatever the device locale.
        // Keys sort in natural order with null first, so rows with a null title lead the list
        // under a header with a null letter.
        contactsGrouped.keys
            .toList()
            .sortedWith(compareBy { it }).let { items ->
                val contactsOrdered = mutableListOf<Any>()

                items.forEach { key ->
                    contactsOrdered.add(
                        LetterHeaderContactItemViewObject(
                            -1,
                            key
                        )
                    )

                    // Titles sort in plain String order, which is case-sensitive: "Ben" comes
                    // before "bob", and a null title comes before any text.
                    contactsGrouped[key]?.sortedWith(compareBy { it.title })?.let { contactsOrdered.addAll(it) }
                }

                // The permission flag is true, since finalize is only reached after the permission
                // check passed.
                contactsLiveData.value = ContactsListState(contactsOrdered, true)
            }

    }
}
