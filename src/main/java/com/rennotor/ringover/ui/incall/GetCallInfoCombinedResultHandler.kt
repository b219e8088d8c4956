package com.rennotor.ringover.ui.incall

import com.rennotor.ringover.ui.components.TagItemViewObject

/**
 * Builds a fresh notes state from the combined data, replacing any previous one.
 */
internal class GetCallInfoCombinedResultHandler(
    private val viewModel: InCallTagsViewModelImpl
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        result as CallTagsData
        cc.c_2.a.a("getCallInfo => completed")
        cc.c_2.a.a("getCallInfo => tagList: ${result.tagList}")
        cc.c_2.a.a("getCallInfo => callTagIdList: ${result.callTagIdList}")
        cc.c_2.a.a("getCallInfo => callNotes: ${result.callNotes}")

        // Same lookup as the single-source handler, but against the already filtered tagList, so
        // selected tags outside that list are not shown.
        val callTagIdList = result.callTagIdList.mapNotNull { tagId ->
            result.tagList.firstOrNull { it.id == tagId }?.let {
                TagItemViewObject(
                    id = it.id ?: return@mapNotNull null,
                    name = it.name,
                    color = it.color,
                    isSelected = true
                )
            }
        }

        viewModel.callState.i(
            InCallNotesState(
                isLoading = true,
                hasTags = viewModel.meViewModel.eventsLiveData.d()?.permissions?.isTagsAllowed ?: false,
                tagList = result.tagList,
                callNotes = result.callNotes,
                callTagList = callTagIdList,
                isUserCallNotesAllowed = viewModel.meViewModel.eventsLiveData.d()?.permissions?.isCallNote ?: false
            )
        )

        return Unit
    }
}
