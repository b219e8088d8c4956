/*
 * Click handler that invokes the fragment's args callback, and does nothing when args is null.
 */
package com.rennotor.ringover.ui.incall

import kotlin.jvm.internal.Lambda

internal class InCallTagsFragmentOnViewCreated3(
    private val owner: InCallTagsFragment
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(o: Any?) {
        owner.args?.invoke()
    }
}
