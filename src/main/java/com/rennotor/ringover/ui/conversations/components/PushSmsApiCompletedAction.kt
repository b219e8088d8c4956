/*
 * On a successful API fetch, caches the push SMS response under a fixed key, rebuilds the
 * conversations from the fresh contacts and messages, and marks the shown data as no longer from
 * cache.
 */
package com.rennotor.ringover.ui.conversations.components

import com.rennotor.appcore.CacheHelper
import app.logging.Loggers

class PushSmsApiCompletedAction(
    private val viewModel: PushSmsViewVMImpl
) : (PhoneContactsResult) -> Unit {
    override fun invoke(result: PhoneContactsResult) {
        Loggers.debug("getUserPushSmsUseCase => completed: $result")
        CacheHelper.instance.persistObjectToPath(result.pushSms, "CONVERSATION_USER_PUSH_SMS_REQUEST")
        viewModel.finalizeConversations(result.phoneContacts, result.pushSms)
        viewModel.latestPushSmsMessagesFromCache = false
    }
}
