/*
 * Builds and posts this app's Android notifications: the ongoing in-call notification,
 * conversation and channel-conversation messages with inline reply, and missed calls. Creating the
 * manager registers two channels, "incoming_call" and "conversation_msg". Message notifications
 * read the latest received message from CacheHelper, look up the matching conversation in other
 * cached lists to build a tap intent, and post under a random id. The in-call notification is a
 * shared builder posted under the fixed id 1338. It is updated only while currentRingoverCallId
 * matches the call passed in, and is torn down by releaseInCall or clearInCallNotification, which
 * also stop CallService.
 */
package com.rennotor.ringover.business

import android.Manifest
import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput
import androidx.core.content.ContextCompat
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.business.contacts.GetExternalContactsFromNumbersUseCase
import com.rennotor.appcore.business.contacts.GetTeamMembersUseCase
import com.rennotor.appcore.business.contacts.GetTeamStandardsUseCase
import com.rennotor.appcore.business.conversations.GetConversationsUseCase
import com.rennotor.appcore.business.dialer.GetPhoneContactsUseCase
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.R
import com.rennotor.ringover.service.CallService
import com.rennotor.ringover.ui.contacts.viewobjects.ExternalContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.PhoneContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.TeamContactItemViewObject
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationItemBinder
import com.rennotor.ringover.ui.models.ReceiveChannelMessage
import com.rennotor.ringover.ui.models.ReceiveMessage
import com.bumptech.glide.Glide
import app.logging.Loggers.multiLogger
import utils.toPictureUrl
import java.util.Calendar
import java.util.Random

/**
 * Holds the in-call notification state across calls, so one instance has to receive every update,
 * release and clear for a given call.
 */
class CallNotificationManager(
    val context: Context,
    getTeamMembersUseCase: GetTeamMembersUseCase,
    getTeamStandardsUseCase: GetTeamStandardsUseCase,
    getExternalContactsFromNumbersUseCase: GetExternalContactsFromNumbersUseCase,
    getPhoneContactsUseCase: GetPhoneContactsUseCase,
    getConversationsUseCase: GetConversationsUseCase) {
    /**
     * Builder reused for each in-call update. updateInCall does nothing to the notification while
     * it is null, so a caller must set it before the first update.
     */
    var inCallNotificationBuilder: NotificationCompat.Builder? = null
    /**
     * Id of the call that owns the in-call notification. Updates and releases for any other call
     * id are ignored.
     */
    var currentRingoverCallId: String? = null
    /**
     * Set once the contact picture load has started, so each call loads its picture at most once.
     * Only clearInCallNotification sets it back to false.
     */
    var contactPictureUpdated = false

    init {
        createNotificationChannel("incoming_call", "Incoming calls", "Incoming calls channel")
        createNotificationChannel("conversation_msg", "Conversation messages", "Conversation messages channel")
    }

    companion object {
        // The conversation screens are named, not referenced: they listen to the push service,
        // which posts through this class.
        const val CONVERSATION_MESSAGES_ACTIVITY = "com.rennotor.ringover.ui.conversations.ConversationMessagesActivity"
        const val CHANNEL_CONVERSATION_MESSAGES_ACTIVITY = "com.rennotor.ringover.ui.conversations.omnichannel.ChannelConversationMessagesActivity"

        /**
         * Maps a call state to the string resource shown in the in-call notification, or returns
         * null for states it does not list. updateInCall then falls back to a text chosen by call
         * direction.
         */
        fun getCallStateResource(ringoverCall: RingoverCall): Int? {
            multiLogger.debug("getCallStateResource => ringoverCall: $ringoverCall")

            // Branches match by equality, so CallStartedState and CallEndedState are compared
            // against instances built with a null argument. Several states share one text: the
            // three pause states all map to in_call_state_paused, and early media maps to the
            // ringing text.
            return when (ringoverCall.callState) {
                CallStartedState(null) -> R.string.in_call_state_incoming_ringing
                CallEndedState(null) -> R.string.in_call_state_ended
                CallOutgoingProgressState.INSTANCE -> R.string.in_call_state_outgoing_init
                CallOutgoingRingingState.INSTANCE -> R.string.in_call_state_outgoing_ringing
                CallOutgoingEarlyMediaState.INSTANCE -> R.string.in_call_state_outgoing_ringing
                CallPausing.INSTANCE -> R.string.in_call_state_paused
                CallPausedState.INSTANCE -> R.string.in_call_state_paused
                CallPausedByRemoteState.INSTANCE -> R.string.in_call_state_paused
                CallStreamsRunning.INSTANCE -> R.string.in_call_state_progress
                CallConnectedState.INSTANCE -> R.string.in_call_state_progress
                CallReleased.INSTANCE -> R.string.in_call_state_ended
                else -> null
            }
        }
    }

    /**
     * Clears both cached received messages on every call, whatever the id. A later
     * create…Notification call therefore finds no message until a new one is cached.
     */
    fun cancelNotification(context: Context?, notificationId: Int?) {
        // Clear cached messages
        CacheHelper.instance.deleteCacheFile("CONVERSATION_RECEIVE_MESSAGE")
        CacheHelper.instance.deleteCacheFile("CONVERSATION_RECEIVE_CHANNEL_MESSAGE")

        var isProcessed = false
        // A null context falls back to the one given to the constructor.
        val applyContext = context ?: this.context

        // Cancel specific notification
        if (notificationId != null) {
            // Cancels by id with a null tag, so it matches only notifications posted without a
            // tag, as every notify in this class is.
            NotificationManagerCompat.from(applyContext).cancel(null, notificationId)
            isProcessed = true
        }

        // Cancel all notifications
        if (!isProcessed) {
            // Reached only when notificationId is null. Every notification of the app is then
            // removed, including the in-call one under id 1338.
            NotificationManagerCompat.from(applyContext).cancelAll()
        }
    }

    // Create channel conversation notification
    fun createChannelConversationNotification() {
        // Check SDK version
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return

        // Random notification id
        var notificationConversationId = Random().nextInt(60000)

        // Get receive channel message
        val receiveMessage = CacheHelper.instance.getObjectFromPath("CONVERSATION_RECEIVE_CHANNEL_MESSAGE") as? ReceiveChannelMessage
        // With no cached channel message, nothing is posted. The random id drawn above is simply
        // dropped.
        if (receiveMessage != null) {
            multiLogger.debug("createChannelConversationNotification => receive message: $receiveMessage")

            // Build reply action
            val replyActionId = "REPLY_ACTION"
            // The reply broadcast carries the notification id and channel id as extras, and
            // RemoteInput adds the typed text under "KEY_TEXT_REPLY" for
            // ChannelConversationBroadcastReceiver to read.
            val replyLabel = context.getString(R.string.reply_desc)
            var remoteInput = RemoteInput.Builder("KEY_TEXT_REPLY").setLabel(replyLabel).build()
            val replyIntent = Intent(context, ChannelConversationBroadcastReceiver::class.java)
            replyIntent.setAction(replyActionId)
            replyIntent.putExtra("KEY_NOTIFICATION_ID", notificationConversationId)
            replyIntent.putExtra("KEY_CHANNEL_ID", "conversation_msg")
            // The notification id is the request code, so each reply intent keeps its own
            // notification id extra. It is mutable so RemoteInput can add the typed reply.
            var replyPendingIntent = PendingIntent.getBroadcast(context, notificationConversationId, replyIntent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

            // Reply action
            val replyAction = NotificationCompat.Action.Builder(null, context.getString(R.string.reply), replyPendingIntent)
            replyAction.addRemoteInput(remoteInput)
            replyAction.setAllowGeneratedReplies(true)
            val replyBuilderAction = replyAction.build()

            // Content message
            var messageContent = receiveMessage.channelEventData?.content
            // A null or empty content both fall back to the attached-files-only text. For example,
            // "" becomes null, and then becomes that string.
            if (messageContent != null && messageContent.isEmpty()) messageContent = null
            if (messageContent == null) messageContent = context.getString(R.string.attached_files_only)

            // Build notification intent
            var notificationIntent: Intent? = null
            // The cache key is built from the upper-cased channel name: a channel "abc" reads
            // "CONVERSATION_CHANNEL_ABC". The first conversation whose uuId matches the message is
            // used. A missing key or a list of another type gives null.
            val currentConversationList = (CacheHelper.instance.getObjectFromPath("CONVERSATION_CHANNEL_${receiveMessage.channel.uppercase()}") as? List<RingoverApiResponse.ChannelConversationResponse>)?.firstOrNull { it.uuId == receiveMessage.conversationUuId }
            if (currentConversationList != null) {
                multiLogger.debug("createConversationNotification => find conversation internal: $currentConversationList")
                val intent = Intent().setClassName(context, CHANNEL_CONVERSATION_MESSAGES_ACTIVITY)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.putExtra("CONVERSATION_UUID", receiveMessage.conversationUuId)
                intent.putExtra("CONVERSATION_CHANNEL", receiveMessage.channel.uppercase())
                notificationIntent = intent
            }
            if (notificationIntent == null) multiLogger.debug("createChannelConversationNotification => no find conversation need request")

            // Build notification
            var builder =
                NotificationCompat.Builder(context, "conversation_msg")
            builder.setSmallIcon(R.drawable.ic_icon)
            // The title comes from the event data and may be null, in which case the notification
            // shows no title.
            builder.setContentTitle(receiveMessage.channelEventData?.title)
            builder.setContentText(messageContent)
            builder.setAutoCancel(true)
            // Channel messages are posted without sound or vibration, on top of the channel
            // created with no sound.
            builder.setSilent(true)
            // The notification id is the request code, so each notification keeps the extras of
            // its own conversation.
            val contentIntent = if (notificationIntent != null) PendingIntent.getActivity(
                context,
                notificationConversationId,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            ) else null
            // When no cached conversation matched, no content intent is set, so tapping opens
            // nothing. Only the reply action stays usable.
            if (contentIntent != null) builder.setContentIntent(contentIntent)
            builder.addAction(replyBuilderAction)
            multiLogger.debug("createConversationNotification => notificationConversationId: $notificationConversationId")
            try {
                val notificationManager = NotificationManagerCompat.from(context)
                // 0 is PackageManager.PERMISSION_GRANTED, so the notification is posted only once
                // the permission is granted. Otherwise it is silently skipped.
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == 0
                ) {
                    notificationManager.notify(notificationConversationId, builder.build())
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    // Create conversation notification
    fun createConversationNotification() {
        // Check SDK version
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return

        // Random notification id
        var notificationConversationId = Random().nextInt(60000)

        // Get receive message
        val receiveMessage = CacheHelper.instance.getObjectFromPath("CONVERSATION_RECEIVE_MESSAGE") as? ReceiveMessage
        // Same flow as the channel version, but for internal and external conversations read from
        // "CONVERSATION_RECEIVE_MESSAGE". nextInt(60000) gives ids 0 to 59999, and a repeated id
        // replaces the earlier notification.
        if (receiveMessage != null) {
            multiLogger.debug("createConversationNotification => receive message: $receiveMessage")

            var messageContent: String?
            var replyBuilderAction: NotificationCompat.Action? = null

            // Check if the message is a notification message
            val isConversationNotifications = receiveMessage.message != null && receiveMessage.message.contains("[RINGOVER-NOTIFICATIONS")
            // A message containing "[RINGOVER-NOTIFICATIONS" gets its text from
            // buildNotificationText with the cached team members, and no reply action. Any other
            // message gets a reply action. Its text is the attached-files-only string when the
            // message is null or exactly "[RINGOVER-ATTACHED-FILE-ONLY]". Otherwise it is
            // buildNotificationText with an empty member list, falling back to the raw message if
            // that returns null.
            if (isConversationNotifications) {
                // Notification content
                val teamMembers = (CacheHelper.instance.getObjectFromPath("CONTACTS_TEAM_MEMBERS") as? RingoverApiResponse.TeamMembersResponse)?.teamMembers ?: emptyList()
                messageContent = ConversationItemBinder.instance.buildNotificationText(receiveMessage.message!!, teamMembers)
            } else {
                // Build reply action
                val replyActionId = "REPLY_ACTION"
                val replyLabel = context.getString(R.string.reply_desc)
                var remoteInput = RemoteInput.Builder("KEY_TEXT_REPLY").setLabel(replyLabel).build()
                val replyIntent = Intent(context, ConversationBroadcastReceiver::class.java)
                replyIntent.setAction(replyActionId)
                replyIntent.putExtra("KEY_NOTIFICATION_ID", notificationConversationId)
                replyIntent.putExtra("KEY_CHANNEL_ID", "conversation_msg")
                // Same request-code scheme as the channel reply. The broadcast goes to
                // ConversationBroadcastReceiver instead.
                var replyPendingIntent = PendingIntent.getBroadcast(context, notificationConversationId, replyIntent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

                // Reply action
                val replyAction = NotificationCompat.Action.Builder(null, context.getString(R.string.reply), replyPendingIntent)
                replyAction.addRemoteInput(remoteInput)
                replyAction.setAllowGeneratedReplies(true)
                // The action is built only in this branch, so notification-type messages are
                // posted with no reply button.
                replyBuilderAction = replyAction.build()

                // Content message
                messageContent = if (receiveMessage.message != null && receiveMessage.message != "[RINGOVER-ATTACHED-FILE-ONLY]") ConversationItemBinder.instance.buildNotificationText(receiveMessage.message ?: "", emptyList<Any>())
                    ?: receiveMessage.message else context.getString(R.string.attached_files_only)
            }

            // Build notification intent
            var notificationIntent: Intent? = null
            // Internal conversations are searched first. Only when none matches is the external
            // list tried, and the CONVERSATION_TYPE extra records which list matched.
            val currentConversationList = (CacheHelper.instance.getObjectFromPath("CONVERSATION_INTERNAL") as? List<RingoverApiResponse.ConversationResponse>)?.firstOrNull { it.conversationId == receiveMessage.conversationId }
            if (currentConversationList != null) {
                multiLogger.debug("createConversationNotification => find conversation internal: $currentConversationList")
                val intent = Intent().setClassName(context, CONVERSATION_MESSAGES_ACTIVITY)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.putExtra("CONVERSATION_ID", receiveMessage.conversationId)
                intent.putExtra("CONVERSATION_TYPE", "INTERNAL")
                notificationIntent = intent
            } else {
                // Uses the same conversationId match as the internal lookup. If neither list holds
                // the id, the notification has no tap intent.
                val currentConversationList = (CacheHelper.instance.getObjectFromPath("CONVERSATION_EXTERNAL") as? List<RingoverApiResponse.ConversationResponse>)?.firstOrNull { it.conversationId == receiveMessage.conversationId }
                if (currentConversationList != null) {
                    multiLogger.debug("createConversationNotification => find conversation external: $currentConversationList")
                    val intent = Intent().setClassName(context, CONVERSATION_MESSAGES_ACTIVITY)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent.putExtra("CONVERSATION_ID", receiveMessage.conversationId)
                    intent.putExtra("CONVERSATION_TYPE", "EXTERNAL")
                    notificationIntent = intent
                }
            }
            if (notificationIntent == null) multiLogger.debug("createConversationNotification => no find conversation need request")

            // Build notification
            var builder =
                NotificationCompat.Builder(context, "conversation_msg")
            builder.setSmallIcon(R.drawable.ic_icon)
            // The title is taken from the message as is, with no fallback when it is null.
            builder.setContentTitle(receiveMessage.title)
            builder.setContentText(messageContent)
            builder.setAutoCancel(true)
            builder.setSilent(true)
            // The request code is the notification id, so concurrent notifications for different
            // conversations do not overwrite each other's extras, unless two random ids collide.
            val contentIntent = if (notificationIntent != null) PendingIntent.getActivity(
                context,
                notificationConversationId,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            ) else null
            if (contentIntent != null) builder.setContentIntent(contentIntent)
            // The action stays null for notification-type messages, which skips the reply button.
            if (replyBuilderAction != null) builder.addAction(replyBuilderAction)
            multiLogger.debug("createConversationNotification => notificationConversationId: $notificationConversationId")
            try {
                val notificationManager = NotificationManagerCompat.from(context)
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == 0
                ) {
                    notificationManager.notify(notificationConversationId, builder.build())
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    fun createNotificationChannel(channelId: String, channelName: String, channelDescription: String) {
        // Check SDK version
        val sdkVersion = Build.VERSION.SDK_INT
        // Notification channels exist only from API 26. On older versions nothing is registered,
        // and the channel id passed to builders is ignored.
        if (sdkVersion < Build.VERSION_CODES.O) return

        // Create the NotificationChannel.
        val notificationManager = NotificationManagerCompat.from(context)
        val descriptionText = channelDescription
        val channelCompat = g.r_2(channelId).e as d0.y_2
        channelCompat.b = channelName
        channelCompat.d = descriptionText
        // No sound
        channelCompat.e = null
        channelCompat.f = null
        var channel: NotificationChannel? = null
        if (sdkVersion >= Build.VERSION_CODES.O) {
            channel = d0.x_2.c(channelCompat.a, channelCompat.b, channelCompat.c)
            d0.x_2.p(channel, channelCompat.d)
            d0.x_2.q(channel, null)
            d0.x_2.s(channel, true)
            d0.x_2.t(channel, channelCompat.e, channelCompat.f)
            d0.x_2.d(channel, false)
            d0.x_2.r(channel, 0)
            d0.x_2.u(channel, null)
            d0.x_2.e(channel, false)
        }
        // Register the channel with the system
        if (sdkVersion >= Build.VERSION_CODES.O) {
            // The early return above means both SDK checks pass whenever this point is reached, so
            // channel is assigned before the !! dereference. Re-creating an existing id updates
            // its name and description rather than adding a second channel.
            notificationManager.createNotificationChannel(channel!!)
        }
    }

    /**
     * Scans the running services for CallService by class name. Int.MAX_VALUE puts no cap on the
     * list size. On recent Android versions the list is limited to the app's own services, which
     * is all this check needs.
     */
    fun isCallServiceRunning(): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (CallService::class.java.name == service.service.className) {
                return true
            }
        }
        return false
    }

    fun releaseInCall(ringoverCall: RingoverCall) {
        // Acts only for the call that owns the notification. A null owner id or a different call
        // id returns at once. This keeps a stale release for a past call from closing the current
        // call's notification.
        multiLogger.debug("inCallReleased => ringoverCall: $ringoverCall")
        multiLogger.debug("inCallReleased => currentRingoverCallId: $currentRingoverCallId")

        // Check if the in call
        if (currentRingoverCallId == null || ringoverCall.callId != currentRingoverCallId) return

        // Remove the notification
        NotificationManagerCompat.from(context).cancel(null, 1338)

        // Reset current id
        currentRingoverCallId = null

        // Stop service
        try {
            // Stops CallService only if the scan finds it. Errors are logged and swallowed, so the
            // notification and id are already reset even if stopping fails. Unlike
            // clearInCallNotification, this leaves the builder and the picture flag untouched.
            if (isCallServiceRunning()) context.stopService(Intent(context, CallService::class.java))
        } catch (e: Exception) {
            multiLogger.error("inCallReleased => error: $e")
            e.printStackTrace()
        }
    }

    fun updateInCall(ringoverCall: RingoverCall) {
        // Requires currentRingoverCallId to match the call. After the notification is refreshed,
        // the contact picture update runs even when the builder is null.
        multiLogger.debug("inCallUpdated => ringoverCall: $ringoverCall")

        // Check if the in call
        if (currentRingoverCallId == null || ringoverCall.callId != currentRingoverCallId) return

        // Put caller name in the title and if in call message in description
        val directionContact = if (ringoverCall.direction == SipViewModelInterface.CallDirection.Incoming) ringoverCall.fromContact else ringoverCall.toContact
        val titleName = directionContact?.getTitle() ?: context.getString(R.string.unknown_contact)
        // Update the existing notification
        if (inCallNotificationBuilder != null) {
            inCallNotificationBuilder?.let {
                // Call state message
                val callState = getCallStateResource(ringoverCall)
                // When getCallStateResource returns null, the text falls back by direction. An
                // incoming call in an unlisted state shows in_call_notification_incoming, and an
                // outgoing one shows in_call_state_outgoing_init.
                val message = if (ringoverCall.direction == SipViewModelInterface.CallDirection.Incoming) callState ?: R.string.in_call_notification_incoming else callState
                    ?: R.string.in_call_state_outgoing_init

                it.setContentTitle(titleName)
                it.setContentText(context.getString(message))

                // Set chronometer
                var callStartDateBuilder: NotificationCompat.Builder? = null
                // The chronometer and hang-up action are set only when the call has a start date.
                // Without one, the notification keeps whatever actions and time it had before.
                if (ringoverCall.callStartDate != null) {
                    val callStartDate = ringoverCall.callStartDate
                    if (callStartDate != null) {
                        // The Calendar round trip returns the same millisecond value it was given.
                        // For example, 1000 gives timeInMillis 1000, which setWhen uses as the
                        // chronometer's start.
                        val longCallStartDate = callStartDate.toLong()
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = longCallStartDate
                        val callStartDateInMilliseconds = calendar.timeInMillis
                        // Actions are cleared first because the same builder is reused on every
                        // update. Otherwise each update would append another hang-up button.
                        it.clearActions()
                        val flags: Int
                        // From API 31 a PendingIntent needs an explicit mutability flag, so
                        // FLAG_MUTABLE is used there. Older versions use FLAG_CANCEL_CURRENT,
                        // which replaces any earlier matching PendingIntent.
                        flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            PendingIntent.FLAG_MUTABLE
                        } else {
                            PendingIntent.FLAG_CANCEL_CURRENT
                        }
                        it.setTicker("Timer")
                        it.setWhen(callStartDateInMilliseconds)
                        it.setUsesChronometer(true)
                        // The request code is the current time truncated to an Int, so each update
                        // normally creates a distinct PendingIntent. currentRingoverCallId!! holds
                        // because the guard at the top returned when it was null.
                        it.addAction(
                            R.drawable.ic_notification_ic_call_hang_up,
                            context.getString(R.string.in_call_notification_terminate),
                            PendingIntent.getService(
                                context,
                                System.currentTimeMillis().toInt(),
                                NotificationIntentServiceManager.terminateCallIntent(context, currentRingoverCallId!!),
                                flags
                            )
                        )
                        callStartDateBuilder = it
                    }
                }

                // No start date while the outgoing call is ringing
                if (callStartDateBuilder == null && ringoverCall.callState == CallOutgoingRingingState.INSTANCE)
                    // Overrides the state text when no start date was set and the outgoing call is
                    // ringing, so ringing shows even when the state text was chosen by fallback.
                    it.setContentText(context.getString(R.string.in_call_state_outgoing_ringing))

                // Notification manager compat (for all version)
                val notificationManager = NotificationManagerCompat.from(context)

                // Check notification permission
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) == 0
                ) {
                    // Updates are silent so that each state change does not alert the user again.
                    // Without the permission, the builder still keeps the new content for a later
                    // post.
                    it.setSilent(true)
                    // Show notification
                    notificationManager.notify(1338, it.build())
                }

                // Update popup notification
                inCallNotificationBuilder = it
            }
        }

        // Update contact picture
        updateInCallContactPicture(ringoverCall)
    }

    /** The missed-call push as a notification that opens intent when tapped. */
    fun createMissedCallNotification(body: String, intent: Intent) {
        // Re-registers "call_log_missed" on every missed call with the body as the channel
        // description. On API 26 and later the channel description therefore ends up as the latest
        // body.
        createNotificationChannel("call_log_missed", context.getString(R.string.missed_call_notification_title), body)
        // Request code 0 with FLAG_UPDATE_CURRENT means intents that differ only in extras share
        // one PendingIntent. The newest extras then apply to every missed-call notification still
        // shown.
        val builder = NotificationCompat.Builder(context, "call_log_missed")
            .setSmallIcon(R.drawable.ic_icon)
            .setContentTitle(context.getString(R.string.missed_call_notification_title))
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == 0) {
            // Each missed call gets a random id from 0 to 59999, so several can be shown at once,
            // and a colliding id replaces the older one.
            NotificationManagerCompat.from(context).notify(Random().nextInt(60000), builder.build())
        }
    }

    /**
     * Unlike releaseInCall, this ignores call ids and resets all three in-call fields. That
     * includes contactPictureUpdated, so the next call can load its picture again.
     */
    fun clearInCallNotification() {
        // Clear incoming call notification screen
        val applyContext = context
        NotificationManagerCompat.from(applyContext).cancel(null, 1338)

        // Reset incoming call parameters
        inCallNotificationBuilder = null
        currentRingoverCallId = null
        contactPictureUpdated = false

        // Stop service
        try {
            // The service is stopped only if the scan finds it running. Failures are logged and
            // swallowed after the state has already been reset.
            if (isCallServiceRunning())
                applyContext.stopService(Intent(applyContext, CallService::class.java))
        } catch (e: Exception) {
            multiLogger.error("incallNotificationClear => error: $e")
            e.printStackTrace()
        }
    }

    fun loadNotificationIcon(url: Any?) {
        multiLogger.debug("loadNotificationIcon => url: $url")
        // A null url loads the default profile drawable by resource id. Glide accepts either a URL
        // or a resource id as the model.
        val finalUrl = url ?: R.drawable.ic_default_profil
        val glideBuilder = Glide.with(context).asBitmap().load(finalUrl)
        val glideRequest = glideBuilder.apply(a4.f_2.s())
        // A new target wrapping this manager is created for each load, and Glide delivers the
        // loaded bitmap to it asynchronously.
        val target = NotificationImageTarget(this)
        glideRequest.into(target)
    }

    fun updateInCallContactPicture(ringoverCall: RingoverCall) {
        multiLogger.debug("updateInCallContactPicture => ringoverCall: $ringoverCall")
        multiLogger.debug("updateInCallContactPicture => callState: ${ringoverCall.callState}")

        // Check
        if (currentRingoverCallId == null || contactPictureUpdated) return
        // The flag is set before any load starts, so a second update during the same call skips
        // this method even if the first load has not finished.
        contactPictureUpdated = true

        // Select contact caller
        val directionContact =
            if (ringoverCall.direction == SipViewModelInterface.CallDirection.Incoming) ringoverCall.fromContact else ringoverCall.toContact
        multiLogger.debug("updateInCallContactPicture => contact: $directionContact")

        // Tracks whether a contact picture was found. If none was, the default icon is loaded
        // instead.
        var isUpdated = false

        // Update the contact picture
        if (directionContact != null) {
            // Update picture
            when (directionContact) {
                is TeamContactItemViewObject -> {
                    // Team and external contacts pass their picture through toPictureUrl before
                    // loading.
                    val picture = directionContact.getPicture()
                    if (picture != null) {
                        isUpdated = true
                        loadNotificationIcon(picture.toPictureUrl())
                    }
                    if (!isUpdated) loadNotificationIcon(null)
                }
                is ExternalContactItemViewObject -> {
                    val picture = directionContact.getPicture()
                    if (picture != null) {
                        isUpdated = true
                        loadNotificationIcon(picture.toPictureUrl())
                    }
                    if (!isUpdated) loadNotificationIcon(null)
                }
                is PhoneContactItemViewObject -> {
                    // Phone contact pictures are handed to Glide as they are, without
                    // toPictureUrl.
                    val picture = directionContact.getPicture()
                    if (picture != null) {
                        isUpdated = true
                        // Contacts of any type not named in this when load no icon at all, while
                        // the flag above stays set.
                        loadNotificationIcon(picture)
                    }
                    if (!isUpdated) loadNotificationIcon(null)
                }
            }
        }
        // Default picture
        else loadNotificationIcon(null)
    }
}
