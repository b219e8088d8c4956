/*
 * Observer for a Boolean stream that passes each value, together with the update progress bar's
 * root view, to c_2.n.
 */
package com.rennotor.ringover.ui.incall

import kotlin.jvm.internal.Lambda

internal class InCallTagsFragmentInitObservables2(
    private val owner: InCallTagsFragment
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(o: Any?) {
        val show = o as Boolean
        android.view.c_2.n(owner.binding.updateProgressBar.root, show)
    }
}
