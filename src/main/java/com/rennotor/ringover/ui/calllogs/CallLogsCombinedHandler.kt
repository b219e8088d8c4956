/*
 * Builds the history list for a call log's details from one combined result: up to five cached
 * messages per conversation, then up to five call logs, published to viewModel.historyItems newest
 * first. If any conversation's messages are not yet in CacheHelper, it starts a fetch and returns
 * without publishing anything. That fetch is wired to ConversationMessagesLoadingHandler,
 * ConversationMessagesFetchedHandler and ConversationMessagesErrorHandler, and the fetched handler
 * stores the messages and calls getHistory again. Call items are linked into Start/Middle/End runs
 * by comparing each new item with the one added just before it.
 */
package com.rennotor.ringover.ui.calllogs

import app.logging.Loggers
import app.params.ConversationMessagesInput
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.ui.calllogs.viewobjects.HistoryCallItemViewObject
import com.rennotor.ringover.ui.calllogs.viewobjects.HistoryExternalConversationMessageItemViewObject
import com.rennotor.ringover.ui.calllogs.viewobjects.HistoryItemViewObject
import com.rennotor.ringover.ui.utils.DateUtils
import schedulers.SchedulerProvider
import workers.WorkerSchedulers

/**
 * Keeps no state between invocations: each CallLogsResult rebuilds the list from scratch in a
 * local variable.
 */
class CallLogsCombinedHandler(
    private val viewModel: CallLogDetailsHistoryViewModelImpl,
    private val isRingover: Boolean,
    private val number: String,
    private val me: RingoverApiResponse.UserResponse?
) : kotlin.jvm.functions.Function1<CallLogsResult, Unit> {
    override fun invoke(it: CallLogsResult) {
        Loggers.multiLogger.debug("getHistory => combineLatest completed")
        Loggers.multiLogger.debug("getHistory => combineLatest conversations: ${it.conversations}")
        Loggers.multiLogger.debug("getHistory => combineLatest channelConversationsWhatsApp: ${it.channelConversationsWhatsApp}")
        Loggers.multiLogger.debug("getHistory => combineLatest callLog: ${it.callLog}")

        val list: MutableList<HistoryItemViewObject> = mutableListOf()

        // Caps both the message items taken per conversation and the call items; a conversation
        // with 12 cached messages contributes only the first five in list order.
        val sendInPriority = 5

        val historyCallLogs = it.callLog as List<RingoverApiResponse.CallLogResponse>
        val teamContacts = it.membersContacts as List<RingoverApiResponse.ContactResponse>

        // Conversations are handled in order, and the first one without cached messages ends the
        // whole invocation, so items already built for earlier conversations are dropped for this
        // pass.
        it.conversations.conversations.forEach { conversation ->

            CacheHelper.instance.getObjectFromPath("CONVERSATION_MESSAGES_${conversation.conversationId}")
                ?.let { objectFromFile -> objectFromFile as? RingoverApiResponse.ConversationMessagesResponse }
                ?.messages
                ?.take(sendInPriority)?.let {
                    it.forEach {
                        Loggers.multiLogger.debug("getHistoryConversationMessageItemViewObject => message: $it")
                        Loggers.multiLogger.debug("mapHistoryConversationMessageItemViewObject =>")
                        list.add(HistoryExternalConversationMessageItemViewObject(
                            it.messageId,
                            it.updateDate ?: it.creationDate,
                            conversation.conversationId,
                            conversation.type,
                            it.direction,
                            it.buffer,
                            run {
                                // Display text prefers updateDate over creationDate, matching the
                                // date passed above; today's dates show as HH:mm, older ones as d
                                // MMM yy, and with neither date the text is null.
                                it.updateDate?.let { date ->
                                    return@run if (DateUtils.isToday(date)) DateUtils.formatDate(date, "HH:mm", false) else DateUtils.formatDate(date, "d MMM yy", false)
                                } ?: it.creationDate?.let { date ->
                                    return@run if (DateUtils.isToday(date)) DateUtils.formatDate(date, "HH:mm", false) else DateUtils.formatDate(date, "d MMM yy", false)
                                }

                                return@run null
                            }
                        ).apply {
                            // Tapping a message item has no effect.
                            onClickItem = EmptyClickAction
                        })
                    }
                } ?: run {
                // Messages of this conversation are not cached yet: fetch them, the history is rebuilt once they are stored
                Loggers.multiLogger.debug("getConversationMessagesFromApi => ")
                // The subscription is added to viewModel.disposables so it is disposed along with
                // the view model's others; loading is set true on subscribe and reset after
                // success or error.
                viewModel.disposables.add(
                    viewModel.getConversationMessagesUseCase
                        .executeObservable(ConversationMessagesInput(conversation.conversationId))
                        .observeOn(SchedulerProvider.mainThread())
                        .subscribeOn(WorkerSchedulers.io)
                        .doOnSubscribe(ConversationMessagesLoadingHandler(viewModel)::invoke)
                        .doAfterTerminate { viewModel.loading.value = false }
                        .subscribe(
                            ConversationMessagesFetchedHandler(
                                conversation = conversation,
                                viewModel = viewModel,
                                number = number,
                                isRingover = isRingover)::invoke,
                            ConversationMessagesErrorHandler(viewModel)::invoke
                        )
                )

                // Returns from invoke itself, not just from the forEach, so historyItems stays
                // unchanged until a later pass finds every conversation cached.
                return
            }
        }

        // Only the first five call logs in the order received are mapped, and me must be non-null
        // once there is at least one, because it is dereferenced with !! for every entry.
        historyCallLogs
            .take(sendInPriority)
            .forEach { callLog ->
                val user = me!!
                Loggers.multiLogger.debug("getHistoryCallItemViewObject => callLog: $callLog")
                Loggers.multiLogger.debug("mapHistoryCallItemViewObject =>")

                var photo: String? = null
                val title: String?
                var answeredName: String? = null
                var initial: String? = null
                // A call counts as standard only with a non-null standard name and a positive
                // standardId; a null standardId is treated as 0, so the call is not standard.
                val isStandard = callLog.standard != null && (callLog.standardId ?: 0L) > 0L
                if (isStandard) {
                    title = callLog.standard
                    // For an answered standard call, the photo is the current user's own if they
                    // answered, otherwise the matching team member's; with no answerer, the
                    // initial is the uppercased first letter of the standard name.
                    callLog.answeredBy?.let { answeredBy ->
                        photo = if (answeredBy.id != user.id) {
                            teamContacts.firstOrNull { contact -> contact.id == answeredBy.id }?.profilePicture
                        } else {
                            user.photoPath
                        }
                        answeredName = answeredBy.name?.formatted
                    } ?: run {
                        initial = callLog.standard?.let { standard -> standard[0].toString().uppercase() }
                    }
                } else {
                    // Non-standard calls show whoever answered, falling back to the call's
                    // contact; with both null, the title is null and no team member matches.
                    val contact = callLog.answeredBy ?: callLog.contact
                    photo = if (contact?.id != user.id) {
                        teamContacts.firstOrNull { member -> contact != null && member.id == contact.id }?.profilePicture
                    } else {
                        user.photoPath
                    }
                    title = contact?.name?.formatted
                }

                // Uses createdOn with the same today/older formats as the messages; the text is
                // null when createdOn is null.
                val dateText = run {
                    callLog.createdOn?.let { date ->
                        if (DateUtils.isToday(date)) DateUtils.formatDate(date, "HH:mm", false) else DateUtils.formatDate(date, "d MMM yy", false)
                    }
                }

                val item = HistoryCallItemViewObject(
                    callLog.id,
                    callLog.createdOn,
                    callLog.callId,
                    callLog.isVoicemailDrop,
                    callLog.status,
                    callLog.direction,
                    callLog.standardColor,
                    initial,
                    dateText,
                    title,
                    answeredName,
                    photo
                )
                Loggers.multiLogger.debug("getHistory => completed conversation vo: $item")

                // Consecutive calls of the same group are chained as Start / Middle / End
                if (list.isNotEmpty()) {
                    (list.last() as? HistoryCallItemViewObject)?.let { lastItem ->
                        if (lastItem.groupKey == item.groupKey) {
                            // With groups A, A, A, B: the second A marks the first as Start and
                            // itself as Middle, and the third is Middle. B then marks the third as
                            // End and keeps a null position. A message item just before a call
                            // stops the cast, so no chaining happens across it.
                            if (lastItem.position == null) {
                                lastItem.position = HistoryCallItemViewObject.HistoryItemPosition.Start
                            }
                            item.position = HistoryCallItemViewObject.HistoryItemPosition.Middle
                        } else if (lastItem.position != null) {
                            lastItem.position = HistoryCallItemViewObject.HistoryItemPosition.End
                        }
                    }
                }
                item.onClickItem = EmptyHistoryClickAction
                list.add(item)
            }

        (list.lastOrNull() as? HistoryCallItemViewObject)?.let { lastItem ->
            if (lastItem.position != null && lastItem.position != HistoryCallItemViewObject.HistoryItemPosition.End) {
                // Closes a run that reaches the end of the list; for A, A, A alone, the third item
                // would otherwise stay Middle.
                lastItem.position = HistoryCallItemViewObject.HistoryItemPosition.End
            }
        }

        // Sorting happens after positions are set, so runs follow the received call-log order.
        // sortedByDescending is stable, so equal dates keep insertion order, and null dates sort
        // last.
        viewModel.historyItems.value = list
            .sortedByDescending { item -> item.date }
    }
}
