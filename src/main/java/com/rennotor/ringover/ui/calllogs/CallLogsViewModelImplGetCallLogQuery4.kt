/*
 * Turns a page of call log responses into a CallLogsState and publishes it on filtersState.
 */
package com.rennotor.ringover.ui.calllogs

import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.ui.models.CallLogsFilters

internal class CallLogsViewModelImplGetCallLogQuery4(
  private val viewModel: CallLogsViewModelImpl,
  private val callLogsFilters: CallLogsFilters,
  private val offset: Int,
) : (Any?) -> Any {
  override fun invoke(p1: Any?): Any {
    val it = p1 as List<RingoverApiResponse.CallLogResponse>
    viewModel.filtersState.value = CallLogsState(
      (viewModel.meViewModel?.eventsLiveData?.value as RingoverApiResponse.UserResponse?)?.photoPath,
      callLogsFilters.count(),
      it,
      offset > 0,
      callLogsFilters.myLogs,
    )
    return Unit
  }
}
