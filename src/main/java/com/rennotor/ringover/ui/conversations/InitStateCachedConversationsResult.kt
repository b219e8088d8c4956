/*
 * Builds the screen state for one conversation from the cached conversation list, then starts
 * loading its messages. It finds the conversation by id, stores it on the view model and, by type,
 * posts a ConversationState for a group of team mates, a single team mate or an external party,
 * starting a contact lookup where it can. Last, unless a page load is already running, it replays
 * cached messages through the cached-message handlers or falls back to the API.
 */
package com.rennotor.ringover.ui.conversations

import android.Manifest
import android.content.pm.PackageManager
import schedulers.SchedulerProvider
import androidx.core.content.ContextCompat
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.business.dialer.PhoneContactsParams
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.R
import io.reactivex.Observable
import errors.ErrorLogger
import app.logging.Loggers.multiLogger

/**
 * conversationId selects the conversation in the list, and type picks the layout; every value
 * other than Internal takes the external branch.
 */
class InitStateCachedConversationsResult(
    private val viewModel: ConversationMessagesViewModelImpl,
    private val conversationId: Long,
    private val type: RingoverApiResponse.ConversationResponse.ConversationType
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val p1 = p1 as List<RingoverApiResponse.ConversationResponse>?
        multiLogger.debug("get cached conversations => completed: $p1")
        // A null list, or no conversation with that id, skips everything below, so no state is
        // posted and no messages are loaded.
        p1?.let {
            it.firstOrNull { con -> con.conversationId == conversationId }
        }?.let {
            viewModel.conversation = it
            multiLogger.debug("get cached find conversation => $it")
            val items = viewModel.items
            val stateLiveData = viewModel.stateLiveData
            val disposables = viewModel.disposables

            when (type) {
                RingoverApiResponse.ConversationResponse.ConversationType.Internal -> {
                    multiLogger.debug("conversationFromInternalUser =>")

                    // Missing targets count as an empty list, so only two or more targets take the
                    // group path.
                    if ((it.targets ?: listOf()).size > 1) {
                        multiLogger.debug("conversationFromInternalUser => conversation multi user")
                        // Joins the names with commas and restarts whenever the running value is
                        // null; users A, B and C give "A, B, C".
                        val defaultName: String? =
                            it.targets?.fold<RingoverApiResponse.ConversationUserResponse, String?>(null) { sub, item ->
                                sub?.let { s -> "$s, ${item.user?.concatName}" } ?: item.user?.concatName
                            }
                        val conversationName: String? = it.name ?: defaultName
                        // The purpose is the subtitle; without it, the joined names go there only
                        // when a set name took the title. Example: name "Sales" and no purpose
                        // give title "Sales" and subtitle "A, B, C"; no name and no purpose give
                        // title "A, B, C" and no subtitle.
                        val inverseConversationName = it.purpose ?: if(it.name!=null) defaultName else null
                        var others = 0
                        val photos = mutableListOf<String?>()
                        // Targets are ordered by user id, with a missing id counting as 0. The
                        // first three give pictures and the rest only raise the counter, so five
                        // targets give three photos and others = 2.
                        it.targets?.sortedWith { t1, t2 -> if (t1.user?.id ?: 0L > t2.user?.id ?: 0L) 1 else -1 }?.forEach { t ->
                            when {
                                photos.size == 3 -> others += 1
                                else -> photos.add(t.user?.picture)
                            }
                        }
                        multiLogger.debug("conversationFromInternalUser => conversation multi user, title: $conversationName, subtitle: $inverseConversationName")
                        stateLiveData.i(
                            // add files, group, no call; the group's title, subtitle, photos and
                            // the count of the others.
                            ConversationState(
                                true, false, false, null, true,
                                conversationName, inverseConversationName, null, null, null, null,
                                items, false, null, null,
                                photos.ifEmpty { null }?.let { p -> ArrayList(p) }, if (others > 0) others else null, 0
                            )
                        )
                        Unit
                    } else {
                        // Calling is offered only when the conversation has a targets list; a
                        // contact found only in internal gets no call.
                        val canCall = it.targets != null
                        val contact = it.targets?.firstOrNull()
                            ?: it.internal?.firstOrNull()
                        multiLogger.debug("conversationFromInternalUser => contact: $contact")
                        // With neither a target nor an internal entry, no state is posted.
                        contact?.let { c ->
                            val group = c.group
                            // A group without a color uses the fixed default; no group means no
                            // color.
                            val groupColor = group?.let { g -> g.color ?: "1fc8a9" }
                            val conversationName = it.name ?: c.user?.concatName ?: viewModel.context.getString(
                                R.string.unknown_contact
                            )
                            val inverseConversationName = it.purpose
                            val photoUrl = c.user?.picture
                            // revealed needs both the current user's blacklist permission and a
                            // callable contact; a missing user value counts as no permission.
                            val revealed =
                                (viewModel.meViewModel.eventsLiveData.value as RingoverApiResponse.UserResponse?)?.permissions?.isBlacklist==true && canCall
                            stateLiveData.i(
                                // add files, one team mate, call if targeted; their name, the purpose,
                                // picture, blacklist right and group.
                                ConversationState(
                                    true, true, canCall, null, true,
                                    conversationName, inverseConversationName, null, photoUrl, null, null,
                                    items, revealed, group?.name, groupColor,
                                    null, null, 0
                                )
                            )
                            // No lookup is made when the contact has no user.
                            c.user?.let { u -> viewModel.getContact(u.id - 10000) }
                            Unit
                        }
                    }
                }
                else -> {
                    multiLogger.debug("conversationFromExternalUser => conversation: $it")
                    var conversationName: String? = null
                    var inverseConversationName: String? = null
                    var photoUrl: String? = null
                    var number: String? = null
                    // canCall is true exactly when a first target exists; the block fills the
                    // name, subtitle, photo and number from it and always ends in true.
                    val canCall: Boolean = it.targets?.firstOrNull()?.let { p ->
                        multiLogger.debug("conversationFromExternalUser => external: $p")
                        photoUrl = p.contact?.picture
                        // The title falls back from the contact's name to alphanumeric, then to
                        // the E.164 number, then to the unknown-contact string; the subtitle is
                        // the E.164 number even when it is also the title.
                        conversationName =
                            p.contact?.concatName ?: p.alphanumeric ?: p.number?.e164 ?: viewModel.context.getString(
                                R.string.unknown_contact
                            )
                        inverseConversationName = p.number?.e164
                        number = p.number?.e164
                        // A linked contact is looked up by its id. The run branch takes over when
                        // that let yields null, which includes a target without a linked contact.
                        p.contact?.let { c ->
                            viewModel.getContact(c.id)
                        } ?: run {
                            multiLogger.debug("getPhoneContact => number: $number")
                            // Without a number, or without the READ_CONTACTS permission, no device
                            // search is made and the title stays as chosen above.
                            if(number!=null) {
                                if (ContextCompat.checkSelfPermission(
                                        viewModel.context,
                                        Manifest.permission.READ_CONTACTS
                                    ) == PackageManager.PERMISSION_GRANTED
                                ) {
                                    // cc comes from the current user's settings and is null when
                                    // no user value is loaded.
                                    val cc = (viewModel.meViewModel.eventsLiveData.value as RingoverApiResponse.UserResponse?)?.settings?.cc
                                    // number is a captured var, so the compiler cannot smart-cast
                                    // it and !! is needed; the check above keeps it non-null
                                    // because nothing reassigns it afterwards.
                                    viewModel.getPhoneContactsUseCase.buildSingle(
                                        PhoneContactsParams(
                                            number!!,
                                            cc
                                        )
                                    )
                                        .observeOn(SchedulerProvider.mainThread())
                                        .subscribeOn(ErrorLogger.io)
                                        .doOnSubscribe {
                                            GetPhoneContactLoading(viewModel)(it)
                                        }
                                        .doFinally(
                                           ConversationRunnable2(viewModel, 5)
                                        )
                                        .subscribe(
                                            { GetPhoneContactResult(viewModel, number!!)(it) },
                                            { GetPhoneContactFailure(viewModel)(it) }
                                        ).let { d -> disposables.add(d) }
                                }
                            }
                            Unit
                        }
                        true
                    } ?: false
                    val sms = it.isMmsWrite
                    // Here revealed needs only the blacklist permission and not callability,
                    // unlike the single team mate case.
                    val revealed =
                        (viewModel.meViewModel.eventsLiveData.value as RingoverApiResponse.UserResponse?)?.permissions?.isBlacklist==true
                    stateLiveData.i(
                        // files as MMS allow, one person, callable; their name, number, picture and
                        // the blacklist right.
                        ConversationState(
                            sms, canCall, true, null, false,
                            conversationName, inverseConversationName, null, photoUrl, number, null,
                            items, revealed, null, null,
                            null, null, 0
                        )
                    )
                }
            }

            // loadingPaging keeps a second message load from starting while one is marked as
            // running; it is set before the load begins.
            if(!viewModel.loadingPaging) {
                viewModel.loadingPaging = true
                multiLogger.debug("getConversationMessagesFromCache => ")
                viewModel.conversation?.let { conversation ->
                    viewModel.loadedMessages.clear()
                    CacheHelper.instance.getObjectFromPath(
                        "CONVERSATION_MESSAGES_" + conversation.conversationId
                    )
                        .let { it as? RingoverApiResponse.ConversationMessagesResponse }
                        ?.let { c ->
                            Observable.fromCallable { c }
                                .observeOn(SchedulerProvider.mainThread())
                                .subscribeOn(ErrorLogger.io)
                                .doOnSubscribe {
                                    GetCachedMessagesLoading(viewModel, true)(it)
                                }
                                .doAfterTerminate(
                                    ConversationRunnable2(viewModel, 4)
                                )
                                .subscribe(
                                    { GetCachedMessagesCompleted(viewModel, true)(it) },
                                    { GetCachedMessagesFailure(viewModel, true)(it) }
                                ).let { d ->
                                    disposables.add(d)
                                }
                        }
                        ?: run {
                            // With no usable cache, the API is asked directly with withLoader
                            // true.
                            viewModel.getConversationMessagesFromApi(true)
                        }
                }
            }

        }
        Unit
    }
}
