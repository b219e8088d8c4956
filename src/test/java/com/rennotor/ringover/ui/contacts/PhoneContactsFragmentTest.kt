/*
 * Starts Koin for a signed-in user with the two contacts view models and hosts the phone page. It
 * then checks that, lacking the contacts permission, the page shows its permission prompt and
 * keeps the list hidden. Koin is started before each test and stopped after it.
 */
package com.rennotor.ringover.ui.contacts

import android.view.View
import com.rennotor.appcore.business.dialer.GetPhoneContactsUseCase
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.ringover.ui.account.SignedInUser
import com.rennotor.ringover.ui.account.startSignedInKoin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The phone page of the contacts tab, without the contacts permission. */
@RunWith(RobolectricTestRunner::class)
class PhoneContactsFragmentTest {
    @Before
    fun start() {
        // The test never grants READ_CONTACTS, and Robolectric denies it by default, so the page
        // opens in its permission state.
        startSignedInKoin(SignedInUser(RingoverApiResponse.UserResponse(id = 101), null)) {
            viewModel<ContactsListViewModel2> { ContactsViewModelImpl(get()) }
            viewModel<ContactsViewModelBase> { PhoneContactsViewModelImpl(get(), GetPhoneContactsUseCase(get())) }
        }
    }

    @After
    fun stop() {
        // Koin keeps one global context, so it must be stopped here or the next test's start would
        // fail.
        stopKoin()
    }

    @Test
    fun thePhonePageAsksForThePermissionItLacks() {
        val page = hostContactsPage(PhoneContactsFragment())

        assertEquals(View.VISIBLE, page.binding.permission.visibility)
        assertEquals(View.GONE, page.binding.recyclerView.visibility)
    }
}
