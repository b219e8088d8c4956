/*
 * One-argument callback that ignores its input and sets the filters LiveData value to true.
 */
package com.rennotor.ringover.ui.account.statistics

import kotlin.jvm.internal.Lambda

internal class StatisticsViewModelGetState12(private val viewModel: StatisticsViewModelImpl) : Lambda<Any>(1),
    (Any?) -> Any {
    override fun invoke(p0: Any?): Any {
        viewModel.filtersLiveData.value = true
        return Unit
    }
}
