/*
 * Supplier that returns the fragment's items list as it stands when invoked.
 */
package com.rennotor.ringover.ui.calllogs

import kotlin.jvm.internal.Lambda

internal class CallLogDetailsHistoryFragmentOnViewCreated11(
    private val fragment: CallLogDetailsHistoryFragment
) :
    Lambda<Any?>(0), () -> Any? {
    override fun invoke()= fragment.items
}
