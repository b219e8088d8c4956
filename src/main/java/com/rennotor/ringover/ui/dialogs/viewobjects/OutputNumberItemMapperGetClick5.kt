/*
 * Wraps a nullable listener and an OutputNumber into a no-argument callback that passes the
 * number's id to the listener, or does nothing when the listener is null.
 */
package com.rennotor.ringover.ui.dialogs.viewobjects

import com.rennotor.ringover.business.OutputNumber

class OutputNumberItemMapperGetClick5(
    val listener: ((Long?) -> Unit)?,
    val out: OutputNumber
) : () -> Any? {
    override fun invoke(): Any? {
        listener?.invoke(out.id)
        return Unit
    }
}
