/*
 * Reacts to any UseCaseResult by setting the view model's loadingState to true, whatever the
 * result contains.
 */
package com.rennotor.ringover.ui.calllogs

import usecase.UseCaseResult

internal class CallLogsViewModelImplGetCallLogQuery2(private val viewModel: CallLogsViewModelImpl) : (Any?) -> Any {
  override fun invoke(p1: Any?): Any {
    val it: UseCaseResult = p1 as UseCaseResult
    viewModel.loadingState.value = true
    return Unit
  }
}
