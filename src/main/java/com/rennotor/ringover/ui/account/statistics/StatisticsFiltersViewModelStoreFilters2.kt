/*
 * One-argument callback that ignores its input and sets the view model's navigation value to true.
 */
package com.rennotor.ringover.ui.account.statistics

import kotlin.jvm.internal.Lambda

internal class StatisticsFiltersViewModelStoreFilters2(private val viewModel: StatisticsFiltersViewModelImpl) :
    Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(p0: Any?): Any {
        viewModel.getNavigation.value = true
        return Unit
    }
}
