/*
 * Waits 300 milliseconds, then sets messages to false; it must run inside a coroutine.
 */
package com.rennotor.ringover.ui.calllogs

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.delay

internal suspend fun CallLogsFiltersViewModelImpl.storeFiltersDelay() {
    delay(300)
    (messages as MutableLiveData<Boolean>).value = false
}
