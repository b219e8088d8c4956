/*
 * Copies the call of a RingoverCallState into the view model's callStatus; null and every other
 * state type are ignored.
 */
package com.rennotor.ringover.ui.incall.components

import com.rennotor.ringover.business.CallState
import com.rennotor.ringover.business.RingoverCallState

internal class UpdateCallStatusLambda(private val vm: InCallHeaderSource) : (CallState?) -> Unit {
    override fun invoke(p1: CallState?) {
        if (p1 is RingoverCallState) {
            (vm as InCallHeaderViewModel).callStatus.value = p1.ringoverCall
        }
    }
}
