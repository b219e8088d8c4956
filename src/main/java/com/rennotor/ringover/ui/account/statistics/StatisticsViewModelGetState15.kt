/*
 * Error handler for the combined statistics request: casts its input to Throwable, logs it, and
 * posts an ErrorState with its message to eventLiveData.
 */
package com.rennotor.ringover.ui.account.statistics

import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal class StatisticsViewModelGetState15(private val viewModel: StatisticsViewModelImpl) : Lambda<Any>(1),
    (Any?) -> Any {
    override fun invoke(p0: Any?): Any {
        val throwable = p0 as Throwable
        Timber.e("getState => error: $throwable")
        viewModel.eventLiveData.value = ErrorState("Ringover error\ngetState => Failed: msg: ${throwable.message}")
        return Unit
    }
}
