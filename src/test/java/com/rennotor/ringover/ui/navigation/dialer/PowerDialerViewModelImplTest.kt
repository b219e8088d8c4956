/*
 * Seeds a started campaign status in PersistenceManager and a selected call list in CacheHelper,
 * then calls PowerDialerViewModelImpl's pause, resume and stop in that order. After each call it
 * checks the persisted status or campaignStatusLiveData. Koin is started inside the test with the
 * application Context and stopped after it, so test runs do not share a container.
 */
package com.rennotor.ringover.ui.navigation.dialer

import android.app.Application
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.PersistenceManager
import com.rennotor.appcore.PowerDialerStatus
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The power dialer as the in-call screen drives it: pause, resume when its sheet closes, stop. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PowerDialerViewModelImplTest {

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun pauseResumeAndStopChangeTheCampaignStatusTheScreensRead() {
        val app: Application = RuntimeEnvironment.getApplication()
        startKoin { modules(module { single<android.content.Context> { app } }) }
        PersistenceManager.getInstance().setPowerDialerCampaignStatus(PowerDialerStatus.STARTED)
        CacheHelper.instance.persistObjectToPath("cl-1", "POWER_DIALER_CAMPAIGN_LIST_SELECTED")
        val viewModel = PowerDialerViewModelImpl()

        viewModel.onPauseCampaign()
        // Pausing is checked in persistence and resuming in the LiveData; both reflect the one
        // status the screens read.
        assertSame(PowerDialerStatus.PAUSED, PersistenceManager.getInstance().getPowerDialerCampaignStatus())
        viewModel.resumeCampaign()
        assertSame(PowerDialerStatus.STARTED, viewModel.campaignStatusLiveData.value)

        // With no call in progress, stopping forgets the campaign and its selected list.
        viewModel.onStopCampaign()
        // Stopping sets the status to null in both places and removes the cached list.
        assertNull(PersistenceManager.getInstance().getPowerDialerCampaignStatus())
        assertNull(viewModel.campaignStatusLiveData.value)
        assertNull(CacheHelper.instance.getObjectFromPath("POWER_DIALER_CAMPAIGN_LIST_SELECTED"))
    }
}
