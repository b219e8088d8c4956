/*
 * Observer of in-call UI events that acts only on DialerError, showing its message as a toast;
 * requireContext throws if the fragment is detached when the event arrives.
 */
package com.rennotor.ringover.ui.incall

import kotlin.jvm.internal.Lambda
import utils.ToastUtils

internal class InCallButtonsFragmentInitObservables4(private val fragment: InCallButtonsFragment) : Lambda<Unit>(1), (InCallUiEvent) -> Unit {

    override fun invoke(p1: InCallUiEvent) {
        if (p1 is DialerError) {
            ToastUtils.show(fragment.requireContext(), p1.message)
        } else if (p1 is CallDataEvent) {
        } else if (p1 is OnFinish) {
        } else if (p1 is OnAuthenticateFailed) {
        } else if (p1 is OnAuthenticateOk) {
        }
    }
}
