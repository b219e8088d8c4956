package com.rennotor.ringover.ui.dialogs.viewobjects

import com.rennotor.ringover.business.OutputNumber

/**
 * Forwards out.id to listener when invoked; a null listener makes this a no-op.
 */
class OutputNumberItemMapperGetClick4(
    val listener: ((Long?) -> Unit)?,
    val out: OutputNumber
) : Function0<Unit> {
    override fun invoke() {
        listener?.invoke(out.id)
    }
}
