package com.rennotor.ringover.ui.incall

import kotlin.jvm.internal.Lambda

internal class InCallTagsFragmentInitObservables3(
    private val owner: InCallTagsFragment
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(o: Any?) {
        val s = o as InCallNotesState

        owner.binding.addTag.visibleOrGone(s.isCanAddTag)
        // The add-tag button stays disabled while tagList is null or empty, even when isCanAddTag
        // shows it.
        owner.binding.addTag.isEnabled = s.tagList?.isNotEmpty() ?: false
        owner.binding.tagTitle.visibleOrGone(s.isCanAddTag)
        owner.binding.tagScroll.visibleOrGone(s.isCanAddTag)
        owner.binding.noteLayout.visibleOrGone(s.canAddNote)
        owner.binding.noteTitle.visibleOrGone(s.canAddNote)

        // Container and loader are driven by the same flag inverted, so exactly one of them is
        // visible at a time.
        owner.binding.container.visibleOrGone(s.isNoteAndTagVisible)
        owner.binding.loader.visibleOrGone(s.isNoteAndTagVisible.not())

        val binding = owner.binding
        binding.tagsFlow.setup(binding.incallTagFlowContainer, s.callTags) {
            owner.viewModel.clearSearch()
        }

        // A null callNotes leaves the current search text untouched rather than clearing it.
        s.callNotes?.also {
            owner.binding.searchInput.setText(it)
        }
    }
}
