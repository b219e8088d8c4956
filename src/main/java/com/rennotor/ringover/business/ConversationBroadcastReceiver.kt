/*
 * Turns a notification reply into API calls. The typed text from RemoteInput and the
 * ReceiveMessage cached under CONVERSATION_RECEIVE_MESSAGE drive a mark-as-read call and a
 * post-message call for that conversationId, both subscribed on the IO scheduler. A successful
 * post then triggers a fetch of the conversation's messages, which are persisted to CacheHelper.
 * The notification is cancelled for any intent that reaches the receiver with a context,
 * independent of the requests.
 */
package com.rennotor.ringover.business

import android.app.RemoteInput
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiRequest
import com.rennotor.appcore.network.RingoverApiService
import com.rennotor.ringover.ui.models.ReceiveMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.logging.Loggers.multiLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

class ConversationBroadcastReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * Lazily injected by Koin and resolved on first use, when the notification is cancelled.
     */
    private val notificationHelper: CallNotificationManager by inject()

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null) {
            if ("REPLY_ACTION" == intent.action) {
                // If the intent holds no RemoteInput results, results is null and the reply falls
                // back to an empty string.
                val results = RemoteInput.getResultsFromIntent(intent)
                val reply = results?.getCharSequence("KEY_TEXT_REPLY")?.toString() ?: ""
                multiLogger.log("postConversationMessage => reply: $reply")
                (CacheHelper.instance.getObjectFromPath("CONVERSATION_RECEIVE_MESSAGE") as? ReceiveMessage)?.let { message ->
                    get<RingoverApiService>()
                        .markConversationAsRead(message.conversationId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({}, { error ->
                            multiLogger.logError("markConversationAsRead => error: $error")
                        })
                    // Unlike the channel request, this one carries only the reply text, with no
                    // client-generated id.
                    val request = RingoverApiRequest.ConversationPostMessageRequest(reply)
                    // Mark-as-read and post are separate subscriptions started back to back, so
                    // their completion order is not fixed.
                    get<RingoverApiService>().postConversationMessage(message.conversationId, request)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({ _ ->
                            multiLogger.log("postConversationMessage => completed")
                            // Runs only inside the post's success callback; a failed post is
                            // logged and the cache is left unchanged.
                            get<RingoverApiService>()
                                .getConversationMessages(
                                    conversationId = message.conversationId
                                )
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe({ getResponse ->
                                    multiLogger.log("getConversationMessages => get conversation from api completed: $getResponse")
                                    // Stored under the prefix plus the id, e.g. an id of 42 gives
                                    // CONVERSATION_MESSAGES_42.
                                    CacheHelper.instance.persistObjectToPath(
                                        getResponse,
                                        "CONVERSATION_MESSAGES_" + message.conversationId
                                    )
                                }, { error ->
                                    multiLogger.logError("getConversationMessages => error: $error")
                                })
                        }, { error ->
                            multiLogger.logError("postConversationMessage => error: $error")
                        })
                }
            }
            if (context != null) {
                // A missing extra reads as 0, and that id is passed on to be cancelled.
                val notificationId = intent.getIntExtra("KEY_NOTIFICATION_ID", 0)
                multiLogger.log("onReceive => notificationId: $notificationId")
                notificationHelper.cancelNotification(context, notificationId)
            }
        }
    }

}
