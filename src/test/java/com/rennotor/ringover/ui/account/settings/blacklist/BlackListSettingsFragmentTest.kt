package com.rennotor.ringover.ui.account.settings.blacklist

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.rennotor.appcore.business.account.AccountInfoProvider
import com.rennotor.appcore.business.account.GetUserBlackListUseCase
import com.rennotor.appcore.business.account.RemoveNumberFromBlackListUseCase
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.RingoverApiService
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.StubServerRule
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.ringover.R
import com.rennotor.ringover.ui.account.SignedInUser
import com.rennotor.ringover.ui.account.startAccountKoin
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The blacklist settings screen against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class BlackListSettingsFragmentTest {
    @get:Rule
    val stubServer = StubServerRule()

    /** The signed-in French user. */
    private val me = SignedInUser(RingoverApiResponse.UserResponse(settings = RingoverApiResponse.UserSettingsResponse(cc = 33)), "33123456789")

    @Before
    fun start() {
        // A SIM country of fr lets a national number be read as a French one.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.telephony.TelephonyManager::class.java)).setSimCountryIso("fr")
        val api = ringoverApi(ServerUrls.api)
        startAccountKoin(me) {
            viewModel {
                BlacklistViewModel(get(), GetUserBlackListUseCase(api), AccountInfoProvider(api),
                    RemoveNumberFromBlackListUseCase(api), get())
            }
        }
    }

    @Test
    fun numberAddedToTheIncomingBlacklistIsListed() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = BlackListSettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val incoming = fragment.binding.blacklistIncomingViewLayout
        // Typed as a French national number with spaces. The listed form drops the spaces and the
        // leading 0 and adds +33, giving +33612345678.
        incoming.blockNumberInput.setText("06 12 34 56 78")
        incoming.addBlockButton.performClick()
        // Runs the add and the list update that it posts.
        shadowOf(Looper.getMainLooper()).idle()

        val list: RecyclerView = incoming.blacklistRecyclerView
        // Measured and laid out by hand at 1000 by 1000, so the list creates the row view that
        // getChildAt(0) returns.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("+33612345678", list.getChildAt(0).findViewById<TextView>(R.id.number).text.toString())
    }
}
