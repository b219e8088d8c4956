/*
 * Loads push SMS conversations and publishes them as view objects to a conversation screen through
 * LiveData, together with loading, error and click-action states. updateState starts a refresh: it
 * resets paging and search, pairs phone contacts with a cached push SMS response, and passes the
 * pair to finalizeConversations. When that stream ends, it calls pushSmsMessagesFromApi, which
 * pairs contacts with one page fetched from the API. finalizeConversations turns each page into
 * sorted items, persists the raw messages, reapplies any active search, and then looks up an
 * external contact for every item's number. The shared state is conversationItems,
 * rawPushSmsMessages, offset and the flags, and all subscription results are delivered on the
 * Android main thread.
 */
package com.rennotor.ringover.ui.conversations.components

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.params.PagingParams
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.business.contacts.NumbersParams
import com.rennotor.appcore.business.contacts.GetExternalContactsFromNumbersUseCase
import com.rennotor.appcore.business.conversations.GetUserPushSmsUseCase
import com.rennotor.appcore.business.dialer.GetPhoneContactsUseCase
import com.rennotor.appcore.business.dialer.PhoneContactsParams
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.utils.DateUtils
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationItemViewObject
import com.rennotor.ringover.ui.conversations.viewobjects.PushSmsConversationItemViewObject
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import app.logging.Loggers

/**
 * Implements ConversationsAction for push SMS, using the user from meVM, three use cases and the
 * context for permission checks.
 */
class PushSmsViewVMImpl(private val context: Context,
                        private val meVM: MeViewModel,
                        private val getUserPushSmsUseCase: GetUserPushSmsUseCase,
                        private val getExternalContactsFromNumbersUseCase: GetExternalContactsFromNumbersUseCase,
                        private val getPhoneContactsUseCase: GetPhoneContactsUseCase
                        ) : ConversationsAction, CoroutineScope {
    /**
     * Built from a new MainScope, so coroutines launched in this scope use the main dispatcher.
     */
    override val coroutineContext: CoroutineContext = MainScope().coroutineContext

    /**
     * Handles one page of messages: contactsList is only passed on to PushSmsSearchResultAction
     * for each item, while pushSmsResponse supplies the items and the total.
     */
    fun finalizeConversations(contactsList: List<Any?>, pushSmsResponse: RingoverApiResponse.UserPushSmsResponse) {
        Loggers.multiLogger.debug("finalizeConversations => latestPushSmsMessagesFromCache: ${latestPushSmsMessagesFromCache}")
        // Results from the cache replace everything that was shown before
        if (latestPushSmsMessagesFromCache) {
            offset = 0
            totalPushSmsCount = 0
            conversationItems.clear()
            rawPushSmsMessages.clear()
        }

        val pushSmsConversations : MutableList<ConversationItemViewObject> = mutableListOf()

        // The total is overwritten by every page, and a missing total becomes 0.
        totalPushSmsCount = pushSmsResponse.totalPushSmsCount ?: 0
        // Each message becomes one item, and a null message list adds nothing while still reaching
        // the publish step below.
        pushSmsResponse.pushSmsMessages?.forEach { message ->
            val vo = PushSmsConversationItemViewObject(message.oNumber, message.data, 0,
                DateUtils.formatDateShort(message.creationDate, false, false, 6), message.creationDate,
                message.uuId, DateUtils.formatTime(message.creationDate, false), message.oNumber)
            // The click handler is a PushSmsItemClickAction that holds this view model and the raw
            // message for the item.
            vo.setOnClickItem(PushSmsItemClickAction(this, message)::invoke)
            pushSmsConversations.add(vo)
        }

        // Sorting is newest first, by update date, and applies only within this page.
        // Items from earlier pages stay ahead of it.
        conversationItems.addAll(pushSmsConversations.sortedWith(compareByDescending { it.updateDate }))
        // Raw messages are kept in arrival order next to the items, so the uuId lookup below can
        // find each item's source message.
        rawPushSmsMessages.addAll(pushSmsResponse.pushSmsMessages ?: emptyList())

        // The whole accumulated list is persisted, not just this page.
        CacheHelper.instance.persistObjectToPath(rawPushSmsMessages, "CONVERSATION_PUSH_SMS")

        // If a query is active, only the filtered items are published, and search stores the same
        // query again.
        if (searchQuery != null) {
            search(searchQuery as String)
        } else {
            conversationsLiveData.value = ConversationsState(conversationItems)
        }

        // Loops over every item, including those from earlier pages, so after two 100-message
        // pages the second call starts 200 lookups.
        conversationItems.forEach { vo ->
            val messageContactId = (vo as PushSmsConversationItemViewObject).uuId
            // An item is matched to its message by uuId, and with duplicate uuIds the first raw
            // message wins; when nothing matches, no lookup is made.
            val userPushSmsMessageResponse = rawPushSmsMessages.firstOrNull { it.uuId == messageContactId }
            // A null number skips the lookup, and toLong() throws NumberFormatException for a
            // non-numeric number, which ends the loop early.
            userPushSmsMessageResponse?.oNumber?.let { phoneNumber ->
                (getExternalContactsFromNumbersUseCase.createSingle(NumbersParams(com.google.android.play.core.assetpacks.l0_2.t(phoneNumber.toLong()))) as Single<*>)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe { loadingLiveData.value = true }
                    .doAfterTerminate { loadingLiveData.value = false }
                    .subscribe(
                        { contactVO ->
                            Loggers.multiLogger.debug("getExternalContactsFromNumbersUseCase => searchResult: $contactVO")
                            Loggers.multiLogger.debug("phoneNumber: ${userPushSmsMessageResponse.oNumber} ")
                            // The result is handed to PushSmsSearchResultAction along with the
                            // item, the phone contacts and the raw message; each lookup sets the
                            // loading flag on subscribe and clears it when it ends.
                            PushSmsSearchResultAction(this, vo, contactsList as List<RingoverApiResponse.ContactResponse>, userPushSmsMessageResponse)(contactVO as List<RingoverApiResponse.ContactResponse>)
                        },
                        { t -> Loggers.multiLogger.debug("getExternalContactsFromNumbersUseCase => search failed: $t") })
                    .also { disposables.add(it) }
            }
        }
    }

    /**
     * Fetches the page at the current offset; withLoader decides whether this request toggles
     * loadingLiveData.
     */
    fun pushSmsMessagesFromApi(withLoader: Boolean) {
        Loggers.multiLogger.debug("pushSmsMessagesFromApi => withLoader: $withLoader")

        // With READ_CONTACTS granted, contacts come from the "CONTACTS_PHONE" cache when it holds
        // a List, and otherwise from the use case with the user's settings.cc. Without the
        // permission an empty list is used, so the zip still emits.
        val phoneNumbers: Observable<out List<Any?>> = if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            (CacheHelper.instance.getObjectFromPath("CONTACTS_PHONE") as? List<*>)?.let {
                Loggers.multiLogger.debug("getPhoneContacts => from cache")
                Observable.fromCallable { it }
            } ?: run {
                Loggers.multiLogger.debug("getPhoneContacts => from API")
                (getPhoneContactsUseCase.createSingle(PhoneContactsParams(null, (meVM.eventsLiveData.value as RingoverApiResponse.UserResponse?)?.settings?.cc)) as Single<List<Any?>>).toObservable()
            }
        } else {
            Observable.fromCallable { emptyList<Any?>() }
        }

        // After updateState this asks for PagingParams(0, 100).
        val pushSmsMessages = (getUserPushSmsUseCase.createSingle(PagingParams(offset, pageSize)) as Single<RingoverApiResponse.UserPushSmsResponse>).toObservable()

        // zip waits for both sources and emits one Pair because each source emits once; an error
        // from either one goes to the error handler.
        Observable.zip(phoneNumbers, pushSmsMessages,
                BiFunction { phoneContacts: List<Any?>, pushSmsResponse: RingoverApiResponse.UserPushSmsResponse -> Pair(phoneContacts, pushSmsResponse) })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { if (withLoader) loadingLiveData.value = true }
                .doAfterTerminate { if (withLoader) loadingLiveData.value = false }
                .subscribe(
                        { (contactsList, pushSmsResponse) ->
                            loadPaging = false
                            // If the cache pass just ran, latestPushSmsMessagesFromCache is still
                            // true here, so this first API page replaces the cached items instead
                            // of adding to them.
                            finalizeConversations(contactsList, pushSmsResponse)
                            // Cleared only after finalizing, so later API pages append to the
                            // list.
                            latestPushSmsMessagesFromCache = false
                            Loggers.multiLogger.debug("getUserPushSmsUseCase => pushSms api success")
                        },
                        { t ->
                            loadPaging = false
                            Loggers.multiLogger.debug("getPhoneContactsUseCase => contacts failed: $t")
                            // The error is published for the screen, and loadPaging was already
                            // released so updateState can run again.
                            errorLiveData.value = t
                        }
                ).also {
                    disposables.add(it)
                }
    }

    /**
     * Stores the query so that finalizeConversations refilters later pages with it.
     */
    fun search(search: String) {
        Loggers.multiLogger.debug("PushSms => search: $search")
        Loggers.multiLogger.debug("PushSms => search: $conversationItems")
        searchQuery = search
        // searchNumber comes from retrofit2.d_2.l with meVM.currentLanguage only when
        // retrofit2.d_2.r accepts the query; otherwise number matching is skipped.
        val searchNumber = if (retrofit2.d_2.r(search)) retrofit2.d_2.l(search, meVM.currentLanguage) else null

        Loggers.multiLogger.debug("PushSms => searchNumber: $searchNumber")

        val filteredPushSmsViewObjects = conversationItems.filter { vo ->
            val pushSmsVo = vo as PushSmsConversationItemViewObject
            // Name, text and the query are lowercased with Locale.ROOT, so case does not matter.
            val voName = vo.title?.lowercase(Locale.ROOT)?.contains(search.lowercase(Locale.ROOT))
            val voText = vo.subtitle?.lowercase(Locale.ROOT)?.contains(search.lowercase(Locale.ROOT))
            // The number matches by substring, so a searchNumber that appears anywhere inside an
            // item's number counts as a hit.
            val voMarkContactLocal = searchNumber?.let { number -> pushSmsVo.number?.contains(number) }
            (voName ?: false) || (voText ?: false) || (voMarkContactLocal ?: false)
        }

        // An empty query matches every item whose title or subtitle is non-null, because every
        // string contains "".
        conversationsLiveData.value = ConversationsState(ArrayList(filteredPushSmsViewObjects))
    }

    /**
     * Set to true by the cache pass in updateState and cleared after the first API page is
     * finalized.
     */
    var latestPushSmsMessagesFromCache: Boolean = false

    @JvmField
    var offset = 0
    @JvmField
    val pageSize = 100
    @JvmField
    var totalPushSmsCount = 0
    /**
     * Guards updateState against running twice; it is cleared when the API request finishes or
     * when the cache pass fails.
     */
    @JvmField
    var loadPaging = false
    var searchQuery: String? = null

    /**
     * Holds every subscription created here, including the per-item contact lookups.
     */
    private val disposables = CompositeDisposable()

    val conversationsLiveData = MutableLiveData<ConversationsState>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Throwable>()

    override fun conversationsData(): LiveData<ConversationsState> = conversationsLiveData

    override fun loadingData(): LiveData<Boolean> = loadingLiveData

    override fun errorData(): LiveData<Throwable> = errorLiveData

    /** A message to show or a push SMS thread to open. */
    val actionLiveData = MutableLiveData<ActionState>()

    override fun actionData(): LiveData<ActionState> = actionLiveData

    /** Opens the thread of the push SMS uuid sent to toNumber. */
    fun callBackClickOnItem(uuid: String?, toNumber: String) {
        Loggers.multiLogger.debug("PushSms => click: $uuid")
        // Publishes a UuidState so the observer can open that thread.
        actionLiveData.value = UuidState(uuid, toNumber)
    }

    /**
     * Raw API messages that line up with conversationItems, persisted after each page.
     */
    private val rawPushSmsMessages = mutableListOf<RingoverApiResponse.UserPushSmsMessageResponse>()
    @JvmField
    val conversationItems = arrayListOf<ConversationItemViewObject>()

 /**
  * Full refresh: shows cached messages first, then the first API page; it returns early while a
  * refresh is still in progress.
  */
 override fun updateState() {
     Loggers.multiLogger.debug("PushSms => updateState, loadPaging: $loadPaging")
     if (loadPaging) return
     loadPaging = true

     // Clearing the query makes the refreshed results show unfiltered.
     searchQuery = null

     offset = 0

     conversationItems.clear()

     rawPushSmsMessages.clear()

     Loggers.multiLogger.debug("getPushSmsMessages => query: $searchQuery")

     Loggers.multiLogger.debug("pushSmsMessagesFromCache =>")

     val phoneNumbers: Observable<out List<Any?>> = if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
         (CacheHelper.instance.getObjectFromPath("CONTACTS_PHONE") as? List<*>)?.let {
             Loggers.multiLogger.debug("getPhoneContacts => from cache")
             Observable.fromCallable { it }
         } ?: run {
             Loggers.multiLogger.debug("getPhoneContacts => from API")
             (getPhoneContactsUseCase.createSingle(PhoneContactsParams(null, (meVM.eventsLiveData.value as RingoverApiResponse.UserResponse?)?.settings?.cc)) as Single<List<Any?>>).toObservable()
         }
     } else {
         Observable.fromCallable { emptyList<Any?>() }
     }

     // When nothing is cached, an empty response is emitted so the zip still completes and
     // finalizeConversations receives no messages and a total of 0.
     val pushSmsMessages = (CacheHelper.instance.getObjectFromPath("CONVERSATION_USER_PUSH_SMS_REQUEST") as? RingoverApiResponse.UserPushSmsResponse)?.let {
         Observable.fromCallable { it }
     } ?: Observable.fromCallable { RingoverApiResponse.UserPushSmsResponse() }

     Observable.zip(phoneNumbers, pushSmsMessages,
             BiFunction { phoneContacts: List<Any?>, pushSmsResponse: RingoverApiResponse.UserPushSmsResponse -> Pair(phoneContacts, pushSmsResponse) })
         .observeOn(AndroidSchedulers.mainThread())
         .subscribeOn(Schedulers.io())
         .doOnSubscribe { loadingLiveData.value = true }
         .doAfterTerminate {
             // doAfterTerminate runs after both success and error, so the API fetch starts even
             // when the cache pass failed.
             loadingLiveData.value = false
             // Cached messages are shown first, then refreshed from the API
             pushSmsMessagesFromApi(false)
         }
         .subscribe(
             { (contactsList, pushSmsResponse) ->
                 latestPushSmsMessagesFromCache = true
                 finalizeConversations(contactsList, pushSmsResponse)
                 Loggers.multiLogger.debug("getUserPushSmsUseCase => pushSms cache success")
             },
             { t ->
                 loadPaging = false
                 Loggers.multiLogger.debug("getUserPushSmsUseCase => pushSms cache failed: $t")
                 errorLiveData.value = t
             })
         .also { disposables.add(it) }
 }


}
