package com.rennotor.ringover.ui.account.settings.workinghours

/** The time-slot sheet could not apply the slot; message is shown to the user. */
class ErrorMessageEvent(val message: String) : WorkingHoursState()
