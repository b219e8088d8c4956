/*
 * Success callback for loading a contact's call logs. It caches the raw list under a key per
 * contact, then keeps only the calls answered by the current user. Each kept call becomes a
 * CallLogItemState with tags, an optional note, a formatted date, a colour and a click action.
 * These states replace the view model's allCallLogs and are published unfiltered through
 * filterLiveData.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.R
import com.rennotor.ringover.ui.components.TagItemViewObject
import com.rennotor.ringover.ui.utils.DateUtils

class CallLogsLoadedHandler(
    private val viewModel: ContactDetailsCallLogViewModelImpl,
    private val me: RingoverApiResponse.UserResponse,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // The result must be this list, because the unchecked cast accepts nothing else.
        val callLogs = result as List<RingoverApiResponse.CallLogResponse>
        cc.c_2.a.a("getCallLogQueryUseCase => completed: $callLogs")
        // The key embeds contactId through a string template, so a null id yields a key ending in
        // "null".
        CacheHelper.instance.persistObjectToPath(
            callLogs,
            "CONTACTS_DETAILS_CALL_LOGS_${viewModel.contactId}"
        )
        // Only the calls answered by the current user are shown
        val callLogsStates = callLogs
            .filter { it.answeredBy?.id == me.id }
            .map { callLog ->
                val tagsView = arrayListOf<TagItemViewObject>()
                callLog.tags?.tagList?.forEach {
                    // Tags without an id are skipped rather than shown.
                    val tagId = it.id ?: return@forEach
                    tagsView.add(
                        TagItemViewObject(
                            tagId,
                            it.name,
                            it.color,
                            true
                        )
                    )
                }
                // Notes are kept only when isCallNote is true. Null permissions or a null flag
                // hide them.
                val notes = if (me.permissions?.isCallNote == true) callLog.notes else null
                val dateFormat = viewModel.context.getString(R.string.format_date_contact_call_log)
                with(callLog) {
                    CallLogItemState(
                        id,
                        isVoicemailDrop,
                        status,
                        direction,
                        createdOn?.let {
                            DateUtils.formatDate(
                                it,
                                dateFormat,
                                false
                            )
                        },
                        duration,
                        notes,
                        tagsView,
                        standard,
                        standardColor?.let { "#$it" },
                        CallLogClickAction(viewModel, callLog)
                    )
                }
            }

        // The old list is cleared first, so repeated loads never duplicate rows.
        with(viewModel.allCallLogs) {
            clear()
            addAll(callLogsStates)
        }
        // Each load resets the visible filter to All over the full set.
        viewModel.filterLiveData.i(
            ContactsState(callLogsStates, ContactDetailsCallLogViewModelInterface.FilterView.All)
        )
    }
}
