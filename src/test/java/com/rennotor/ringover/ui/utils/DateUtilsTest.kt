/*
 * Checks DateUtils's two duration formats with plain JUnit, after starting an empty Koin container
 * that is stopped after each test.
 */
package com.rennotor.ringover.ui.utils

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/** The call durations the call logs show: clock form (seconds) and the spelled form (millis). */
class DateUtilsTest {
    @Before
    fun startContainer() {
        // DateUtils resolves its lazy Context and MeViewModel from the started Koin container.
        startKoin { }
    }

    @After
    fun stopContainer() {
        stopKoin()
    }

    @Test
    fun formatsDurations() {
        assertEquals("00:00", DateUtils.formatDurationClock(0))
        // 150 s is 2 min 30 s. Hours appear only from 3600 s up: 3725 s gives 1 h 2 min 5 s.
        assertEquals("02:30", DateUtils.formatDurationClock(150))
        assertEquals("01:02:05", DateUtils.formatDurationClock(3725))
        assertEquals("0s", DateUtils.formatDurationHms(0))
        // Under a minute the spelled form has no leading zero; from a minute up, each unit is two
        // digits.
        assertEquals("59s", DateUtils.formatDurationHms(59000))
        assertEquals("01m 00s", DateUtils.formatDurationHms(60000))
        assertEquals("01h 02m 05s", DateUtils.formatDurationHms(3725000))
    }
}
