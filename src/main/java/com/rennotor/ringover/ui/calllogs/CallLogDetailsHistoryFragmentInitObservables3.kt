/*
 * Observer callback that casts each emitted value to ErrorMessage and shows its message as a toast
 * in the fragment's context.
 */
package com.rennotor.ringover.ui.calllogs

import com.rennotor.ringover.MainApplication
import utils.ToastUtils
import kotlin.jvm.internal.Lambda

internal class CallLogDetailsHistoryFragmentInitObservables3(private val fragment: CallLogDetailsHistoryFragment) :
    Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as ErrorMessage).let {
            MainApplication.currentActivity
            // requireContext throws if the fragment is detached when the error arrives.
            ToastUtils.toast(fragment.requireContext(), it.message)
        }
    }
}
