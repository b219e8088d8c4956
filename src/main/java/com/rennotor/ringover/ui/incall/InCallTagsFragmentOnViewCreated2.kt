/*
 * Click handler that ignores its argument and calls clickOnAddCallTags, the same action the tag
 * flow's add callback uses.
 */
package com.rennotor.ringover.ui.incall

import kotlin.jvm.internal.Lambda

internal class InCallTagsFragmentOnViewCreated2(
    private val owner: InCallTagsFragment
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(o: Any?) {
        owner.getViewModel().clickOnAddCallTags()
    }
}
