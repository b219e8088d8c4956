/*
 * Shows one contact's details and turns call, message, edit and delete clicks into UI events or
 * conversation requests. setContact stores an id and a type. onResume then calls
 * loadCachedContacts, which picks the external, phone or team-member loader and uses cached data
 * while it is fresh enough, falling back to the network use cases. Each load is an RxJava chain
 * subscribed on the io scheduler and observed on the main thread. The chain sets loadingState
 * around the subscription, passes its result and this view model to a success handler, and is
 * added to one CompositeDisposable that onCleared disposes. The view observes three LiveData
 * streams: the contact state, the loading flag and UI events such as navigation, dialogs and error
 * messages. onLostToken and onLostMe try to recover by restoring the stored OAuth response or
 * refreshing the user.
 */
package com.rennotor.ringover.ui.contacts

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.rennotor.appcore.business.auth.OAuthFromPersistentUseCase
import com.rennotor.appcore.business.auth.OAuthParams
import com.rennotor.appcore.business.contacts.DeleteExternalContactParams
import com.rennotor.appcore.business.contacts.DeleteExternalContactUseCase
import com.rennotor.appcore.business.contacts.GetExternalContactByIdUseCase
import com.rennotor.appcore.business.contacts.GetExternalContactParams
import com.rennotor.appcore.business.contacts.GetTeamMemberByIdUseCase
import com.rennotor.appcore.business.contacts.GetTeamMemberParams
import com.rennotor.appcore.business.contacts.GetTeamSocialServicesUseCase
import com.rennotor.appcore.business.conversations.CreateConversationUseCase
import com.rennotor.appcore.business.dialer.GetPhoneContactsUseCase
import com.rennotor.appcore.business.dialer.PhoneContactsParams
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.RingoverApiResponse.ConversationResponse.ConversationType
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.PersistenceManager
import params.CreateConversationParams
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.business.OutputNumber
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject
import com.rennotor.ringover.ui.utils.DateUtils
import retrofit2.d_2 as PhoneNumbers
import timber.log.Timber
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.HashMap
import kotlin.coroutines.CoroutineContext

/**
 * The constructor receives the use cases for each load or action. Context is used to read the
 * cache TTL resources and to check the READ_CONTACTS permission. As a CoroutineScope, coroutines
 * launched in it run on the main dispatcher under the job below.
 */
class ContactDetailsViewModelImpl(
    internal val context: Context,
    private val getTeamMemberByIdUseCase: GetTeamMemberByIdUseCase,
    private val getExternalContactByIdUseCase: GetExternalContactByIdUseCase,
    private val getTeamSocialServicesUseCase: GetTeamSocialServicesUseCase,
    private val getPhoneContactsUseCase: GetPhoneContactsUseCase,
    private val oauthFromPersistentUseCase: OAuthFromPersistentUseCase,
    private val createConversationUseCase: CreateConversationUseCase,
    private val deleteExternalContactUseCase: DeleteExternalContactUseCase
) : CallLogDetailsHistoryViewModel(), CoroutineScope {

    /**
     * setMeViewModel must run before onCallClick or onMessageClick. Both read this property
     * without the isInitialized check that onLostMe makes, and an unset lateinit property throws
     * on access.
     */
    internal lateinit var meViewModel: MeViewModel
    /**
     * Set only by setContact. While it is null, loadCachedContacts does nothing, so no contact is
     * ever loaded.
     */
    private var currentContactId: Long? = null
    /**
     * Compared with CONTACT_TYPE_EXTERNAL and CONTACT_TYPE_PHONE in loadCachedContacts. Any other
     * value, null included, takes the team-member path.
     */
    private var contactType: String? = null

    /**
     * A SupervisorJob means a failing child coroutine does not cancel the other children of this
     * scope.
     */
    private var job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Read by every click handler. A null value is treated as no contact loaded and leads to an
     * error message or to no action.
     */
    internal val contactState = MutableLiveData<ContactState>()
    /**
     * Set true when an Rx chain subscribes and false after it terminates, on success or error.
     * onViewReady also clears it.
     */
    internal val loadingState = MutableLiveData<Boolean>()
    /**
     * Carries navigation, dialog and message events to the view. Each new value replaces the
     * previous one.
     */
    internal val uiEvents = MutableLiveData<ContactEvent>()

    /**
     * Every subscription in this class is added here through addTo, so onCleared can dispose them
     * all in one call.
     */
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        // Once disposed, pending Rx results are no longer delivered to the handlers or LiveData
        // setters.
        disposables.dispose()
    }

    override fun setMeViewModel(viewModel: MeViewModel) {
        meViewModel = viewModel
    }

    /**
     * Also used as the fallback when token recovery fails. It clears the loading flag before
     * ViewReadyAction is emitted.
     */
    override fun onViewReady() {
        loadingState.value = false
        uiEvents.value = ViewReadyAction
    }

    /**
     * The contact is reloaded on every resume. The load starts before ResumeAction is emitted, but
     * its results arrive asynchronously, after the event.
     */
    override fun onResume() {
        loadCachedContacts()
        uiEvents.value = ResumeAction
    }

    override fun onBackClick() {
        Timber.d("clickOnBack =>")
        uiEvents.value = OnBack
    }

    /**
     * Only the first number of the contact is used. For example, with numbers [A, B], where A has
     * no e164 format, the e164 error is shown even if B has one.
     */
    override fun onCallClick() {
        Timber.d("clickOnCall =>")

        contactState.value?.let { state ->
            if (state.numbers.isNotEmpty()) {
                state.numbers.firstOrNull()?.let {
                    // The inner let ends in an assignment and so returns Unit. The elvis branch
                    // below therefore runs only when the first number or its e164 value is null.
                    it.format?.e164?.let { number ->
                        val remoteHidden: Boolean =
                            (meViewModel.eventsLiveData.value as RingoverApiResponse.UserResponse?)?.settings?.oNumberHidden ?: false
                        // remoteHidden comes from the current user's settings. It defaults to
                        // false when there is no user response or no such setting.
                        uiEvents.value =
                            ContactItemClicked(number, remoteHidden, state.contact)
                    }
                } ?: run {
                    uiEvents.value = ContactsMessageState("Error, contact not contains number format e164.")
                }
            } else {
                uiEvents.value = ContactsMessageState("Error, contact not contains numbers.")
            }
        } ?: run {
            uiEvents.value = ContactsMessageState("Error, no contact.")
        }
    }

    /**
     * Ringover contacts get an internal conversation between the user and the contact. Other
     * contacts get an external conversation from the selected output number to the contact's first
     * e164 number.
     */
    override fun onMessageClick() {
        Timber.d("clickOnMsg =>")

        contactState.value?.let { state ->
            if (state.isRingover) {
                Timber.d("clickOnMsg => create Internal conversation with: ${state.contactId}")
                (meViewModel.eventsLiveData.value as RingoverApiResponse.UserResponse?)?.let { me ->
                    createNewInternalConversation(me.id, state.contactId)
                }
                // Unit makes this branch yield a non-null value. So when no user response is
                // present, nothing happens, instead of the outer "no contact" error being emitted.
                Unit
            } else if (state.numbers.isNotEmpty()) {
                state.numbers.firstOrNull()?.let {
                    // If no output number is marked selected, no conversation is created and no
                    // message is shown.
                    it.format?.e164?.let { toNumber ->
                        (meViewModel.outputNumbers as List<OutputNumber>)
                            .firstOrNull { it.selected }?.let { fromNumber ->
                                createNewExternalConversation(fromNumber.number, toNumber)
                            }
                        // Returning Unit stops the elvis below from reporting a missing e164
                        // format when only the selected output number was missing.
                        Unit
                    }
                } ?: run {
                    uiEvents.value =
                        ContactsMessageState("Error, contact not contains number format e164.")
                }
            } else {
                uiEvents.value = ContactsMessageState("Error, contact not contains numbers.")
            }
        } ?: run {
            uiEvents.value = ContactsMessageState("Error, no contact.")
        }
    }

    override fun onSettingsClick() {
        Timber.d("clickOnSettings =>")
        // The state is not passed on; it only decides whether the settings event is emitted.
        contactState.value?.let {
            uiEvents.value = ShowSettingsAction.INSTANCE
        } ?: run {
            Timber.e("clickOnContact => Error, no state.")
        }
    }

    override fun onEditContactClick() {
        Timber.d("clickOnEditContact =>")
        contactState.value?.let {
            // The contact id is passed so the editor opens this contact. With no state, nothing is
            // emitted or logged.
            uiEvents.value = OpenContactAction(it.contactId)
        }
    }

    override fun onDeleteContactClick() {
        Timber.d("clickOnDeleteContact =>")
        contactState.value?.let {
            // This only asks for confirmation through a dialog event. The deletion itself is done
            // by deleteExternalContact.
            uiEvents.value = DeleteContactDialogAction.INSTANCE
        }

    }

    /**
     * Deletes using the contactId in the current state; with no state nothing happens. On success
     * the view is told to show the contact list. On error the throwable's message, which may be
     * null, is shown.
     */
    override fun deleteExternalContact() {
        Timber.d("deleteExternalContact =>")
        contactState.value?.let {
            deleteExternalContactUseCase
                .executeCompletable(DeleteExternalContactParams(it.contactId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingState.value = true }
                .doAfterTerminate { loadingState.value = false }
                .subscribe(
                    {
                        // SUCCESS.
                        uiEvents.value = ShowContacts
                    },
                    {
                        // ERROR
                        Timber.e("deleteExternalContact => ${it.message}")
                        uiEvents.value = ContactsMessageState(it.message)
                    }
                )
                .addTo(disposables)
        }

    }

    /**
     * The getters expose the mutable fields as read-only LiveData, so the view can observe them
     * but not set them.
     */
    override fun getLoadingState(): LiveData<Boolean> {
        return loadingState
    }

    override fun getUiEvents(): LiveData<ContactEvent> {
        return uiEvents
    }

    override fun getContactState(): LiveData<ContactState> {
        return contactState
    }

    override fun onLostMe() {
        Timber.e("onLostMe => something wrong, no user defined, try to refresh.")
        // The guard avoids an access error when the user view model was never set. In that case
        // the call is only logged.
        if (::meViewModel.isInitialized) {
            meViewModel.refresh()
        }
    }

    override fun onLostToken() {
        Timber.e("onLostToken => something wrong, no token, try to authenticate from cache")
        // Only a stored OAuth response can be reused. Without one, onViewReady clears the loading
        // state and signals readiness, and no error message is shown.
        PersistenceManager.getInstance().getOAuthResponse()?.let {
            val params = OAuthParams(it)
            oauthFromPersistentUseCase
                .executeSingle(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // With the token restored, the same cache-then-network loading that
                        // onResume runs is tried again.
                        loadCachedContacts()
                    },
                    {
                        // A failed restore ends like the no-token case: the view is marked ready
                        // and no error is shown.
                        onViewReady()
                    }
                )
                .addTo(disposables)
        } ?: run {
            onViewReady()
        }
    }

    /**
     * Chooses the loader from contactType. External and team-member data come from cache only
     * while the cache file is younger than a TTL read from resources. Cached phone contacts are
     * used whenever present. Every cache miss or chain error falls back to the matching network
     * loader.
     */
    override fun loadCachedContacts() {
        Timber.e("onResume => currentContactId: $currentContactId")

        currentContactId?.let { contactId ->
            if (contactType == "CONTACT_TYPE_EXTERNAL") {
                val now = Calendar.getInstance().timeInMillis
                val rTimeStamp = CacheHelper.instance.getFileLastModified("CONTACTS_EXTERNAL")
                // Example: with a max TTL of 30 and a file modified 45 minutes ago, ttlDiff is 45,
                // which exceeds 30, so getContactExternal is called. This check uses <= while
                // getContactExternal uses <. So at exactly the max, the cached list is used here.
                val ttlDiff = DateUtils.minutesBetween(rTimeStamp, now).toInt()
                val maxTtl = context.resources.getInteger(R.integer.default_cache_ttl)

                // The cached path needs both social services and the contact list to be present.
                // If either one is missing, or the cache is stale, the contact is fetched with
                // getContactExternal, as it is while a saved edit awaits the contacts' reload.
                if (ttlDiff <= maxTtl && !PersistenceManager.getInstance().isContactNeedReload()) {
                    // A cached object of another type becomes null through as? and is treated as
                    // missing.
                    val cachedSS =
                        CacheHelper.instance
                            .getObjectFromPath("SOCIAL_SERVICES") as? RingoverApiResponse.TeamSocialServicesResponse
                    cachedSS?.let { socialServices ->
                        val cachedContacts: List<RingoverApiResponse.ContactResponse>? =
                            CacheHelper.instance
                                .getObjectFromPath("CONTACTS_EXTERNAL") as? List<RingoverApiResponse.ContactResponse>
                        // Zipping two single-value sources emits one combined value. The success
                        // handler therefore runs once, with the combiner's result and this contact
                        // id.
                        cachedContacts?.let { contacts ->
                            Observable
                                .zip(
                                    Observable.fromCallable { socialServices },
                                    Observable.fromCallable { contacts },
                                    BiFunction(CacheContactExternalCombiner::invoke)
                                )
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnSubscribe { loadingState.value = true }
                                .doAfterTerminate { loadingState.value = false }
                                .subscribe(
                                    {
                                        CacheContactExternalSuccessHandler(this, contactId)(it)
                                    },
                                    {
                                        Timber.e("onResume => ${it.message}")
                                        // An error anywhere in the chain, the combiner included,
                                        // is logged and leads to a full network load.
                                        getContactExternal(contactId)
                                    }
                                )
                                .addTo(disposables)
                        } ?: run {
                            // getData from API.
                            getContactExternal(contactId)
                        }
                    } ?: run {
                        getContactExternal(contactId)
                    }
                } else {
                    // No in cache => request.
                    getContactExternal(contactId)
                }
            } else if (contactType == "CONTACT_TYPE_PHONE") {
                // Phone contacts have no TTL check, so any cached list is used however old it is.
                val cachedContacts: List<RingoverApiResponse.ContactResponse>? =
                    CacheHelper.instance
                        .getObjectFromPath("CONTACTS_PHONE") as? List<RingoverApiResponse.ContactResponse>
                cachedContacts?.let {
                    Observable
                        .fromCallable { it }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { loadingState.value = true }
                        .doAfterTerminate { loadingState.value = false }
                        .subscribe(
                            {
                                CacheContactPhoneSuccessHandler(this, contactId)(it)
                            },
                            {
                                Timber.e("setContactsPhone => ${it.message}")
                                // getContactPhone rereads the device contacts only if
                                // READ_CONTACTS is granted; otherwise it shows a permission error.
                                getContactPhone(contactId)
                            }
                        )
                        .addTo(disposables)
                } ?: run {
                    // getData from API.
                    getContactPhone(contactId)
                }
            } else {
                val now = Calendar.getInstance().timeInMillis
                val rTimeStamp = CacheHelper.instance.getFileLastModified("CONTACTS_TEAM_MEMBERS")
                val ttlDiff = DateUtils.minutesBetween(rTimeStamp, now).toInt()
                // Team members use a separate TTL resource from external contacts, and the contact
                // reload flag is not checked here.
                val maxTtl = context.resources.getInteger(R.integer.default_small_cache_ttl)

                if (ttlDiff <= maxTtl) {
                    val cachedContacts =
                        CacheHelper.instance
                            .getObjectFromPath("CONTACTS_TEAM_MEMBERS") as? RingoverApiResponse.TeamMembersResponse
                    cachedContacts?.let {
                        Observable
                            .fromCallable { it }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe { loadingState.value = true }
                            .doAfterTerminate { loadingState.value = false }
                            .subscribe(
                                {
                                    CacheContactTeamSuccessHandler(this, contactId)(it)
                                },
                                {
                                    Timber.e("setContactsTeam => ${it.message}")
                                    // getContactTeam looks in the same cached list again, this
                                    // time without the TTL, before requesting the member by id.
                                    getContactTeam(contactId)
                                }
                            )
                            .addTo(disposables)
                    } ?: run {
                        getContactTeam(contactId)
                    }
                } else {
                    // No in cache => request.
                    getContactTeam(contactId)
                }
            }
        }

    }

    /**
     * Only stores the values. Nothing loads until loadCachedContacts runs, as it does from
     * onResume and after a restored token.
     */
    override fun setContact(contactId: Long, contactType: String?) {
        Timber.d("setContact => contactId: $contactId, contactType:$contactType")
        currentContactId = contactId
        this.contactType = contactType
    }

    /**
     * Always requests the single contact and combines it with the social services. The services
     * come from cache only when the SOCIAL_SERVICES file is younger than the TTL and the cached
     * object casts to the expected type; otherwise they are requested too.
     */
    internal fun getContactExternal(contactId: Long) {
        var needConnect = false
        val now = Calendar.getInstance().timeInMillis
        val rTimeStamp = CacheHelper
            .instance
            .getFileLastModified("SOCIAL_SERVICES")

        val ttlDiff = DateUtils.minutesBetween(rTimeStamp, now).toInt()
        val maxTtl = context.resources.getInteger(R.integer.default_cache_ttl)

        val socialServices: Observable<RingoverApiResponse.TeamSocialServicesResponse>
        // The comparison is strictly less than, so with ttlDiff equal to maxTtl the services are
        // requested.
        if (ttlDiff < maxTtl) {
            Timber.d("getContactExternal => getSocialServices from cache.")
            // 1 - From cache for SocialServices
            val cachedSS =
                CacheHelper
                    .instance
                    .getObjectFromPath("SOCIAL_SERVICES") as? RingoverApiResponse.TeamSocialServicesResponse

            socialServices = cachedSS?.let {
                Observable.fromCallable { it }
            } ?: run {
                // needConnect turns true whenever social services come from the network, either
                // because of a cache miss or because the cache is stale. It is passed to
                // the success handler, which then caches the services.
                needConnect = true
                (getTeamSocialServicesUseCase.build(null) as Single<RingoverApiResponse.TeamSocialServicesResponse>).toObservable()
            }

        } else {
            Timber.d("getContactExternal => getSocialServices from request.")
            // 2 - No in cache => request for SocialServices
            needConnect = true
            socialServices = (getTeamSocialServicesUseCase.build(null) as Single<RingoverApiResponse.TeamSocialServicesResponse>).toObservable()
        }
        // Like the other loaders, the requests run on io and the LiveData setters on the main thread.
        Observable
            .zip(
                socialServices,
                (getExternalContactByIdUseCase.executeSingle(GetExternalContactParams(contactId)) as Single<RingoverApiResponse.ContactResponse>).toObservable(),
                BiFunction(ContactExternalCombiner::invoke)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingState.value = true }
            .doAfterTerminate { loadingState.value = false }
            .subscribe(
                {
                    // The handler takes needConnect rather than the contact id. The id is
                    // already applied by the single-contact request.
                    ContactExternalSuccessHandler(this, kotlin.jvm.internal.Ref.BooleanRef().also { ref -> ref.element = needConnect })(it)
                },
                {
                    // zip fails as soon as either source fails, so nothing is combined and only
                    // this message reaches the view.
                    uiEvents.value = ContactsMessageState("Ringover Error\n${it.message}")
                }
            )
            .addTo(disposables)
    }

    /**
     * Needs the READ_CONTACTS permission. Without it, no request is made and an error message is
     * emitted instead.
     */
    internal fun getContactPhone(contactId: Long) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            // Both filter parameters are null, so the whole phone contact list is loaded and the
            // contact is then picked out by id in ContactPhoneSuccessHandler.
            val params = PhoneContactsParams(null, null)
            (getPhoneContactsUseCase.executeSingle(params) as Single<List<RingoverApiResponse.ContactResponse>>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingState.value = true }
                .doAfterTerminate { loadingState.value = false }
                .subscribe(
                    {
                        // The logged size is the whole device list, not the number of matches for
                        // contactId.
                        Timber.e("getContactPhone => foundedContacts: ${it.size}")
                        ContactPhoneSuccessHandler(contactId, this)(it)
                    },
                    {
                        Timber.e("setContactsPhone => ${it.message?.toString()}")
                        uiEvents.value = ContactsMessageState("Ringover Error\n${it.message}")
                    }
                ).addTo(disposables)
        } else {
            uiEvents.value = ContactsMessageState("Ringover Error\nno permission contact")
        }
    }

    /**
     * The cached team list is searched without a TTL check. When that list is absent, of another
     * type or lacks the id, the member is requested by id.
     */
    internal fun getContactTeam(contactId: Long) {
        val cachedContacts =
            CacheHelper.instance
                .getObjectFromPath("CONTACTS_TEAM_MEMBERS") as? RingoverApiResponse.TeamMembersResponse

        // Use the cached team member when present, otherwise request it.
        val teamMember = cachedContacts?.let {
            // Example: cached members with ids 3 and 7 and contactId 7 give an Observable of
            // member 7 with no network call. contactId 9 finds no match and falls through to the
            // request.
            it.teamMembers.firstOrNull { member -> member.id == contactId }?.let { member ->
                Observable.fromCallable { member }
            } ?: (getTeamMemberByIdUseCase.executeSingle(GetTeamMemberParams(contactId)) as Single<RingoverApiResponse.ContactResponse>).toObservable()
        } ?: (getTeamMemberByIdUseCase.executeSingle(GetTeamMemberParams(contactId)) as Single<RingoverApiResponse.ContactResponse>).toObservable()

        // Whichever source was chosen, the member reaches the handler on the main thread, with the
        // loading flag set around the subscription.
        teamMember
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingState.value = true }
            .doAfterTerminate { loadingState.value = false }
            .subscribe(
                {
                    // The member is already resolved by id, so the handler is built without
                    // contactId. This differs from the cached-list path in loadCachedContacts.
                    ContactTeamSuccessHandler(this)(it)
                },
                {
                    uiEvents.value = ContactsMessageState("Ringover Error\n${it.message}")
                }
            )
            .addTo(disposables)
    }

    /**
     * Failures are only logged, so the view gets no message when the conversation cannot be
     * created.
     */
    private fun createNewInternalConversation(meId: Long, contactId: Long) {
        Timber.d("createNewInternalConversation => contactId: $contactId")

        val users = HashMap<String, Any>()
        // Both ids are offset by 10000 before they are sent. For example, meId 5 and contactId 42
        // give [10005, 10042].
        users["users"] = listOf(meId + 10000, contactId + 10000)
        val params = CreateConversationParams(ConversationType.Internal, users)

        (createConversationUseCase.executeSingle(
            params
        ) as Single<RingoverApiResponse.ConversationResponse>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingState.value = true }
            .doAfterTerminate { loadingState.value = false }
            .subscribe(
                {
                    CreateInternalConversationSuccessHandler(this)(it)
                },
                {
                    Timber.e("createNewInternalConversation => ${it.message}")
                }
            )
            .addTo(disposables)
    }

    /**
     * Parses both numbers to Long before any request and emits an error instead when either does
     * not parse. Failures of the request itself are only logged.
     */
    private fun createNewExternalConversation(m_fromNumber: String?, toNumber: String) {
        Timber.d(
            "createNewExternalConversation => fromNumber: $m_fromNumber, " +
                    "toNumber: $toNumber"
        )

        val numbers = HashMap<String, Any>()
        // A null default number is replaced by an empty string before cleaning. If the cleaned
        // text is empty or not numeric, no request is made and an error message is emitted.
        val fromValue = PhoneNumbers.cleanNumber(m_fromNumber ?: "").toLongOrNull()
        // The destination is the first e164 number of the contact, cleaned and parsed to a Long. A
        // value that does not parse is handled the same way.
        val toValue = PhoneNumbers.cleanNumber(toNumber).toLongOrNull()
        // Example: cleaned text "12345" parses to 12345 and goes on. Text that is empty or
        // contains a letter parses to null and stops here, before any loading state is set.
        if (fromValue == null || toValue == null) {
            Timber.e("createNewExternalConversation => invalid number")
            uiEvents.value = ContactsMessageState("Error, invalid number.")
            return
        }
        // The parsed Long values, not the original strings, are put into the request map.
        numbers["from_number"] = fromValue
        numbers["to_number"] = toValue
        val params = CreateConversationParams(ConversationType.External, numbers)

        (createConversationUseCase.executeSingle(
            params
        ) as Single<RingoverApiResponse.ConversationResponse>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loadingState.value = true }
            .doAfterTerminate { loadingState.value = false }
            .subscribe(
                {
                    CreateExternalConversationSuccessHandler(this)(it)
                },
                {
                    Timber.e("createNewExternalConversation => ${it.message}")
                }
            )
            .addTo(disposables)
    }
}

/**
 * Returns the Boolean from CompositeDisposable.add. If the container is already disposed, add
 * returns false and disposes the new subscription instead of keeping it.
 */
private fun Disposable.addTo(disposables: CompositeDisposable) = disposables.add(this)
