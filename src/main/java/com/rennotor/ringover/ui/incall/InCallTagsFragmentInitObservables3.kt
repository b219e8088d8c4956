/*
 * Observer that renders an InCallNotesState onto the tags and notes screen. Each visibility flag
 * is passed with its views to c_2.n, the tag flow is rebuilt from the state's tags, and saved
 * notes are copied into the notes field.
 */
package com.rennotor.ringover.ui.incall

import com.rennotor.ringover.ui.components.TagItemViewObject
import com.rennotor.ringover.ui.components.TagsFlow
import kotlin.jvm.internal.Lambda

internal class InCallTagsFragmentInitObservables3(
    private val owner: InCallTagsFragment
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(o: Any?) {
        val s = o as InCallNotesState

        android.view.c_2.n(owner.binding.addTag, s.isCanAddTag)
        // A null or empty tagList disables the button, even when isCanAddTag is true.
        owner.binding.addTag.isEnabled = s.tagList?.isNotEmpty() ?: false
        android.view.c_2.n(owner.binding.tagTitle, s.isCanAddTag)
        android.view.c_2.n(owner.binding.tagScroll, s.isCanAddTag)
        android.view.c_2.n(owner.binding.noteLayout, s.canAddNote)
        android.view.c_2.n(owner.binding.noteTitle, s.canAddNote)

        android.view.c_2.n(owner.binding.container, s.isNoteAndTagVisible)
        // The loader gets the negation of the container's flag, so the two always receive opposite
        // values.
        android.view.c_2.n(owner.binding.loader, s.isNoteAndTagVisible.not())

        val binding = owner.binding
        (binding.tagsFlow as TagsFlow).setup(binding.incallTagFlowContainer, s.callTags as List<TagItemViewObject>?, object : () -> Any? {
            // The tag flow's add callback triggers the same view model action as the add tag click
            // handler.
            override fun invoke(): Any? = owner.getViewModel().clickOnAddCallTags()
        })

        // A null callNotes leaves the field untouched, while a non-null value replaces whatever
        // the user has typed.
        s.callNotes?.also {
            owner.binding.edtNotes.setText(it)
        }
    }
}
