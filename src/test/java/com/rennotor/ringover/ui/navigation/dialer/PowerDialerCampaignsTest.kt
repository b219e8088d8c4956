/*
 * Loads power-dialer campaigns from the server run by StubServerRule and walks one of them through
 * selection. Koin is started holding only the application Context.
 * PowerDialerCampaignViewModelImpl is linked to a PowerDialerViewModel through selectContact, then
 * polled until its errorState carries the item list. Clicking an item makes the sheet emit a
 * CampaignCallListUuIdEvent. Calling setSubtitle with that uuid writes the started status to
 * PersistenceManager and the chosen call list to CacheHelper.
 */
package com.rennotor.ringover.ui.navigation.dialer

import android.app.Application
import android.os.Looper
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.PersistenceManager
import com.rennotor.appcore.PowerDialerStatus
import com.rennotor.appcore.business.call.GetPowerDialerCampaignsUseCase
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.StubServerRule
import com.rennotor.appcore.network.ringoverApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.rennotor.ringover.STATE_WAIT_MS

/** The power dialer sheet: the user's campaigns load from the server with their progress; picking one starts it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PowerDialerCampaignsTest {

    @get:Rule
    val stubServer = StubServerRule(rxInPlace = false)
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun campaignsLoadWithTheirProgressAndPickingOneStartsIt() {
        startKoin { modules(module { single<android.content.Context> { app } }) }
        val sheet = PowerDialerViewModel(app)
        val campaigns = PowerDialerCampaignViewModelImpl(app, GetPowerDialerCampaignsUseCase(ringoverApi(ServerUrls.api)))
        // Links the campaign list to the sheet; the click below reaches sheet only through this
        // link.
        campaigns.selectContact(sheet)

        val deadline = System.currentTimeMillis() + STATE_WAIT_MS
        // errorState stays null until the load finishes; the loop waits up to STATE_WAIT_MS for
        // it.
        while (campaigns.errorState.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The seeded campaign has two numbers, none called yet; the loading flag is down again.
        val item = (campaigns.errorState.value as List<*>).single() as CampaignItemState
        assertEquals("Renewals", item.campaignName)
        // Progress reads called over total: 0 of 2 numbers, which gives 0%.
        assertEquals("0/2", item.campaignProgress)
        assertEquals("0%", item.campaignProgressPercent)
        assertEquals(false, campaigns.contactsState.value)

        // A click hands the campaign to the sheet, which opens its call list; confirming it there
        // selects the cached campaign and marks the power dialer started.
        item.onClickItem!!.invoke()
        assertEquals("cl-1", (sheet.titleLiveData.value as CampaignCallListUuIdEvent).campaignCallListUuId)
        // Passing the same uuid that the event carried confirms that campaign.
        sheet.setSubtitle("cl-1")
        assertSame(DialerStateCampaignSelected.INSTANCE, sheet.titleLiveData.value)
        assertSame(PowerDialerStatus.STARTED, PersistenceManager.getInstance().getPowerDialerCampaignStatus())
        // The chosen call list is cached under this path, the same key that
        // PowerDialerViewModelImplTest seeds and expects to be cleared.
        assertEquals("cl-1", (CacheHelper.instance.getObjectFromPath("POWER_DIALER_CAMPAIGN_LIST_SELECTED")
            as com.rennotor.appcore.network.RingoverApiResponse.PowerDialerCampaignCallListResponse).campaignCallListUuId)
    }
}
