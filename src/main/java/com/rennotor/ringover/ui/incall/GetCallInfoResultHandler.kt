/*
 * Refreshes notes and selected tags from a call-info response, resolving ids against the tagList
 * given at construction, and depends on an earlier InCallNotesState already being present.
 */
package com.rennotor.ringover.ui.incall

import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.ui.components.TagItemViewObject

internal class GetCallInfoResultHandler(
    private val viewModel: InCallTagsViewModelImpl,
    private val tagList: List<RingoverApiResponse.TagResponse>
) : (Any?) -> Any? {
    override fun invoke(r: Any?): Any? {
        r as RingoverApiResponse.CallInfoResponse
        cc.c_2.a.a("getCallInfo => getCallInfoUseCase completed: $r")

        // A null tagIdList gives no selected tags, and unmatched ids or tags with a null id are
        // skipped.
        val callTagIdList = r.tagIdList.orEmpty().mapNotNull { tagId ->
            tagList.firstOrNull { it.id == tagId }?.let {
                TagItemViewObject(
                    it.id ?: return@mapNotNull null,
                    it.name,
                    it.color,
                    true
                )
            }
        }

        viewModel.callState.i(
            // Keep state from others callbacks
            (viewModel.callState.d() as InCallNotesState?)?.let {
                InCallNotesState(
                    true,
                    (viewModel.meViewModel.eventsLiveData.value as RingoverApiResponse.UserResponse?)?.permissions?.isTagsAllowed ?: false,
                    it.tagList,
                    r.note,
                    callTagIdList,
                    (viewModel.meViewModel.eventsLiveData.value as RingoverApiResponse.UserResponse?)?.permissions?.isCallNote ?: false
                )
            }
        )

        return Unit
    }
}
