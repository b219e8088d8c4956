/*
 * Builds DialerFragmentViewModelImpl by hand from use cases whose Retrofit services point at
 * ServerUrls.api, which StubServerRule serves. It is linked to a NavigationViewModelImpl as its
 * parent. initState is given a signed-in user with cc 33 before any number is set. setCallNumber
 * updates the parent's dialer button at once, while getCallPrice answers later, so the test polls
 * callPriceLive while idling the main looper.
 */
package com.rennotor.ringover.ui.navigation.dialer

import android.app.Application
import android.os.Looper
import com.rennotor.appcore.business.contacts.ContactsDetailInteractor
import com.rennotor.appcore.business.contacts.GetTeamMembersUseCase
import com.rennotor.appcore.business.contacts.GetTeamSocialServicesUseCase
import com.rennotor.appcore.business.contacts.GetTeamStandardsUseCase
import com.rennotor.appcore.business.dialer.GetPhoneContactsUseCase
import com.rennotor.appcore.business.dialer.GetPriceForNumberUseCase
import com.rennotor.appcore.network.RingoverApiContactService
import com.rennotor.appcore.network.RingoverApiResponse.UserResponse
import com.rennotor.appcore.network.RingoverApiResponse.UserSettingsResponse
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.StubServerRule
import com.rennotor.appcore.network.apiService
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.ringover.R
import com.rennotor.ringover.ui.account.SignedInUser
import com.rennotor.ringover.ui.navigation.BottomNavigationItem
import com.rennotor.ringover.ui.navigation.NavigationViewModelImpl
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.rennotor.ringover.STATE_WAIT_MS

/** The dialer tab: a typed number goes to the call button and its price is asked of the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialerFragmentViewModelImplTest {

    @get:Rule
    val stubServer = StubServerRule(rxInPlace = false)

    @Test
    fun typedNumberIsHandedToTheCallButtonWithItsPrice() {
        val app = RuntimeEnvironment.getApplication()
        val api = ringoverApi(ServerUrls.api)
        val viewModel = DialerFragmentViewModelImpl(app, GetPriceForNumberUseCase(api), GetTeamMembersUseCase(api),
            ContactsDetailInteractor(apiService<RingoverApiContactService>(ServerUrls.api)), GetTeamSocialServicesUseCase(api),
            GetPhoneContactsUseCase(app), GetTeamStandardsUseCase(api))
        val navigation = NavigationViewModelImpl(app)
        // The parent must be set before setCallNumber, because the dialer-button assertion reads
        // the parent's LiveData.
        viewModel.setParentViewModel(navigation)
        viewModel.initState(SignedInUser(UserResponse(oNumber = "33100000001", settings = UserSettingsResponse(cc = 33)), "FR"), null, false)

        viewModel.setCallNumber("0612345678")
        viewModel.getCallPrice()

        // Checked before the wait, since the button update is synchronous, unlike the price.
        assertEquals(BottomNavigationItem(R.drawable.ic_call, true), navigation.dialerButton().value)
        val deadline = System.currentTimeMillis() + STATE_WAIT_MS
        // Polls for up to STATE_WAIT_MS in 20 ms steps, idling the main looper so that the posted
        // price result lands.
        while (viewModel.callPriceLive.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The seeded price of the longest prefix, 336 (French mobiles), in the ten-thousandths the dialer divides.
        assertEquals(500.0, (viewModel.callPriceLive.value as CallPrice).price!!, 0.0)
    }
}
