/*
 * Turns combined CallTagsData into a fresh InCallNotesState, resolving the call's tag ids against
 * the full tag list and reading the tag and note permissions from meViewModel.
 */
package com.rennotor.ringover.ui.incall

import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.ui.components.TagItemViewObject

internal class GetCallInfoCombinedResultHandler(
    private val viewModel: InCallTagsViewModelImpl
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        result as CallTagsData
        cc.c_2.a.a("getCallInfo => completed")
        cc.c_2.a.a("getCallInfo => tagList: ${result.tagList}")
        cc.c_2.a.a("getCallInfo => callTagIdList: ${result.callTagIdList}")
        cc.c_2.a.a("getCallInfo => callNotes: ${result.callNotes}")

        // Each call tag id is matched to the first tag with that id, and the output keeps the
        // order of callTagIdList, while ids with no match, or a matching tag whose id is null, are
        // dropped.
        val callTagIdList = (result.callTagIdList as List<String>).mapNotNull { tagId ->
            (result.tagList as List<RingoverApiResponse.TagResponse>).firstOrNull { it.id == tagId }?.let {
                TagItemViewObject(
                    it.id ?: return@mapNotNull null,
                    it.name,
                    it.color,
                    true
                )
            }
        }

        // Without a current user response, both permission flags default to false.
        viewModel.callState.i(
            InCallNotesState(
                true,
                (viewModel.meViewModel.eventsLiveData.value as RingoverApiResponse.UserResponse?)?.permissions?.isTagsAllowed ?: false,
                result.tagList,
                result.callNotes,
                callTagIdList,
                (viewModel.meViewModel.eventsLiveData.value as RingoverApiResponse.UserResponse?)?.permissions?.isCallNote ?: false
            )
        )

        return Unit
    }
}
