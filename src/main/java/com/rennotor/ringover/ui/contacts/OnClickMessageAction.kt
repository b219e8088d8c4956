/*
 * Builds the click handler for messaging one of a contact's numbers. A Ringover contact gets an
 * Internal conversation between the signed-in user and the contact. Anyone else gets an External
 * one, sent from an SMS-capable output number to the chosen number. Each request is built with the
 * ignored-result callback and a CompletionTask, then subscribed with the matching completed and
 * failed callbacks, and the observer is added to the view model's disposables.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.business.contacts.FunctionAdapter
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.business.CompletionTask
import io.reactivex.internal.observers.ConsumerSingleObserver
import app.logging.Loggers
import params.CreateConversationParams
import com.rennotor.ringover.business.OutputNumber
import io.reactivex.Single

internal fun OnClickMessageAction(
    number: RingoverApiResponse.PhoneNumberResponse,
    detailsViewModel: ContactDetailsInfoViewModelImpl,
    contact: ContactState
): () -> Unit = {
    with(detailsViewModel) {
    val contactId = contact.contactId
    val format = number.format

    val disposables = disposables
    val createConversationUseCase = createConversationUseCase
    with(contact) {
        Loggers.multiLogger.debug("onClickMessageContact => contactId: $contactId, format: $format, isRingover: $isRingover, isLocal: $isLocal")

        // Internal conversations need the signed-in user's record; if eventsLiveData holds no
        // UserResponse, the let block is skipped and the click does nothing.
        if (isRingover) {
            Loggers.multiLogger.debug("onClickMessageContact => create Internal conversation")
            (meViewModel?.eventsLiveData
                ?.value as RingoverApiResponse.UserResponse?)
                ?.let { userResponse ->

                    fun createNewInternalConversation(contactId: Long) {
                        Loggers.multiLogger.debug("createNewInternalConversation => contactId: $contactId")
                        // The use case result is cast to a Single of ConversationResponse, and
                        // observeOn and subscribeOn set its schedulers before the wrappers below
                        // are built.
                        val scheduled = (createConversationUseCase.executeSingle(
                            CreateConversationParams(
                                RingoverApiResponse.ConversationResponse.ConversationType.Internal,
                                hashMapOf<String, Any>().also {
                                    // Both the user's id and the contact id are raised by the same
                                    // 10000 before going into the users list; for example, user 5
                                    // and contact 42 become [10005, 10042].
                                    it["users"] = listOf(
                                        userResponse.id + 10000,
                                        contactId + 10000
                                    ) }
                            )
                        ) as Single<RingoverApiResponse.ConversationResponse>)
                            .observeOn(o9.c_2.a())
                            .subscribeOn(ca.e_2.b)
                        // The order matters: d_2 takes the scheduled Single with
                        // internalConversationResultIgnored, i_2 takes that result with
                        // CompletionTask(12), and the observer is passed to f on the outermost
                        // one.
                        val subscribed = io.reactivex.internal.operators.single.d_2<RingoverApiResponse.ConversationResponse>(
                            scheduled,
                            FunctionAdapter(3, internalConversationResultIgnored),
                            1
                        )
                        val single = io.reactivex.internal.operators.single.i_2<RingoverApiResponse.ConversationResponse>(subscribed, CompletionTask(12), 2)
                        // Success goes to InternalConversationCompleted, which caches the response
                        // and emits ContactIdEvent3; errors go to internalConversationFailed,
                        // which only logs.
                        val observer = ConsumerSingleObserver<RingoverApiResponse.ConversationResponse>(
                            FunctionAdapter(4, InternalConversationCompleted(detailsViewModel)),
                            FunctionAdapter(5, internalConversationFailed)
                        )
                        single.f(observer)
                        disposables.add(observer)
                    }

                    createNewInternalConversation(contactId)
                }

        } else {
            // For other contacts, a number with no format or no e164 value sends nothing.
            format?.let {
                // Only the first output number with isCanSendSms is considered; if that one fails
                // the parse check below, no later SMS-capable number is tried.
                it.e164?.let { toNumber ->

                    meViewModel?.run {
                        (outputNumbers as List<OutputNumber>?)
                            ?.find { it.isCanSendSms }
                            // Numbers that do not parse (a missing source number among them) send
                            // nothing, instead of throwing on the main thread.
                            ?.takeIf { retrofit2.d_2.j(it.number ?: "").toLongOrNull() != null && retrofit2.d_2.j(toNumber).toLongOrNull() != null }
                            ?.let { fromNumber ->

                                Loggers.multiLogger.debug(
                                    "createNewExternalConversation => fromNumber: ${fromNumber.number}, toNumber: $toNumber"
                                )

                                // This request mirrors the internal one above, using the External
                                // type and a from_number/to_number map in place of users.
                                val scheduled = (createConversationUseCase.executeSingle(
                                    CreateConversationParams(
                                        RingoverApiResponse.ConversationResponse.ConversationType.External,
                                        hashMapOf<String, Any>().also {
                                            // Both numbers were checked to parse above.
                                            it["from_number"] =
                                                                retrofit2.d_2.j(fromNumber.number ?: "").toLong()
                                            it["to_number"] =
                                                                retrofit2.d_2.j(toNumber).toLong()
                                        }
                                    )
                                ) as Single<RingoverApiResponse.ConversationResponse>)
                                    .observeOn(o9.c_2.a())
                                    .subscribeOn(ca.e_2.b)
                                val subscribed = io.reactivex.internal.operators.single.d_2<RingoverApiResponse.ConversationResponse>(
                                    scheduled,
                                    FunctionAdapter(0, externalConversationResultIgnored),
                                    1
                                )
                                // CompletionTask(11) and FunctionAdapter ids 0 to 2 take the place
                                // of 12 and 3 to 5 on the internal path; success here goes to
                                // ExternalConversationCompleted, which emits ContactIdEvent2.
                                val single = io.reactivex.internal.operators.single.i_2<RingoverApiResponse.ConversationResponse>(subscribed, CompletionTask(11), 2)
                                val observer = ConsumerSingleObserver<RingoverApiResponse.ConversationResponse>(
                                    FunctionAdapter(1, ExternalConversationCompleted(detailsViewModel)),
                                    FunctionAdapter(2, externalConversationFailed)
                                )
                                single.f(observer)
                                disposables.add(observer)
                            }
                    }
                }
            }
        }
    }
}
}
