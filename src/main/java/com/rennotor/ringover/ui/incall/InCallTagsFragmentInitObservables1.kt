/*
 * Observer for call state changes that asks the fragment's view model to update its state only for
 * a RingoverCallState. Null and any other CallState are ignored.
 */
package com.rennotor.ringover.ui.incall

import com.rennotor.ringover.business.RingoverCallState
import com.rennotor.ringover.business.CallState
import kotlin.jvm.internal.Lambda

internal class InCallTagsFragmentInitObservables1(
    private val owner: InCallTagsFragment
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(o: Any?) {
        // A non-null value that is not a CallState makes this cast throw ClassCastException.
        val callState = o as CallState?
        when (callState) {
            is RingoverCallState -> {
                owner.getViewModel().updateState()
            }
        }
    }
}
