/*
 * Handles Firebase Cloud Messaging token refreshes and incoming pushes, and does nothing with a
 * push unless a signed-in user object is cached under "ME". Each data payload is routed by its
 * "type" key. An incoming call is parsed into a cached IncomingCall, and the SIP manager is
 * started and registered against an ordered list of server URIs. Message and channel events are
 * cached, their conversation is fetched again in the background, and they are then handed to the
 * static listeners or shown as notifications depending on whether the app is resumed and in front.
 * After the data branch, the optional notification part is handled on its own: missed-call pushes
 * become a notification, and every other channel is forwarded to the listeners.
 */
package com.rennotor.ringover.service

import android.content.Intent
import android.media.AudioManager
import com.rennotor.appcore.AuthSession
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.PersistenceManager
import com.rennotor.appcore.business.conversations.GetChannelConversationMessagesUseCase
import com.rennotor.appcore.business.conversations.GetConversationMessagesUseCase
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.sipmanager.CallStatus
import com.rennotor.appcore.sipmanager.PjSipManager
import com.rennotor.ringover.MainApplication
import com.rennotor.ringover.business.CallNotificationManager
import com.rennotor.ringover.business.SipViewModel
import com.rennotor.ringover.business.TurnConfigFactory
import com.rennotor.ringover.ui.models.IncomingCall
import com.rennotor.ringover.ui.models.IncomingCallContact
import com.rennotor.ringover.ui.models.IncomingCallFlow
import com.rennotor.ringover.ui.models.ReceiveChannelMessage
import com.rennotor.ringover.ui.models.ReceiveMessage
import com.rennotor.ringover.ui.navigation.NavigationActivity
import com.rennotor.ringover.ui.splash.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import common.CoroutineUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import app.logging.Loggers
import org.koin.java.KoinJavaComponent.get
import app.params.ChannelUuidKeyParams
import app.params.ConversationMessagesInput
import tagging.TaggingManager

/**
 * The class is a CoroutineScope by delegating to the scope returned by
 * CoroutineUtils.createScope(). The background work shown here runs through RxJava schedulers
 * rather than coroutines.
 */
class RingoverFirebaseMessagingService : FirebaseMessagingService(), CoroutineScope by CoroutineUtils.createScope() {

    /**
     * Firebase calls this when the device's push token changes. The token is passed to
     * PushRegistration together with this service as the context.
     */
    override fun onNewToken(token: String) {
        Loggers.multiLogger.debug("onNewToken => Refreshed token: $token")

        PushRegistration.getPushRegistration(this, token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val cacheHelper = CacheHelper.instance
        // The `as?` cast gives null both when nothing is cached and when the cached object is not
        // a UserResponse. In either case the method returns at once, so neither the data payload
        // nor the notification part is processed.
        val me = cacheHelper.getObjectFromPath("ME") as? RingoverApiResponse.UserResponse ?: run {
            Loggers.multiLogger.debug("onMessageReceived => me is null, no deliver remote message.")
            return
        }

        Loggers.multiLogger.debug(String.format("onMessageReceived => %s", remoteMessage))
        Loggers.multiLogger.debug(
            String.format(
                "onMessageReceived => data : %s",
                remoteMessage.data
            )
        )

        // This block only logs the notification fields. What is actually done with the
        // notification happens after the data branch.
        remoteMessage.notification?.let { notification ->
            Loggers.multiLogger.debug("onMessageReceived => Notification: " + Gson().toJson(remoteMessage.notification))
            Loggers.multiLogger.debug("onMessageReceived => Notification tag: " + notification.tag)
            Loggers.multiLogger.debug("onMessageReceived => Notification channel: " + notification.channelId + " ")
            Loggers.multiLogger.debug("onMessageReceived => Notification eventTime:  " + notification.eventTime)
            Loggers.multiLogger.debug("onMessageReceived => Notification title: " + notification.title)
            Loggers.multiLogger.debug("onMessageReceived => Notification body: " + notification.body)
            Loggers.multiLogger.debug("onMessageReceived => Notification click_action: " + notification.clickAction)
        }

        remoteMessage.data.let {
            // A payload without a "type" key skips straight to the notification handling at the
            // end.
            if (it.contains("type")) {
                val type = it["type"]
                when (type) {
                    "incoming_call" -> {
                        Loggers.multiLogger.debug("onMessageReceived => incoming_call")

                        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
                        // MODE_IN_CALL means a regular phone call holds the audio. The `return`
                        // leaves onMessageReceived entirely, so the notification part of this push
                        // is also ignored.
                        if (audioManager.mode == AudioManager.MODE_IN_CALL) {
                            Loggers.multiLogger.debug("onMessageReceived => Refusing the call because a GSM call is active")
                            return
                        }

                        // The intent is null only when the app is resumed and SipViewModel already
                        // holds calls, and a null intent skips all remaining call handling. In
                        // every other case the intent targets CallService.IN_CALL_ACTIVITY. The
                        // branches differ only in the PersistenceManager flag they set or clear
                        // and in whether the listeners are cleared.
                        val intent = if (MainApplication.isResumed.get()) {
                            Loggers.multiLogger.debug("onMessageReceived => incoming_call: App is already started")

                            val sipViewModel = get<SipViewModel>(SipViewModel::class.java)
                            if (sipViewModel.callList.isNotEmpty()) {
                                Loggers.multiLogger.debug("onMessageReceived => incoming_call: App already in call!")
                                null
                            } else {
                                if (!MainApplication.inBackground.get()) {
                                    Loggers.multiLogger.debug("onMessageReceived => incoming_call: App is in front!")
                                } else {
                                    Loggers.multiLogger.debug("onMessageReceived => incoming_call: App is in back, bring to front!")
                                }

                                // Records that the push arrived while the app was already started.
                                // The opposite branch clears the same flag.
                                PersistenceManager.getInstance().setIncomingCallReceiveAppAlreadyStarted()

                                Intent().setClassName(this, CallService.IN_CALL_ACTIVITY)
                            }
                        } else {
                            PersistenceManager.getInstance()
                                .clearIncomingCallReceiveAppAlreadyStarted()
                            Loggers.multiLogger.debug("onMessageReceived => incoming_call: App is not started, start App!")

                            // When the app is not resumed, every registered listener is removed
                            // before the call is handled. Later broadcasts in this process
                            // therefore reach only listeners added after this point.
                            listeners.clear()

                            Intent().setClassName(this, CallService.IN_CALL_ACTIVITY)
                        }

                        // The intent is not started here. It is handed to RegisterAndWaitCall
                        // further down along with this service.
                        intent?.let { i ->
                            Loggers.multiLogger.debug("onMessageReceived => incoming_call, intent: $i")

                            // Any earlier cached call is deleted before the new one is written to
                            // the same "INCOMING_CALL" path.
                            cacheHelper.deleteCacheFile("INCOMING_CALL")

                            // "contact" and "call_flow" arrive as JSON strings inside the data map
                            // and are decoded with Gson. A missing key leaves the value null.
                            val contact = it["contact"]?.let {
                                val incomingCallContact = Gson().fromJson(
                                    it,
                                    IncomingCallContact::class.java
                                )
                                return@let incomingCallContact
                            }

                            val incomingCallFlow: IncomingCallFlow? = it["call_flow"]?.let {
                                val incomingCallFlow = Gson().fromJson(
                                    it,
                                    IncomingCallFlow::class.java
                                )
                                return@let incomingCallFlow
                            }

                            val callId = it["call_id"]
                            val fromName = it["from_name"]
                            val fromNumber = it["from_number"]
                            val fromNational = it["from_national"]
                            val fromRaw = it["from_raw"]
                            val fromE164 = it["from_e164"]
                            val toE164 = it["to_e164"]
                            val toRaw = it["to_raw"]
                            val toNational = it["to_national"]
                            val ivrScenarioName = it["ivr_scenario_name"]
                            // Only the "%20" escape is turned into a space. For example,
                            // "Main%20Menu" becomes "Main Menu", while any other percent escape
                            // stays as it is.
                            val ivrName = it["ivr_name"]?.replace("%20", " ")
                            val ivrNumber = it["ivr_number"]
                            val scriptUuid = it["script_uuid"]
                            // Only the exact string "1" gives true. "0", "true" or a missing key
                            // all give false.
                            val isCallback = it["is_callback"]?.let { isCallback ->
                                isCallback == "1"
                            } ?: false

                            // A sender number equal to "anonymous" marks the call as coming from a
                            // private number.
                            val isPrivateNumber = it["from_number"] == "anonymous"

                            // The arguments are positional, so their order must match the
                            // IncomingCall constructor parameter by parameter.
                            val incomingCall = IncomingCall(
                                callId,
                                fromName,
                                fromNumber,
                                fromNational,
                                fromRaw,
                                fromE164,
                                toE164,
                                toRaw,
                                toNational,
                                isCallback,
                                isPrivateNumber,
                                ivrScenarioName,
                                ivrName,
                                ivrNumber,
                                scriptUuid,
                                incomingCallFlow,
                                contact
                            )
                            // The call is persisted and the receive-from-notification flag is set
                            // before notifyIncomingCallReceived is called.
                            cacheHelper.persistObjectToPath(incomingCall, "INCOMING_CALL")
                            PersistenceManager.getInstance()
                                .setIncomingCallReceiveFromNotification()

                            PersistenceManager.getInstance().notifyIncomingCallReceived()

                            val pjSipManager = get<PjSipManager>(PjSipManager::class.java)
                            val taggingManager = get<TaggingManager>(TaggingManager::class.java)
                            // The event listener is replaced before start() and register() run, so
                            // events produced by those calls reach RegisterAndWaitCall. That
                            // listener holds the prepared intent and this service.
                            pjSipManager.eventListener =
                                RegisterAndWaitCall(
                                    pjSipManager,
                                    taggingManager,
                                    i,
                                    this@RingoverFirebaseMessagingService
                                )
                            pjSipManager.start()

                            val account = me.userName
                            val password = me.sipPassword
                            val sipRegisterUri = ArrayList<RingoverApiResponse.UserUriResponse>()
                            // Entries whose myPool is "0" are dropped, and the rest are sorted by
                            // myPool as strings, which is lexicographic: "10" sorts before "2".
                            // Missing settings or a missing wsUri list give an empty list.
                            val listWsUri = me.settings?.wsUri
                                ?.filter { wsUri -> wsUri.myPool != "0" }
                                ?.sortedWith(compareBy<RingoverApiResponse.UserUriResponse> { wsUri -> wsUri.myPool })
                                ?: emptyList()

                            sipRegisterUri.addAll(listWsUri)

                            // The EU region keeps the default SIP host
                            val defaultSip = "sip2.ringover.com"
                            // toRegionUrl rewrites the default host for the session's region. If
                            // the result contains "sip2-eu", the unmodified default host is kept.
                            // Otherwise the regional host is used.
                            val apiUrl =
                                AuthSession.INSTANCE.toRegionUrl(defaultSip)
                            val defaultFinalSip =
                                if (apiUrl.contains("sip2-eu")) defaultSip else apiUrl
                            val defaultWsUri =
                                RingoverApiResponse.UserUriResponse(defaultFinalSip, "1", "1")
                            // The default URI is appended after the sorted pool URIs, so it is
                            // always the last entry in the list.
                            sipRegisterUri.add(defaultWsUri)

                            // If either credential is null, the SIP manager has already been
                            // started but no registration is attempted.
                            if (account != null && password != null) {
                                // Builds the name "ringtone_<name>" and logs it; for example,
                                // "classic" gives "ringtone_classic".
                                me.settings?.ringtoneName?.let { ringtoneName ->
                                    val ringtone = String.format("ringtone_%s", ringtoneName)
                                    Loggers.multiLogger.debug(String.format("setRingtone => ringtone: %s", ringtone))
                                }

                                // A TURN configuration is set only when the factory returns one
                                // for this user.
                                TurnConfigFactory.createTurnConfig(me)?.let { turnConfig ->
                                    pjSipManager.setTurnConfig(turnConfig)
                                }

                                // While the manager reports ringing, its registration state is
                                // left untouched and no new register call is made.
                                if (pjSipManager.ringing) {
                                    Loggers.multiLogger.debug("register => not need register, already in call!")
                                } else {
                                    // The registration counters and credentials are reset before
                                    // registering. A registerAttempts value of 0 makes the first
                                    // register call use index 0 of sipAccounts.
                                    pjSipManager.callStatus = CallStatus.DEFAULT_STATUS
                                    pjSipManager.registerAttempts = 0
                                    pjSipManager.registered = false
                                    pjSipManager.lastCallerId = account
                                    pjSipManager.password = password
                                    pjSipManager.sipAccounts = sipRegisterUri

                                    if (sipRegisterUri.isNotEmpty()) {
                                        // maxRetries equals the number of URIs. For example, two
                                        // pool URIs plus the default give 3 attempts. The first
                                        // register call targets the lowest-sorted pool URI, or the
                                        // default host if the pool list is empty.
                                        pjSipManager.maxRetries = pjSipManager.sipAccounts.size

                                        pjSipManager.register(
                                            pjSipManager.sipAccounts[pjSipManager.registerAttempts].uri,
                                            account,
                                            password
                                        )
                                    }
                                }
                            }
                        }
                    }

                    "refresh_user" -> {
                        Loggers.multiLogger.debug("onMessageReceived => refresh_user")

                        // refresh_user is forwarded to every listener whatever the app's state.
                        listeners.forEach {
                            it.onMessage(remoteMessage)
                        }
                    }

                    "refresh_user_messages" -> {
                        Loggers.multiLogger.debug("onMessageReceived => refresh_user_messages")

                        // The "data" value is a JSON string for ReceiveMessage, and its
                        // conversationId drives the background refetch.
                        val conversationMessage =
                            Gson().fromJson(
                                it["data"],
                                ReceiveMessage::class.java
                            )
                        val conversationId = conversationMessage.conversationId
                        // The refetch always runs. Listeners are told only when the app is
                        // resumed, and no notification is created in this branch.
                        getConversationMessagesById(conversationId)

                        if (MainApplication.isResumed.get()) {
                            listeners.forEach {
                                it.onMessage(remoteMessage)
                            }
                        }
                    }

                    "message" -> {
                        Loggers.multiLogger.debug("onMessageReceived => message")

                        val conversationMessage =
                            Gson().fromJson(
                                it["data"],
                                ReceiveMessage::class.java
                            )
                        // The latest message is written to a fixed path, replacing any message
                        // cached there before.
                        cacheHelper.persistObjectToPath(
                            conversationMessage,
                            "CONVERSATION_RECEIVE_MESSAGE"
                        )

                        val conversationId = conversationMessage.conversationId
                        getConversationMessagesById(conversationId)

                        // Listeners get the push only when the app is both resumed and in front.
                        // Otherwise a conversation notification is built after the message has
                        // been persisted.
                        if (MainApplication.isResumed.get()
                            && !MainApplication.inBackground.get()
                        ) {
                            Loggers.multiLogger.debug("onMessageReceived => app running or is in front, just notify app")

                            listeners.forEach {
                                it.onMessage(remoteMessage)
                            }
                        } else {
                            Loggers.multiLogger.debug("onMessageReceived => app not running or is in back, create notif")

                            val callNotificationManager =
                                get<CallNotificationManager>(CallNotificationManager::class.java)
                            callNotificationManager.createConversationNotification()
                        }
                    }

                    "logout" -> {
                        Loggers.multiLogger.debug("onMessageReceived => logout")

                        listeners.forEach {
                            it.onMessage(remoteMessage)
                        }
                    }

                    "omnichannel" -> {
                        Loggers.multiLogger.debug("onMessageReceived => omnichannel")

                        // The "data" value is a JSON string for ReceiveChannelMessage, and the
                        // decoded message is cached at a fixed path.
                        val channelMessage = Gson().fromJson(
                            it["data"],
                            ReceiveChannelMessage::class.java
                        )
                        cacheHelper.persistObjectToPath(
                            channelMessage,
                            "CONVERSATION_RECEIVE_CHANNEL_MESSAGE"
                        )

                        // The channel conversation is refetched only when the message carries a
                        // conversation UUID. The result is cached under "CONVERSATION_MESSAGES_"
                        // followed by that UUID, the same prefix used for numeric conversation
                        // ids.
                        channelMessage.conversationUuId?.let { conversationId ->
                            val channel = channelMessage.channel
                            val getChannelConversationMessagesUseCase =
                                get<GetChannelConversationMessagesUseCase>(
                                    GetChannelConversationMessagesUseCase::class.java
                                )
                            getChannelConversationMessagesUseCase.createObservable(
                                ChannelUuidKeyParams(
                                    channel,
                                    conversationId
                                )
                            )
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    { response ->
                                        Loggers.multiLogger.debug("GetChannelConversationMessagesUseCase => get conversation from api completed: $response")

                                        CacheHelper.instance.persistObjectToPath(
                                            response,
                                            "CONVERSATION_MESSAGES_$conversationId"
                                        )
                                    },
                                    { throwable ->
                                        Loggers.multiLogger.error("GetChannelConversationMessagesUseCase => error: $throwable")
                                    }
                                )
                        }

                        // If channelEventData or its message is null, the left side is null. The
                        // event then counts as someone else's whenever me.id is not null.
                        val isOwnEvent =
                            channelMessage.channelEventData?.message?.userId == me.id

                        // Events produced by the current user are neither forwarded nor notified.
                        if (!isOwnEvent) {
                            // In the foreground, every channel event type goes to the listeners.
                            // In the background, only NewMessage creates a notification, and other
                            // types are dropped.
                            if (MainApplication.isResumed.get() && !MainApplication.inBackground.get()) {
                                listeners.forEach {
                                    it.onMessage(remoteMessage)
                                }
                            } else if (channelMessage.type == ReceiveChannelMessage.ChannelMessageType.NewMessage) {
                                Loggers.multiLogger.debug("onMessageReceived => create notification")

                                val callNotificationManager =
                                    get<CallNotificationManager>(CallNotificationManager::class.java)
                                callNotificationManager.createChannelConversationNotification()
                            }
                        }
                    }

                    "test_support" -> {
                        // test_support is only logged, and unknown types fall through to the empty
                        // else branch.
                        Loggers.multiLogger.debug("onMessageReceived => test_support")
                    }

                    else -> {

                    }
                }
            }
        }

        // The notification part is handled after the data branch for every push that was not
        // stopped by one of the early returns.
        remoteMessage.notification?.let {
            when (it.channelId) {
                "call_log_missed" -> {
                    Loggers.multiLogger.debug(String.format("onMessageReceived => notification: Missed call"))

                    // Tapping the missed-call notification opens NavigationActivity when the app
                    // is resumed and SplashActivity otherwise. A null body is passed as an empty
                    // string.
                    val onOpenAppIntent = if (MainApplication.isResumed.get()) {
                        Intent(this@RingoverFirebaseMessagingService, NavigationActivity::class.java)
                    } else {
                        Intent(this@RingoverFirebaseMessagingService, SplashActivity::class.java)
                    }

                    val callNotificationManager =
                        get<CallNotificationManager>(CallNotificationManager::class.java)
                    callNotificationManager.createMissedCallNotification(
                        it.body ?: "",
                        onOpenAppIntent
                    )
                }

                else -> {
                    // Any notification channel other than "call_log_missed", including a null
                    // channel id, is forwarded to all listeners.
                    Loggers.multiLogger.debug("onMessageReceived => send notification to listeners")
                    listeners.forEach { listener ->
                        Loggers.multiLogger.debug("onMessageReceived => notification listener: $listener")
                        listener.onMessage(remoteMessage)
                    }
                }
            }
        } ?: run {
            Loggers.multiLogger.debug("onMessageReceived => no send notification to listeners, notification is null!")
        }
    }

    /**
     * Firebase calls this after an upstream message is sent, and here it only logs the message id.
     */
    override fun onMessageSent(msgId: String) {
        Loggers.multiLogger.debug("onMessageSent => $msgId")
    }

    companion object {
        /**
         * The listener list is shared by all instances of the service. Other code adds listeners
         * to it, the incoming-call branch clears it, and each handled push is broadcast to it in
         * insertion order.
         */
        val listeners: ArrayList<MessageListener> = ArrayList()

        /**
         * Fetches a conversation's messages on the io scheduler and delivers the result on the
         * main thread. The result is persisted under "CONVERSATION_MESSAGES_<id>", so id 42 is
         * cached at "CONVERSATION_MESSAGES_42". The returned subscription is not kept, so callers
         * cannot cancel the request.
         */
        fun getConversationMessagesById(conversationId: Long) {
            val getConversationMessagesUseCase =
                get<GetConversationMessagesUseCase>(GetConversationMessagesUseCase::class.java)
            getConversationMessagesUseCase.createObservable(
                ConversationMessagesInput(
                    conversationId
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Loggers.multiLogger.debug("GetConversationMessagesUseCase => get conversation from api completed: $it")

                        CacheHelper.instance.persistObjectToPath(
                            it,
                            "CONVERSATION_MESSAGES_$conversationId"
                        )
                    },
                    {
                        // A failed fetch is only logged, and any previously cached messages for
                        // the conversation are left as they were.
                        Loggers.multiLogger.error("GetConversationMessagesUseCase => error: $it")
                    }
                )
        }
    }
}
