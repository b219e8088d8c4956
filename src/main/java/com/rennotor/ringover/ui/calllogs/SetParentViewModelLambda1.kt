/*
 * Turns a loaded CallLogState2 into the CallFlow rows shown in the call log details. It first
 * stores the state's IVR list on the view model. It then walks each call flow entry that has a
 * status and fills icon, display name, color, text and duration according to the status and object
 * context. Team member names are not resolved here; for those entries it calls loadTeamMember with
 * the index the row gets in the returned list. IVR ringing entries add no row and pass their digit
 * to the next scenario entry through local variables, and the first and last rows are flagged
 * before the list is returned.
 */
package com.rennotor.ringover.ui.calllogs

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.rennotor.appcore.network.RingoverApiResponse.CallFlowObjectResponse.CallFlowObjectContext
import com.rennotor.appcore.network.RingoverApiResponse.CallFlowObjectResponse.CallFlowObjectHangupBy
import com.rennotor.appcore.network.RingoverApiResponse.CallFlowObjectResponse.CallFlowObjectLastState
import com.rennotor.appcore.network.RingoverApiResponse.CallFlowObjectResponse.CallFlowObjectTransferType
import com.rennotor.appcore.network.RingoverApiResponse.CallFlowResponse.CallFlowStatus
import com.rennotor.ringover.AppUtils
import com.rennotor.ringover.R
import androidx.core.text.parseAsHtml as fromHtmlCompat
import com.rennotor.ringover.ui.utils.CustomTypeFaceSpan
import com.rennotor.ringover.ui.utils.DateUtils
import java.util.Locale
import kotlin.jvm.internal.Lambda
import app.logging.Loggers

/**
 * context is used only for string resources. viewModel supplies the fonts, the IVR lookup and the
 * team member loading.
 */
internal class SetParentViewModelLambda1(
    private val viewModel: CallLogDetailsCallFlowViewModel,
    private val context: Context,
) : Lambda<Any?>(1),
    (Any?) -> Any? {
    /**
     * Returns the built MutableList<CallFlow> typed as Any, so the caller has to cast it back. p1
     * must be a CallLogState2, or the cast below throws.
     */
    override fun invoke(p1: Any?): Any {
        val it = p1 as CallLogState2
        // Assigned before the loop, so the IVR list is already on the view model by the time
        // findContactById is called for the entries below.
        viewModel.contacts = it.ivrList
        val userContact = mutableListOf<CallFlow>()
        // Position of the next item added to the list
        var index = 0
        // Digit entered on an IVR while ringing, carried over to the following scenario item
        var digintentered: String? = null
        // True from an IVR ringing entry, which adds no row, until the next scenario entry that
        // resolves to an IVR. That entry then shows the called text and uses up the carried digit.
        var isIvrPending = false
        (it.callFlow as List<com.rennotor.appcore.network.RingoverApiResponse.CallFlowResponse>?)
            ?.filter { it.status != null }
            ?.forEach { contact ->
                Loggers.multiLogger.debug("callFlow => $contact")
                // A row is added only while this stays true. Only the IVR ringing branch clears
                // it, so every loadTeamMember call gets the index that its row really takes.
                var isDate = true
                // These fields are reset to null for every entry, so any field a status does not
                // set stays null in its row; for example, Voicemail rows have no duration.
                var icon: Int? = null
                var displayName: String? = null
                var displayColor: String? = null
                var spannedText: Spanned? = null
                var text: CharSequence? = null
                var duration: String? = null
                var transferName: String? = null
                // A status with no branch here still produces a row, with every optional field
                // null.
                when (contact.status) {
                    CallFlowStatus.Ringing -> {
                        val callFlowObject = contact.callFlowObject
                        if (callFlowObject != null) {
                            // A null context sets nothing, yet the row is still added.
                            when (callFlowObject.context) {
                                CallFlowObjectContext.In -> {
                                    val userId = callFlowObject.userId
                                    val standardId = callFlowObject.standardId
                                    if (userId != null) {
                                        // The name is not known yet, so this row is added with
                                        // null text and name. index is the position it takes in
                                        // the returned list.
                                        CallLogDetailsCallFlowViewModel.loadTeamMember(viewModel, 
                                            CallFlowStatus.Ringing,
                                            CallFlowObjectContext.In,
                                            index,
                                            userId.toLong(),
                                        )
                                    } else if (standardId != null) {
                                        // Ringing on an IVR is not listed; the next scenario item shows it
                                        digintentered = callFlowObject.digitEntered
                                        // Because the row is skipped, index does not advance, and
                                        // the next row that is added reuses the same index.
                                        isIvrPending = true
                                        isDate = false
                                    }
                                }

                                CallFlowObjectContext.Out -> {
                                    // The inner let ends in an assignment, so it yields Unit when
                                    // the IVR is found and null when findContactById returns null.
                                    // The userId lookup after the elvis therefore runs when
                                    // standardId is null or when no IVR matches it.
                                    callFlowObject.standardId?.let { standardId ->
                                        CallLogDetailsCallFlowViewModel.findContactById(viewModel, standardId.toLong().toInt())?.let { ivr ->
                                            Loggers.multiLogger.debug(
                                                AppUtils.concatContactResponse("callFlow => status: Ringing, context: Out, ivr: ", ivr),
                                            )
                                            // The avatar letter is the first character of the IVR
                                            // name, uppercased with Locale.ROOT so it does not
                                            // depend on the device locale. For example, "support"
                                            // gives "S", and an empty or null name gives null.
                                            displayName = ivr.name?.formatted?.firstOrNull()?.toString()?.uppercase(Locale.ROOT)
                                            displayColor = ivr.color
                                        }
                                    } ?: callFlowObject.userId?.let { userId ->
                                        CallLogDetailsCallFlowViewModel.loadTeamMember(viewModel, 
                                            CallFlowStatus.Ringing,
                                            CallFlowObjectContext.Out,
                                            index,
                                            userId.toLong(),
                                        )
                                    }
                                    // The call-out text is set whichever branch ran, even when
                                    // neither id is present.
                                    text = context.getString(R.string.call_log_details_call_log_call_out)
                                }

                                null -> {}
                            }
                        }
                    }

                    CallFlowStatus.Scenario -> {
                        // A missing duration is formatted as zero instead of being left null.
                        duration = DateUtils.formatDurationClock(contact.duration ?: 0L)
                        val callFlowObject = contact.callFlowObject
                        if (callFlowObject != null) {
                            when (callFlowObject.context) {
                                CallFlowObjectContext.In -> {
                                    val userId = callFlowObject.userId
                                    val standardId = callFlowObject.standardId
                                    if (userId != null) {
                                        // The status passed here is Ringing, not Scenario, for a
                                        // scenario entry that carries a user id.
                                        CallLogDetailsCallFlowViewModel.loadTeamMember(viewModel, 
                                            CallFlowStatus.Ringing,
                                            CallFlowObjectContext.In,
                                            index,
                                            userId.toLong(),
                                        )
                                    } else if (standardId != null) {
                                        // The scenario name is parsed as HTML and set entirely in
                                        // bold when boldFont is loaded. A null name becomes empty
                                        // text.
                                        text = SpannableStringBuilder((callFlowObject.scenarioName ?: "").fromHtmlCompat()).apply {
                                            viewModel.boldFont?.run {
                                                this@apply.setSpan(
                                                    CustomTypeFaceSpan(this),
                                                    0,
                                                    this@apply.length,
                                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                                                )
                                            }
                                        }
                                        CallLogDetailsCallFlowViewModel.findContactById(viewModel, standardId.toLong().toInt())?.let { ivr ->
                                            Loggers.multiLogger.debug(
                                                AppUtils.concatContactResponse("callFlow => status: Scenario, context: In, ivr: ", ivr),
                                            )
                                            // Example: Ringing/In on an IVR with a null digit,
                                            // then Scenario/In on the IVR "support" with digit
                                            // "2". The row shows the called text with the IVR name
                                            // and displayName "S", and "2" is carried forward.
                                            if (isIvrPending) {
                                                // The called text is attached only to the first
                                                // scenario row after an IVR ring, which stands in
                                                // for the ringing entry that was skipped.
                                                spannedText = context.getString(
                                                    R.string.call_log_details_call_log_called,
                                                    ivr.name?.formatted,
                                                ).fromHtmlCompat()
                                                if (digintentered == null) {
                                                    digintentered = ivr.name?.formatted?.firstOrNull()?.toString()?.uppercase(Locale.ROOT)
                                                }
                                                // The carried digit is read before it is
                                                // overwritten. The row shows the digit from the
                                                // earlier ringing entry, and this entry's own digit
                                                // moves on to the next one.
                                                displayName = digintentered
                                                digintentered = callFlowObject.digitEntered
                                                isIvrPending = false
                                            } else {
                                                // Without a pending ring there is no called text.
                                                // The name shows the carried digit, or an empty
                                                // string, and a null digit on this entry keeps the
                                                // old digit carried. Continuing the example, a later
                                                // scenario entry with no digit shows "2" and keeps
                                                // "2" carried.
                                                displayName = digintentered ?: ""
                                                digintentered = callFlowObject.digitEntered ?: digintentered
                                            }
                                            displayColor = ivr.color
                                        } ?: run {
                                            // When no IVR matches, no color is set and the name
                                            // falls back to this entry's digit, or the literal
                                            // "1". The carried digit and the pending flag are left
                                            // unchanged.
                                            displayName = callFlowObject.digitEntered ?: "1"
                                        }
                                    }
                                }

                                CallFlowObjectContext.Out -> {
                                    // An outgoing scenario entry gets only the fixed call-out
                                    // text, with no name or color.
                                    text = context.getString(R.string.call_log_details_call_log_call_out)
                                }

                                null -> {}
                            }
                        }
                    }

                    CallFlowStatus.Voicemail -> {
                        // Voicemail rows get a fixed icon and text, with no duration or name.
                        icon = R.drawable.ic_call_log_status_voicemail
                        text = context.getString(R.string.call_log_details_call_log_voicemail)
                    }

                    CallFlowStatus.Answered -> {
                        // The duration is formatted the same way as for scenario entries, with
                        // zero when it is missing.
                        duration = DateUtils.formatDurationClock(contact.duration ?: 0L)
                        val callFlowObject = contact.callFlowObject
                        if (callFlowObject != null) {
                            when (callFlowObject.context) {
                                CallFlowObjectContext.In -> {
                                    // Only incoming answers with a user id start a lookup; without
                                    // one, the row keeps null text.
                                    callFlowObject.userId?.let { userId ->
                                        CallLogDetailsCallFlowViewModel.loadTeamMember(viewModel, 
                                            CallFlowStatus.Answered,
                                            CallFlowObjectContext.In,
                                            index,
                                            userId.toLong(),
                                        )
                                    }
                                }

                                CallFlowObjectContext.Out -> {
                                    // The callee label is put into the picked-up string and
                                    // bolded, with the part before it in regular font. Unlike the
                                    // lookup callback, this text is not parsed as HTML. For
                                    // example, "Picked up by callee" (19) with "callee" (6) gives
                                    // regular 0..13 and bold 13..19.
                                    val callee = context.getString(R.string.call_log_details_call_log_callee)
                                    text = SpannableStringBuilder(
                                        context.getString(R.string.call_log_details_call_log_picked_up, callee),
                                    ).apply {
                                        viewModel.regularFont?.run {
                                            this@apply.setSpan(
                                                CustomTypeFaceSpan(this),
                                                0,
                                                this@apply.length - callee.length,
                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                                            )
                                        }
                                        viewModel.boldFont?.run {
                                            this@apply.setSpan(
                                                CustomTypeFaceSpan(this),
                                                this@apply.length - callee.length,
                                                this@apply.length,
                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                                            )
                                        }
                                    }
                                }

                                null -> {}
                            }
                        }
                    }

                    CallFlowStatus.Transfered -> {
                        // The icon and text start as the generic transfer values. A voicemail drop
                        // replaces both, and a known lastState replaces only the text. A null
                        // callFlowObject keeps the generic values.
                        icon = R.drawable.ic_call_flow_transfer
                        text = context.getString(R.string.call_log_details_call_log_transfer)
                        val callFlowObject = contact.callFlowObject
                        if (callFlowObject != null) {
                            // The exact value "voicemail-drop" selects the voicemail drop branch.
                            // A null transferValue takes the normal path.
                            if (callFlowObject.transferValue != "voicemail-drop") {
                                when (callFlowObject.lastState) {
                                    CallFlowObjectLastState.NoAnswerTransfered ->
                                        text = context.getString(R.string.call_log_details_call_log_no_answer_transfered)
                                    CallFlowObjectLastState.PermanentTransfered ->
                                        text = context.getString(R.string.call_log_details_call_log_permanent_transfered)
                                    else -> {}
                                }
                                // transferName is filled directly only for IVR targets. A User
                                // target yields null here while its name is loaded later, and
                                // Group, Number or a null type give no name. For User and Ivr,
                                // transferValue is parsed with toLong or toInt, which throw
                                // NumberFormatException on non-numeric text.
                                transferName = when (callFlowObject.transferType) {
                                    CallFlowObjectTransferType.User -> {
                                        callFlowObject.transferValue?.let { userId ->
                                            CallLogDetailsCallFlowViewModel.loadTeamMember(viewModel, 
                                                CallFlowStatus.Transfered,
                                                null,
                                                index,
                                                userId.toLong(),
                                            )
                                        }
                                        // The result of the let is dropped, so this branch always
                                        // yields null whether or not a lookup was started.
                                        null
                                    }
                                    CallFlowObjectTransferType.Group, CallFlowObjectTransferType.Number -> null
                                    CallFlowObjectTransferType.Ivr ->
                                        callFlowObject.transferValue?.let { ivrId ->
                                            CallLogDetailsCallFlowViewModel.findContactById(viewModel, ivrId.toInt())?.name?.formatted
                                        }
                                    null -> null
                                }
                            } else {
                                text = context.getString(R.string.voicemail_drop)
                                icon = R.drawable.ic_call_flow_voicemaildrop
                            }
                        }
                    }

                    CallFlowStatus.Whispered -> {
                        // Only the icon is set here, and the text stays null until the team member
                        // is loaded.
                        icon = R.drawable.ic_call_flow_whispered
                        contact.callFlowObject?.userId?.let { userId ->
                            CallLogDetailsCallFlowViewModel.loadTeamMember(viewModel, 
                                CallFlowStatus.Whispered,
                                null,
                                index,
                                userId.toLong(),
                            )
                        }
                    }

                    CallFlowStatus.Terminated -> {
                        icon = R.drawable.ic_call_flow_hangout
                        val callFlowObject = contact.callFlowObject
                        if (callFlowObject != null) {
                            // Caller and callee hang-ups get a local label with the same
                            // end-anchored bold split used for outgoing answers. A user hang-up
                            // starts a lookup. A null hangupBy leaves only the icon.
                            when (val hangupBy = callFlowObject.hangupBy) {
                                CallFlowObjectHangupBy.Callee, CallFlowObjectHangupBy.Caller -> {
                                    val party = context.getString(
                                        if (hangupBy == CallFlowObjectHangupBy.Callee) {
                                            R.string.call_log_details_call_log_callee
                                        } else {
                                            R.string.call_log_details_call_log_caller
                                        },
                                    )
                                    text = SpannableStringBuilder(
                                        context.getString(R.string.call_log_details_call_log_hanged_up, party),
                                    ).apply {
                                        viewModel.regularFont?.run {
                                            this@apply.setSpan(
                                                CustomTypeFaceSpan(this),
                                                0,
                                                this@apply.length - party.length,
                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                                            )
                                        }
                                        viewModel.boldFont?.run {
                                            this@apply.setSpan(
                                                CustomTypeFaceSpan(this),
                                                this@apply.length - party.length,
                                                this@apply.length,
                                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                                            )
                                        }
                                    }
                                }

                                CallFlowObjectHangupBy.User -> {
                                    // hangupByUser is an object, and its id is passed as is,
                                    // without the string parsing used in the other branches.
                                    callFlowObject.hangupByUser?.let { userId ->
                                        CallLogDetailsCallFlowViewModel.loadTeamMember(viewModel, 
                                            CallFlowStatus.Terminated,
                                            null,
                                            index,
                                            userId.id,
                                        )
                                    }
                                }

                                null -> {}
                            }
                        }
                    }

                    else -> {}
                }
                if (isDate) {
                    userContact.add(
                        CallFlow(
                            index,
                            icon,
                            displayName,
                            displayColor,
                            spannedText,
                            text,
                            duration,
                            transferName,
                        ),
                    )
                    // Advances only when a row is added, which keeps index equal to
                    // userContact.size.
                    index++
                }
            }
        // The flags mark both ends of the list. A single row gets both isFirst and isLast, and an
        // empty list gets neither.
        if (userContact.isNotEmpty()) {
            userContact[0].apply {
                isFirst = true
            }
            userContact.last().apply {
                isLast = true
            }
        }
        // A new list is built on every call, so rows from an earlier state are never reused.
        return userContact
    }
}
