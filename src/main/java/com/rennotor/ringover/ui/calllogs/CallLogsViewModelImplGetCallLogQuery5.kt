/*
 * On a failure in the combined call log query, logs the throwable and posts a ShowMessage carrying
 * its message to events.
 */
package com.rennotor.ringover.ui.calllogs

import app.logging.Loggers

internal class CallLogsViewModelImplGetCallLogQuery5(private val viewModel: CallLogsViewModelImpl) : (Any?) -> Any {
  override fun invoke(p1: Any?): Any {
    val it: Throwable = p1 as Throwable
    Loggers.multiLogger.error("getCallLog => combineLatest error: $it")
    viewModel.events.value = ShowMessage("Ringover error\ngetCallLog => Failed: msg: ${it.message}")
    return Unit
  }
}
