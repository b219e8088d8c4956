/*
 * Error callback for storing filters: casts the input to Throwable, logs it at error level and
 * posts a ShowMessageEvent with its message to the view model's loading value.
 */
package com.rennotor.ringover.ui.account.statistics

import com.rennotor.ringover.ui.account.settings.blacklist.ShowMessageEvent
import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal class StatisticsFiltersViewModelStoreFilters5(private val viewModel: StatisticsFiltersViewModelImpl) :
    Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(p0: Any?): Any {
        val throwable = p0 as Throwable
        Timber.e("getState => error: $throwable")
        viewModel.getLoading.value =
            ShowMessageEvent("Ringover error\ninitState => Failed: msg: ${throwable.message}")
        return Unit
    }
}
