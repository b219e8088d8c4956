/*
 * Handles a finished team member lookup: it gets a ContactResponse, logs it, and changes one row
 * of the view model's call flow event list in place. The row is picked by position. The status and
 * object context captured when the callback was built decide what changes on that row: a styled
 * title, the avatar, or the transfer description. After the edit, the same list instance is
 * assigned back to the events LiveData so observers are notified. If the events value is null,
 * nothing happens.
 */
package com.rennotor.ringover.ui.calllogs

import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.lifecycle.MutableLiveData
import com.rennotor.appcore.network.RingoverApiResponse.CallFlowObjectResponse.CallFlowObjectContext
import com.rennotor.appcore.network.RingoverApiResponse.CallFlowResponse.CallFlowStatus
import com.rennotor.appcore.network.RingoverApiResponse.ContactResponse
import com.rennotor.ringover.AppUtils
import com.rennotor.ringover.R
import androidx.core.text.parseAsHtml as fromHtmlCompat
import com.rennotor.ringover.ui.utils.CustomTypeFaceSpan
import kotlin.jvm.internal.Lambda
import app.logging.Loggers

/**
 * Each instance is bound to one row and to the status and context its lookup was started for, so a
 * callback can only ever change that one row.
 */
internal class GetTeamMemberLambda3(
    private val viewModel: CallLogDetailsCallFlowViewModel,
    private val position: Int,
    private val status: CallFlowStatus,
    private val objectContext: CallFlowObjectContext?,
) : Lambda<Any?>(1),
    (Any?) -> Any? {
    /**
     * Takes Any? to fit the (Any?) -> Any? function type. The cast to the non-null ContactResponse
     * throws ClassCastException for any other value, including null.
     */
    override fun invoke(p1: Any?): Any {
        val it = p1 as ContactResponse
        Loggers.multiLogger.debug(AppUtils.concatContactResponse("getTeamMember => getTeamMemberUseCase completed: ", it))

        (viewModel.getEvents().value as List<CallFlow>?)?.let { list ->
            val item = list[position]
            // The row object in the list is changed directly, with no copy. The list held by the
            // LiveData is therefore already changed before it is assigned back below. position
            // must be a valid index, or list[position] throws.
            item.apply {
                when (status) {
                    // For Ringing, a title is built only when the context is incoming, but the
                    // avatar is replaced in every case.
                    CallFlowStatus.Ringing -> {
                        if (objectContext == CallFlowObjectContext.In) {
                            // formattedCompany may be null. In that case null is passed as the
                            // format argument, and its length counts as 0 in the span offsets
                            // below, so the regular span then covers the whole text.
                            title =
                                        viewModel.context.getString(
                                            R.string.call_log_details_call_log_called,
                                            it.name?.formattedCompany,
                                        ).fromHtmlCompat().run {
                                            // The regular font covers the leading text and the
                                            // bold font covers the trailing name, with both
                                            // offsets counted back from the end of the parsed
                                            // text. For example, "Called Alice" (12 chars) with
                                            // the name "Alice" (5) gives regular 0..7 and bold
                                            // 7..12. The split assumes the name ends the text.
                                            SpannableStringBuilder(this).apply {
                                                // Each span is applied only when its font is loaded,
                                                // so a null regularFont or boldFont leaves that part
                                                // of the title unstyled.
                                                viewModel.regularFont?.run {
                                                    this@apply.setSpan(
                                                        CustomTypeFaceSpan(this),
                                                        0,
                                                        this@apply.length - (it.name?.formattedCompany?.length ?: 0),
                                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                                                    )
                                                }
                                                viewModel.boldFont?.run {
                                                    this@apply.setSpan(
                                                        CustomTypeFaceSpan(this),
                                                        (this@apply.length - (it.name?.formattedCompany?.length ?: 0)),
                                                        this@apply.length,
                                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                                                    )
                                                }
                                            }
                                        }
                        }

                        avatar = it.profilePicture
                    }

                    // Answered uses the same end-anchored split with the picked-up string, and it
                    // also replaces the avatar.
                    CallFlowStatus.Answered -> {
                        title =
                                    viewModel.context.getString(
                                        R.string.call_log_details_call_log_picked_up,
                                        it.name?.formattedCompany,
                                    ).fromHtmlCompat().run {
                                        SpannableStringBuilder(this).apply {
                                            viewModel.regularFont?.run {
                                                this@apply.setSpan(
                                                    CustomTypeFaceSpan(this),
                                                    0,
                                                    this@apply.length - (it.name?.formattedCompany?.length ?: 0),
                                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                                                )
                                            }
                                            viewModel.boldFont?.run {
                                                this@apply.setSpan(
                                                    CustomTypeFaceSpan(this),
                                                    (this@apply.length - (it.name?.formattedCompany?.length ?: 0)),
                                                    this@apply.length,
                                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                                                )
                                            }
                                        }
                                    }
                        avatar = it.profilePicture
                    }

                    // Whispered reverses the split because the name is assumed to lead the text.
                    // Bold covers 0 up to the name length and regular covers the rest. For
                    // example, "Bob whispered" (13) with "Bob" (3) gives bold 0..3 and regular
                    // 3..13. The avatar is left unchanged.
                    CallFlowStatus.Whispered -> {
                        title =
                                    viewModel.context.getString(
                                        R.string.call_log_details_call_log_whispered,
                                        it.name?.formattedCompany,
                                    ).fromHtmlCompat().run {
                                        SpannableStringBuilder(this).apply {
                                            viewModel.boldFont?.run {
                                                this@apply.setSpan(
                                                    CustomTypeFaceSpan(this),
                                                    0,
                                                    it.name?.formattedCompany?.length ?: 0,
                                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                                                )
                                            }
                                            viewModel.regularFont?.run {
                                                this@apply.setSpan(
                                                    CustomTypeFaceSpan(this),
                                                    it.name?.formattedCompany?.length ?: 0,
                                                    this@apply.length,
                                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                                                )
                                            }
                                        }
                                    }
                    }

                    // A transfer only stores the plain formatted name, with no title and no font
                    // spans.
                    CallFlowStatus.Transfered -> {
                        transferDescText = it.name?.formattedCompany
                    }

                    // Terminated builds the hang-up title with the end-anchored split and, unlike
                    // Ringing and Answered, does not touch the avatar.
                    CallFlowStatus.Terminated -> {
                        title =
                                    viewModel.context.getString(
                                        R.string.call_log_details_call_log_hanged_up,
                                        it.name?.formattedCompany,
                                    ).fromHtmlCompat().run {
                                        SpannableStringBuilder(this).apply {
                                            viewModel.regularFont?.run {
                                                this@apply.setSpan(
                                                    CustomTypeFaceSpan(this),
                                                    0,
                                                    this@apply.length - (it.name?.formattedCompany?.length ?: 0),
                                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                                                )
                                            }
                                            viewModel.boldFont?.run {
                                                this@apply.setSpan(
                                                    CustomTypeFaceSpan(this),
                                                    (this@apply.length - (it.name?.formattedCompany?.length ?: 0)),
                                                    this@apply.length,
                                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                                                )
                                            }
                                        }
                                    }
                    }
                    else -> {

                    }
                }
            }
            (viewModel.getEvents() as MutableLiveData<List<CallFlow>>).value = list
        }
        // Unit fills the Any return type of the function interface and carries no data. Any status
        // not listed above still falls through to the reassignment, so observers are notified with
        // the list unchanged.
        return Unit
    }
}
