/*
 * Observer callback that casts each emitted value to Boolean and passes it, with the fragment's
 * progress bar, to c_2.n.
 */
package com.rennotor.ringover.ui.calllogs

import android.view.c_2
import kotlin.jvm.internal.Lambda

internal class CallLogDetailsHistoryFragmentInitObservables1(private val fragment: CallLogDetailsHistoryFragment) :
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as Boolean).let {
            c_2.n(fragment.binding.progressBar, it)
        }
    }
}
