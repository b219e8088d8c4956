package com.rennotor.ringover.ui.account.settings.workinghours

/** The time-slot sheet closes without changing the day. */
object CancelEvent : WorkingHoursState()
