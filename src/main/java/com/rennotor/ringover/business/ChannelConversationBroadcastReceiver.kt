/*
 * Handles the reply action from a channel conversation notification. It reads the typed text from
 * the RemoteInput results and looks up the ReceiveChannelMessage cached under
 * CONVERSATION_RECEIVE_CHANNEL_MESSAGE. For that message's channel and conversation UUID, it fires
 * a mark-as-read request and a post-message request, both subscribed on the IO scheduler. Only
 * after the post succeeds does it fetch the conversation's messages and store them in CacheHelper,
 * so the cached copy can include the reply. The notification whose id came in the intent is
 * cancelled whenever a context is given, without waiting for any request.
 */
package com.rennotor.ringover.business

import android.app.RemoteInput
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiRequest
import com.rennotor.appcore.network.RingoverApiService
import com.rennotor.ringover.ui.models.ReceiveChannelMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.logging.Loggers.multiLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import java.util.UUID

/**
 * Koin supplies the notification manager and the API service; the service is looked up afresh with
 * get for each request.
 */
class ChannelConversationBroadcastReceiver : BroadcastReceiver(), KoinComponent {

    private val notificationHelper: CallNotificationManager by inject()

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            // Only the reply action triggers network work; any other action falls through to the
            // notification cancel below.
            if ("REPLY_ACTION" == intent.action) {
                val results = RemoteInput.getResultsFromIntent(intent)
                // A missing RemoteInput bundle or a missing text key yields an empty string rather
                // than null.
                val reply = results?.getCharSequence("KEY_TEXT_REPLY")?.toString() ?: ""
                multiLogger.log("postConversationMessage => reply: $reply")
                (CacheHelper.instance.getObjectFromPath("CONVERSATION_RECEIVE_CHANNEL_MESSAGE") as? ReceiveChannelMessage)
                    ?.let { message ->
                        message.conversationUuId?.let { conversationUuId ->
                            get<RingoverApiService>()
                                .markChannelConversationAsRead(
                                    channel = message.channel,
                                    uuId = conversationUuId
                                )
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe({}, { error ->
                                    multiLogger.logError("markConversationAsRead => error: $error")
                                })
                            // A new random UUID is generated for each reply and sent alongside the
                            // text in the post request.
                            val uuid =  UUID.randomUUID().toString()
                            val request = RingoverApiRequest.ChannelConversationPostMessageRequest(uuid, reply)
                            get<RingoverApiService>().postChannelConversationMessage(message.channel, conversationUuId, request)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe({ _ ->
                                    multiLogger.log("postConversationMessage => completed")
                                    // This call is nested in the post's success callback, so a
                                    // failed post skips the refresh and is only logged.
                                    get<RingoverApiService>()
                                        .getChannelConversationMessages(
                                            message.channel,
                                            message.conversationUuId?:""
                                        )
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe({ getResponse ->
                                            multiLogger.log("getConversationMessages => get conversation from api completed: $getResponse")
                                            // The key is the prefix plus the conversation UUID,
                                            // e.g. a UUID of abc gives CONVERSATION_MESSAGES_abc.
                                            CacheHelper.instance.persistObjectToPath(
                                                getResponse,
                                                "CONVERSATION_MESSAGES_" + message.conversationUuId
                                            )
                                        }, { error ->
                                            multiLogger.logError("getConversationMessages => error: $error")
                                        })
                                }, { error ->
                                    multiLogger.logError("postConversationMessage => error: $error")
                                })
                        }
                    }
            }
            if (context != null) {
                // Reads as 0 when the extra is absent, and that id is what gets cancelled.
                val notificationId = intent.getIntExtra("KEY_NOTIFICATION_ID", 0)
                multiLogger.log("onReceive => notificationId: $notificationId")
                notificationHelper.cancelNotification(context, notificationId)
            }
        }
    }

}
