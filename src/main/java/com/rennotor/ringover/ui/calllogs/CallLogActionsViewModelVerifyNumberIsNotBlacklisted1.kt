/*
 * Stateless consumer of a UseCaseResult that ignores its input; being an object, one instance is
 * shared by every caller.
 */
package com.rennotor.ringover.ui.calllogs

import kotlin.jvm.internal.Lambda
import usecase.UseCaseResult

internal object CallLogActionsViewModelVerifyNumberIsNotBlacklisted1 : Lambda<Unit>(1), (UseCaseResult) -> Unit {
    override fun invoke(p1: UseCaseResult) {
        // Intentionally does nothing.
    }
}
