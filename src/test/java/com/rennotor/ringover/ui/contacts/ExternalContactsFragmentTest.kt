/*
 * Starts Koin for a signed-in user, binding the contacts list view model and an external contacts
 * view model that reads the stub server's contacts. The test hosts ExternalContactsFragment as a
 * contacts page, sets a search filter on the parent fragment's list view model, and checks that
 * the page lists the single matching contact.
 */
package com.rennotor.ringover.ui.contacts

import android.os.Looper
import android.widget.TextView
import com.rennotor.appcore.business.contacts.GetExternalContactsUseCase
import com.rennotor.appcore.business.contacts.GetTeamSocialServicesUseCase
import com.rennotor.appcore.network.RingoverApiContactService
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.StubServerRule
import com.rennotor.appcore.network.apiService
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.ringover.R
import com.rennotor.ringover.ui.account.SignedInUser
import com.rennotor.ringover.ui.account.startSignedInKoin
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The external contacts page of the contacts tab searches the stand-in server's address book. */
@RunWith(RobolectricTestRunner::class)
class ExternalContactsFragmentTest {
    /**
     * Runs the stub API server for each test.
     */
    @get:Rule
    val stubServer = StubServerRule()

    @Before
    fun start() {
        // The contact service and the API both target the stub server through ServerUrls.api.
        val contacts = apiService<RingoverApiContactService>(ServerUrls.api)
        startSignedInKoin(SignedInUser(RingoverApiResponse.UserResponse(id = 101), null)) {
            viewModel<ContactsListViewModel2> { ContactsViewModelImpl(get()) }
            viewModel<ExternalContactsViewModel> {
                ExternalContactsViewModelImpl(GetExternalContactsUseCase(contacts), GetTeamSocialServicesUseCase(ringoverApi(ServerUrls.api)))
            }
        }
    }

    @Test
    fun theSearchedContactIsListed() {
        // hostContactsPage places the page under a parent fragment, whose view model carries the
        // filter.
        val page = hostContactsPage(ExternalContactsFragment())

        // The filter is set on the parent's view model, not the page's, so the page has to follow
        // the parent to update.
        page.requireParentFragment().getViewModel<ContactsListViewModel2>().updateFilter("Cooper", true)
        // Drains the main looper so the search result reaches the list.
        shadowOf(Looper.getMainLooper()).idle()

        val list = page.binding.recyclerView
        // The list creates no rows until it is measured and laid out.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        assertEquals(1, list.adapter!!.itemCount)
        // The row title joins the name and the company with " @ ".
        assertEquals("Jane Cooper @ Acme", list.getChildAt(0).findViewById<TextView>(R.id.title_text).text.toString())
    }
}
