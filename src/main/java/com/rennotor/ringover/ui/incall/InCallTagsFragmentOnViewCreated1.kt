/*
 * Save handler that submits the notes text only when it is not blank, so empty or whitespace-only
 * text is never sent. The save button is passed to c_2.i in both cases.
 */
package com.rennotor.ringover.ui.incall

import kotlin.jvm.internal.Lambda

internal class InCallTagsFragmentOnViewCreated1(
    private val owner: InCallTagsFragment
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(o: Any?) {
        val string = owner.binding.edtNotes.text.toString()
        if (string.isNotBlank()) {
            owner.getViewModel().clickOnAddCallNotes(string)
        }
        android.view.c_2.i(owner.binding.save)
    }
}
