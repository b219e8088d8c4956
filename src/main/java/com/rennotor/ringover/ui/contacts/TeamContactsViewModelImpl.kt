/*
 * Loads the team's members from an in-memory list, a disk cache entry or the network use case, and
 * publishes them as an alphabetically grouped list with letter headers. setSyncEnabled and
 * setFilterText send each request either to a full load or to a local search over teamContacts,
 * and both paths end in finalizeContacts, which posts to contactsLiveData. Each load sets
 * statusLiveData to true on subscribe and back to false when it ends. startImport must run before
 * any load, because it sets context, parentViewModel, meViewModel and search, and finalizeContacts
 * posts an empty list while no current user is available.
 */
package com.rennotor.ringover.ui.contacts

import android.content.Context
import android.view.removeAccents
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.business.contacts.GetTeamMembersUseCase
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.RingoverApiResponse.ContactResponse
import com.rennotor.appcore.network.RingoverApiResponse.TeamMembersResponse
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObjectMapper
import com.rennotor.ringover.ui.contacts.viewobjects.LetterHeaderContactItemViewObject
import com.rennotor.ringover.ui.utils.DateUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import app.logging.Logger

class TeamContactsViewModelImpl(
    private val getTeamMembersUseCase: GetTeamMembersUseCase
) : ContactImportViewModel() {

    /**
     * Mixed display list of LetterHeaderContactItemViewObject and ContactItemViewObject entries,
     * in display order, exposed through getProgress.
     */
    private val contactsLiveData = MutableLiveData<List<Any>>()

    /**
     * Loading flag exposed through getSyncState; true while a cache or network load is subscribed.
     */
    @JvmField internal val statusLiveData = androidx.lifecycle.d0_2<Boolean>()

    internal val resultLiveData = androidx.lifecycle.d0_2<Any>()

    /**
     * Assigned only in startImport, so calling getErrors earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var search: LiveData<Boolean>

    /**
     * Only the first value passed to startImport is kept; while it is null, setSyncEnabled does
     * nothing.
     */
    private var parentViewModel: ContactsListViewModel2? = null

    private var meViewModel: MeViewModel? = null

    /**
     * Last full member list, filled by a cache or network load; once non-null, non-forced loads
     * and searches use it without touching the cache or network.
     */
    internal var teamContacts: List<ContactResponse>? = null

    private val disposables = CompositeDisposable()

    /**
     * Used to map contacts into view objects and to read the cache TTL resource; replaced on every
     * startImport call.
     */
    internal lateinit var context: Context

    override fun getSyncState(): LiveData<Boolean> {
        return statusLiveData
    }

    override fun getImportState(): LiveData<Any> {
        return resultLiveData
    }

    override fun getErrors(): LiveData<Boolean> {
        return search
    }

    override fun getProgress(): LiveData<List<Any>> {
        return contactsLiveData
    }

    /**
     * A null or empty search query on the parent triggers a full load honouring forced; any other
     * query filters the loaded members locally.
     */
    override fun setSyncEnabled(forced: Boolean) {
        parentViewModel?.let {
            Logger.tree.d("loadContacts => has search query: ${it.searchQuery}")
            it.searchQuery?.let { query ->
                if (query.isEmpty()) {
                    getTeamContacts(forced)
                } else {
                    getSearchContacts(query)
                }
            } ?: run {
                getTeamContacts(forced)
            }
        }
    }

    /**
     * An empty query restores the full list through a non-forced load, which reuses teamContacts
     * when it is present.
     */
    override fun setFilterText(query: String) {
        Logger.tree.d("search => query: $query")
        if (query.isEmpty()) {
            getTeamContacts(false)
        } else {
            getSearchContacts(query)
        }
    }

    /**
     * A disposed CompositeDisposable disposes anything added later at once, so loads started after
     * this never deliver.
     */
    fun disposeAll() {
        disposables.dispose()
    }

    /**
     * Decides the source: forced goes straight to the network; otherwise the in-memory list wins,
     * then the disk cache, and an expired cache also fetches. fromSearchContacts is only logged.
     */
    private fun getTeamContacts(forced: Boolean = false, fromSearchContacts: Boolean = false) {
        Logger.tree.d("getTeamContacts => forced: $forced, fromSearchContacts: $fromSearchContacts")
        var retrieved = false
        if (forced) {
            // Retrieve the contacts from the API because an explicit user-action to force the refresh.
            retrieved = true
        } else {
            // The in-memory list is shown immediately, with no cache age check and no network
            // call.
            teamContacts?.let { contacts ->
                finalizeContacts(contacts)
            } ?: run {
                val now = Calendar.getInstance().timeInMillis
                // Not cached, so check if the contacts need to retrieved.
                val timestamp = CacheHelper.instance.getFileLastModified("CONTACTS_TEAM_MEMBERS")
                // The cache file's age in minutes; a file modified 12 minutes ago gives 12.
                val intervalInMinutes = DateUtils.minutesBetween(timestamp, now)
                Logger.tree.d("getTeamContacts => intervalTeamInMinutes: $intervalInMinutes")

                // The safe cast yields null when the entry is missing or holds another type, and
                // then nothing is shown from the cache.
                val teamMembers =
                    CacheHelper.instance.getObjectFromPath("CONTACTS_TEAM_MEMBERS") as? TeamMembersResponse
                teamMembers?.let {
                    Logger.tree.d("getTeamContacts => completed from cache: $teamMembers")
                    // The cached list is emitted on the io scheduler and delivered on the main
                    // thread; storing it in teamContacts gives later searches data.
                    disposables.add(Observable.fromCallable { teamMembers.teamMembers }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe { statusLiveData.postValue(true) }
                        .doAfterTerminate { statusLiveData.postValue(false) }
                        .subscribe({ contacts ->
                            teamContacts = contacts
                            finalizeContacts(contacts)
                        }, {
                            statusLiveData.postValue(false)
                        }))
                }
                // Checked whether or not the cache was shown, so a stale cached list appears first
                // and the network result replaces it. The comparison is strict: with a TTL of N,
                // an age of N does not refetch, but N+1 does.
                if (intervalInMinutes.toInt() > context.resources.getInteger(R.integer.default_small_cache_ttl)) {
                    // Cached value is invalid and expired so forced retrieval of contacts.
                    retrieved = true
                }
            }
        }
        // Both the forced path and the expired path end in the same network fetch.
        if (retrieved) {
            getTeamMembers(false)
        }
    }

    override fun startImport(context: Context, parentContactsViewModel: ContactsListViewModel2, meViewModel: MeViewModel) {
        this.context = context
        // A second call keeps the original parent, MeViewModel and search mapping.
        if (this.parentViewModel == null) {
            this.parentViewModel = parentContactsViewModel
            this.meViewModel = meViewModel
            // search is true while the parent's contactsList value, read as a String, is
            // non-empty.
            search = Transformations.map(parentContactsViewModel.contactsList) { query -> !(query as String?).isNullOrEmpty() }
        }
    }

    // region private functions for the cache retrieval

    /**
     * @param contacts the list of cache or fresh contacts.
     */
    internal fun finalizeContacts(contacts: List<ContactResponse>) {
        Logger.tree.d("finalizeContacts => $contacts")
        val listNewItems = mutableListOf<Any>()
        val contactItems = mutableListOf<ContactItemViewObject>()
        // Without a MeViewModel, its LiveData or a current user value, no items are built and an
        // empty list is posted.
        meViewModel?.let { meVM ->
            meVM.eventsLiveData?.let { userLiveData ->
                userLiveData.value?.let { me ->
                    contacts.filterTo(mutableListOf()) { contact -> contact.isRingover && contact.id != (me as RingoverApiResponse.UserResponse).id }.forEach { contact ->
                        ContactItemViewObjectMapper.toContactItemViewObject(context, contact)?.let { item ->
                            item.onClickItem = TeamContactsViewModelImplFinalizeContacts1(this, item)
                            // The mapper's null results are dropped, and the current user is
                            // excluded by id. Each item gets a click handler bound to this view
                            // model and that item.
                            contactItems += item
                        }
                    }

                    // Group the items by the uppercase first letter of their title, each group under its letter header
                    val groupedUsers = contactItems.groupBy { it.title?.first()?.toString()?.uppercase() }
                    // Header keys sort ascending, with a null key first. Example: titles "bob",
                    // "Alice", "anna" give keys B and A, so the output is header A, Alice, anna,
                    // then header B, bob.
                    groupedUsers.keys.toList().sortedBy { it }.forEach { key ->
                        listNewItems += LetterHeaderContactItemViewObject(-1, key)
                        // Within a group, titles sort case-sensitively, so uppercase letters come
                        // before lowercase ones.
                        groupedUsers[key]?.sortedBy { it.title }?.forEach { groupedUser ->
                            listNewItems += groupedUser
                        }
                    }
                }
            }
        }
        // Posted even when empty, which clears the displayed list.
        contactsLiveData.postValue(listNewItems)
    }

    private fun getSearchContacts(query: String) {
        Logger.tree.d("getSearchContacts => query: $query")
        teamContacts?.let { contacts ->
            val filteredContacts = mutableListOf<ContactResponse>()
            contacts.forEach { contact ->
                val matchedPhone = contact.phoneNumbers.any { it.format?.e164?.contains(query.trim()) == true }
                // Both sides are lowercased and accent-stripped, and the query is trimmed, so "Éva
                // " matches a company "eva corp".
                val matchedName = contact.name?.formattedCompany?.lowercase()?.removeAccents()?.contains(query.lowercase().removeAccents().trim()) ?: false
                val matchedTitle = contact.jobTitle?.removeAccents()?.lowercase()?.contains(query.lowercase().removeAccents().trim()) ?: false
                // Filter the original set of remote contacts
                if (matchedPhone || matchedName || matchedTitle) {
                    filteredContacts += contact
                }
            }
            // The filtered result is not stored in teamContacts, so clearing the query restores
            // the full list.
            finalizeContacts(filteredContacts)
        } ?: run {
            Logger.tree.d("getSearchContacts => no team contacts, first retrieve team contacts.")
            // With nothing loaded yet, a forced fetch runs and its result is shown unfiltered by
            // this query.
            getTeamContacts(true)
        }
    }

    // endregion

    // region Team-contacts

    private fun getTeamMembers(forced: Boolean) {
        // Network fetch through the use case with a null argument; the result replaces
        // teamContacts and is displayed.
        disposables.add(getTeamMembersUseCase.createSingle(null)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { statusLiveData.postValue(true) }
            .doAfterTerminate { statusLiveData.postValue(false) }
            .subscribe({ response ->
                response as TeamMembersResponse
                teamContacts = response.teamMembers
                finalizeContacts(response.teamMembers)
            }, {
                // On error, only the loading flag is cleared and the shown list stays as it was.
                statusLiveData.postValue(false)
            }))
    }
    // endregion

}
