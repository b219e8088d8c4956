/*
 * Backs a screen that shows one push SMS message with its correspondent and lets the user call
 * back or archive it. initState loads phone contacts (from cache, from a use case, or none without
 * READ_CONTACTS permission), looks up external contacts for the destination number, and takes the
 * message from cache or the API. These three results are combined once and passed to
 * updateUiState, which resolves a name and picture and publishes a PushSmsState2. Click handlers
 * read that state and emit event objects, and _enabledLiveData is false while a request runs.
 * initState must run first because it sets meViewModel, which several methods read.
 */
package com.rennotor.ringover.ui.conversations.pushsms

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.business.auth.OAuthFromPersistentUseCase
import com.rennotor.appcore.business.auth.OAuthParams
import com.rennotor.appcore.business.contacts.GetExternalContactsFromNumbersUseCase
import com.rennotor.appcore.business.contacts.NumbersParams
import com.rennotor.appcore.business.conversations.ArchiveUserPushSmsMessageUseCase
import com.rennotor.appcore.business.conversations.GetUserPushSmsMessageUseCase
import com.rennotor.appcore.business.dialer.GetPhoneContactsUseCase
import com.rennotor.appcore.business.dialer.PhoneContactsParams
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.business.CallNotificationManager
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.utils.DateUtils
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlin.coroutines.CoroutineContext
import params.ArchiveUserPushSmsMessageParams
import app.params.UuidParams
import tagging.TaggingManager
import timber.log.Timber
import com.rennotor.appcore.PersistenceManager

/**
 * Every LiveData write below uses .value, which must happen on the main thread, so the public
 * methods are expected to be called from it.
 */
internal class PushSmsMessageViewModelImpl(
    private val context: Context,
    private val appNotificationManager: CallNotificationManager,
    private val oauthFromPersistentUseCase: OAuthFromPersistentUseCase,
    private val getPhoneContactsUseCase: GetPhoneContactsUseCase,
    private val getExternalContactsFromNumbersUseCase: GetExternalContactsFromNumbersUseCase,
    private val getUserPushSmsMessageUseCase: GetUserPushSmsMessageUseCase,
    private val archiveUserPushSmsMessageUseCase: ArchiveUserPushSmsMessageUseCase,
    private val taggingManager: TaggingManager
) : PushSmsViewModel(), CoroutineScope {

    /**
     * MainScope supplies a SupervisorJob on the main dispatcher.
     */
    override val coroutineContext: CoroutineContext = MainScope().coroutineContext
    /**
     * Null until updateUiState runs; clickOnValidateArchiveMessage does nothing while it is null.
     */
    private var pushSmsMessage: RingoverApiResponse.UserPushSmsMessageResponse? = null

    private val _contactLiveData: MutableLiveData<PushSmsState2> = MutableLiveData()
    /**
     * Exposes the PushSmsState2 that only updateUiState sets; clickOnCall and callWith read its
     * toUserNumber.
     */
    override fun getFormLiveData(): LiveData<PushSmsState2> = _contactLiveData

    /**
     * False while a request is in flight and true once it terminates; exposed through
     * getContactLiveData.
     */
    @JvmField internal val _enabledLiveData: MutableLiveData<Boolean> = MutableLiveData()
    override fun getContactLiveData(): LiveData<Boolean> = _enabledLiveData

    /**
     * One-shot screen events; each click handler replaces the previous value.
     */
    @JvmField internal val _eventLiveData: MutableLiveData<PushSmsState> = MutableLiveData()
    override fun getEventLiveData(): LiveData<PushSmsState> = _eventLiveData

    /**
     * Holds every subscription made here so clearDisposables can release them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Assigned in initState; reading it earlier throws UninitializedPropertyAccessException, which
     * is why onLostMe and onLostToken check isInitialized.
     */
    lateinit var meViewModel: MeViewModel

    /**
     * Picks a correspondent, preferring an external contact when one is given and otherwise
     * searching the phone contacts by sender number. It then stores the message and publishes the
     * resulting state.
     */
    internal fun updateUiState(
        contacts: List<RingoverApiResponse.ContactResponse>,
        contact: RingoverApiResponse.ContactResponse?,
        pushSmsMessage: RingoverApiResponse.UserPushSmsMessageResponse
    ) {
        var pictureUrl: String? = null
        var contactName: String? = null

        // The pair carries the chosen contact and the flag that ends up as the last PushSmsState2
        // field.
        val (correspondent, isExternalContact) = if (contact == null) {
            var correspondent: RingoverApiResponse.ContactResponse? = null
            // Compares each phone number id as a string with oNumber, and the first match wins.
            // For example, an id of 33123 matches oNumber "33123" but not "+33123".
            loop@ for (i in contacts) {
                for (cn in i.phoneNumbers) {
                    if (cn.id.toString() == pushSmsMessage.oNumber) {
                        correspondent = i
                        break@loop
                    }
                }
            }

            // A picture found this way is used as is, without the empty or default check applied
            // to external contacts.
            correspondent?.let {
                contactName = it.name?.formatted
                pictureUrl = it.profilePicture
            }
            // The flag is true only when the phone contacts search found a match, and false in the
            // external contact branch.
            correspondent to (correspondent != null)
        } else {
            contactName = contact.concatName
            val profilePicture = contact.profilePicture
            // Empty or default pictures are not shown
            pictureUrl = if (profilePicture.isNullOrEmpty() || profilePicture.contains("default.jpg")) null else profilePicture
            contact to false
        }

        // Stored before publishing so that archiving targets the message currently shown.
        this.pushSmsMessage = pushSmsMessage
        // The third field comes from the sender number with a leading plus and the user's cc
        // setting. The cast gives null when eventsLiveData has no value yet, and throws
        // ClassCastException if it holds another type.
        this._contactLiveData.value = PushSmsState2(
                correspondent,
                contactName,
                retrofit2.d_2.q(
                    context,
                    "+" + pushSmsMessage.oNumber,
                    (meViewModel.eventsLiveData.value as RingoverApiResponse.UserResponse?)?.settings?.cc
                ),
                pictureUrl,
                pushSmsMessage.bNumber,
                DateUtils.formatDateShort(pushSmsMessage.creationDate, true, false, 6),
                DateUtils.formatTime(pushSmsMessage.creationDate, false),
                pushSmsMessage.data,
                isExternalContact
            )
    }

    /**
     * Disables the screen and emits IdleStatus; onLostToken calls this when no persisted OAuth
     * data exists or re-authentication fails.
     */
    override fun onAuthenticationFailed() {
        _enabledLiveData.value = false
        _eventLiveData.value = IdleStatus.INSTANCE
    }

    override fun clickOnFrom() {
        _enabledLiveData.value = false
        _eventLiveData.value = SendingStatus.INSTANCE
    }

    /**
     * Emits nothing when no state has been published or it has no toUserNumber. The last
     * ContactSelection argument is true only when no from value was passed.
     */
    override fun callWith(from: String?) {
        Timber.d(
            "callWith => from: $from"
        )
        _contactLiveData.value?.let {
            val toCorrespondent = it.toUserNumber

            Timber.d(
                "callWith => number: $toCorrespondent"
            )

            com.bumptech.glide.c_2.s(taggingManager)
            toCorrespondent?.let { number ->
                _eventLiveData.value = ContactSelection(from, number, from == null)
            }
        }
    }

    /**
     * Only emits an event; the archive request itself starts in clickOnValidateArchiveMessage.
     */
    override fun clickOnArchiveMessage() {
        Timber.d(
            "clickOnArchiveMessage =>"
        )
        _eventLiveData.value = ErrorState.INSTANCE
    }

    override fun clickOnBack() {
        Timber.d(
            "clickOnBack =>"
        )
        _eventLiveData.value = SentStatus.INSTANCE
    }

    /**
     * Same guards as callWith, but passes no from value. The last argument is the user's
     * oNumberHidden setting, defaulting to false when user data is missing.
     */
    override fun clickOnCall() {
        Timber.d(
            "clickOnCall =>"
        )
        _contactLiveData.value?.let {
            val number = it.toUserNumber

            Timber.d(
                "clickOnCall => number: $number"
            )

            number?.let { correspondent ->
                _eventLiveData.value = ContactSelection(
                    null,
                    correspondent,
                    (meViewModel.eventsLiveData.value as RingoverApiResponse.UserResponse?)?.settings?.oNumberHidden ?: false
                )
            }
        }
    }

    /**
     * Only emits LoadingState; no request starts here.
     */
    override fun clickOnCallWith() {
        Timber.d(
            "clickOnCallWith =>"
        )
        _eventLiveData.value = LoadingState.INSTANCE
    }

    override fun clickOnSettings() {
        Timber.d(
            "clickOnSettings =>"
        )
        _eventLiveData.value = SuccessState.INSTANCE
    }

    /**
     * Sends the archive request for the stored message's uuId, and on success emits SentStatus.
     */
    override fun clickOnValidateArchiveMessage() {
        Timber.d(
            "clickOnValidateArchiveMessage =>"
        )

        pushSmsMessage?.let {
            // subscribeOn moves the request to the io scheduler, while observeOn delivers the
            // result and terminal callbacks on the main thread.
            ArchiveUserPushSmsMessageParams(it.uuId).let { params ->
                archiveUserPushSmsMessageUseCase.createCompletable(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // This sits downstream of subscribeOn, so it runs on the thread that
                    // subscribes, which is the caller's thread.
                    _enabledLiveData.value = false
                }
                .doAfterTerminate {
                    _enabledLiveData.value = true
                }
                .subscribe(
                    {
                        _eventLiveData.value = SentStatus.INSTANCE
                    },
                    {
                        // Failures are only logged, so no event is emitted, but doAfterTerminate
                        // still re-enables the screen.
                        Timber.e(it)
                    }
                )
                .apply {
                    disposables.add(this)
                }
            }
        }
    }

    /**
     * Resolves the message from the push SMS cache when possible, and otherwise delegates the
     * whole load to getPushSmsMessageFromApi.
     */
    override fun initState(
        meViewModel: MeViewModel,
        uuId: String?,
        toPhoneNumber: String?
    ) {
        Timber.d(
            "initState => pushSmsMessageUuId: $uuId, pushSmsToNumber: $toPhoneNumber"
        )
        // Set before building the streams, because the contacts request reads the cc setting from
        // it.
        this.meViewModel = meViewModel

        // Without the permission the contacts stream emits an empty list, so updateUiState can
        // only use an external contact.
        val useContacts = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED

        val getContacts: Observable<List<RingoverApiResponse.ContactResponse>> = when {
            useContacts -> {
                // Only the List type is checked at runtime; elements of another type pass this
                // cast and fail later when accessed.
                @Suppress("UNCHECKED_CAST")
                val cachedContacts = CacheHelper.instance.getObjectFromPath("CONTACTS_PHONE") as? List<RingoverApiResponse.ContactResponse>
                if (cachedContacts != null) {
                    Timber.d(
                        "getPhoneContacts => from cache"
                    )
                    // Emits the cached list once, so the cache is read without a request.
                    Observable.fromCallable {
                        cachedContacts
                    }
                } else {
                    Timber.d(
                        "getPhoneContacts => from API"
                    )
                    // Fetches contacts with the user's cc setting; the cc is null if user data is
                    // not loaded yet.
                    getPhoneContactsUseCase.createSingle(
                        PhoneContactsParams(
                            null,
                            (this.meViewModel.eventsLiveData.value as RingoverApiResponse.UserResponse?)?.settings?.cc
                        )
                    ).toObservable() as Observable<List<RingoverApiResponse.ContactResponse>>
                }
            }
            else -> Observable.fromCallable {
                emptyList<RingoverApiResponse.ContactResponse>()
            }
        }

        // parseLong throws NumberFormatException here if toPhoneNumber is null or not numeric,
        // before anything is subscribed.
        val getCallerId = getExternalContactsFromNumbersUseCase.createSingle(
            NumbersParams(listOf(java.lang.Long.parseLong(toPhoneNumber)))
        ).toObservable() as Observable<List<RingoverApiResponse.ContactResponse>>

        // Finds the message whose uuId equals the requested one; a missing cache entry or no match
        // falls through to the API path.
        val pushSms = (CacheHelper.instance.getObjectFromPath("CONVERSATION_PUSH_SMS") as? RingoverApiResponse.UserPushSmsResponse)
            ?.pushSmsMessages?.find { pushSms ->
                pushSms.uuId == uuId
            }

        if (pushSms != null) {
            // Each source emits once, so combineLatest produces a single Triple after all three
            // emit. An error from any source goes straight to the error callback.
            Observable.combineLatest(
                getContacts,
                getCallerId,
                Observable.fromCallable { pushSms }
            ) { contacts, externalContacts, pushSmsMessage ->
                Triple(contacts, externalContacts, pushSmsMessage)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                _enabledLiveData.value = false
            }
            .doAfterTerminate {
                _enabledLiveData.value = true
            }
            .subscribe(
                { (contacts, externalContacts, pushSmsMessage) ->
                    updateUiState(contacts, externalContacts.firstOrNull(), pushSmsMessage)
                },
                {
                    Timber.e(it)
                }
            ).apply {
                // The first external contact, if any, becomes updateUiState's contact; an empty
                // list leads to the phone contacts search.
                disposables.add(this)
            }
        } else {
            // This method builds its own contacts and caller ID streams, so it repeats the
            // permission and cache checks.
            getPushSmsMessageFromApi(uuId, toPhoneNumber)
        }
    }

    /**
     * Asks meViewModel to reload the user, but only once initState has assigned it.
     */
    override fun onLostMe() {
        Timber.e("onLostMe => something wrong, no user defined, try to refresh.")
        if (::meViewModel.isInitialized) {
            meViewModel.refresh()
        }
    }

    override fun onLostToken() {
        Timber.e("onLostToken => something wrong, no token, try to authenticate from cache")
        // The apply block returns the Disposable, which is never null, so the elvis branch runs
        // only when there is no persisted OAuth response.
        PersistenceManager.getInstance().getOAuthResponse()?.let { response ->
            oauthFromPersistentUseCase.createSingle(
                OAuthParams(response)
            ).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // After re-authentication succeeds, the user is reloaded so that later cc and
                    // oNumberHidden reads find data.
                    if (::meViewModel.isInitialized) {
                        meViewModel.refresh()
                    }
                },
                {
                    onAuthenticationFailed()
                }
            ).apply {
                disposables.add(this)
            }
        } ?: onAuthenticationFailed()
    }

    /**
     * Cancels through the notification manager with both arguments null.
     */
    override fun cancelNotification() {
        com.bumptech.glide.c_2.z(taggingManager)
        appNotificationManager.cancelNotification(null, null)
    }

    /**
     * clear disposes the held subscriptions but keeps the container usable for later requests,
     * unlike dispose.
     */
    override fun clearDisposables() {
        disposables.clear()
    }

    /**
     * Loads the message by uuId through the use case instead of the cache. Contacts and external
     * contacts are resolved exactly as in initState, and it reads meViewModel, so initState must
     * have set it.
     */
    fun getPushSmsMessageFromApi(
        uuId: String?,
        toPhoneNumber: String?
    ) {
        val useContacts = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED

        val getContacts: Observable<List<RingoverApiResponse.ContactResponse>> = when {
            useContacts -> {
                @Suppress("UNCHECKED_CAST")
                val cachedContacts = CacheHelper.instance.getObjectFromPath("CONTACTS_PHONE") as? List<RingoverApiResponse.ContactResponse>
                if (cachedContacts != null) {
                    Timber.d(
                        "getPhoneContacts => from cache"
                    )
                    Observable.fromCallable {
                        cachedContacts
                    }
                } else {
                    Timber.d(
                        "getPhoneContacts => from API"
                    )
                    getPhoneContactsUseCase.createSingle(
                        PhoneContactsParams(
                            null,
                            (meViewModel.eventsLiveData.value as RingoverApiResponse.UserResponse?)?.settings?.cc
                        )
                    ).toObservable() as Observable<List<RingoverApiResponse.ContactResponse>>
                }
            }
            else -> Observable.fromCallable {
                emptyList<RingoverApiResponse.ContactResponse>()
            }
        }

        val getCallerId = getExternalContactsFromNumbersUseCase.createSingle(
            NumbersParams(listOf(java.lang.Long.parseLong(toPhoneNumber)))
        ).toObservable() as Observable<List<RingoverApiResponse.ContactResponse>>


        // The message comes from a Single turned into an Observable, so as in initState the
        // combined stream emits at most once.
        Observable.combineLatest(
            getContacts,
            getCallerId,
            getUserPushSmsMessageUseCase.createSingle(
                UuidParams(
                    uuId
                )
            ).toObservable() as Observable<RingoverApiResponse.UserPushSmsMessageResponse>
        ) { contacts, externalContacts, pushSmsMessage ->
            Triple(contacts, externalContacts, pushSmsMessage)
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                _enabledLiveData.value = false
            }
            .doAfterTerminate {
                _enabledLiveData.value = true
            }
            .subscribe(
                { (contacts, externalContacts, pushSmsMessage) ->
                    updateUiState(contacts, externalContacts.firstOrNull(), pushSmsMessage)
                },
                {
                    Timber.e(it)
                }
            ).apply {
                disposables.add(this)
            }
    }

    /**
     * Only logs the message; nothing here changes state or emits events.
     */
    override fun receiveNotificationMessage(remoteMessage: RemoteMessage) {
        Timber.d(
            "receiveNotificationMessage => remoteMessage: ${remoteMessage}"
        )
        // The notification block is logged only when the message carries a notification payload;
        // the data map is logged in either case.
        remoteMessage.notification?.let {
            Timber.d(
                "receiveNotificationMessage => Notification: ${
                    Gson().toJson(remoteMessage.notification)
                }"
            )
            Timber.d("receiveNotificationMessage => Notification tag: ${it.tag}")
            Timber.d("receiveNotificationMessage => Notification channel: ${it.channelId} ")
            Timber.d("receiveNotificationMessage => Notification eventTime:  ${it.eventTime}")
            Timber.d("receiveNotificationMessage => Notification title: ${it.title}")
            Timber.d("receiveNotificationMessage => Notification body: ${it.body}")
            Timber.d("receiveNotificationMessage => Notification click_action: ${it.clickAction}")
        }
        Timber.d(
            "receiveNotificationMessage => data: ${remoteMessage.data}"
        )
    }
}
