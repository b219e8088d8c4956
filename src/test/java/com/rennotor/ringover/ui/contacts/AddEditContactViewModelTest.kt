/*
 * Builds AddEditContactViewModel against the rule's server under a Koin graph that holds only the
 * application Context. One test saves a new shared contact, takes its id from the ContactIdEvent
 * and loads it into a second form, whose ErrorState event carries the saved names. The other
 * checks the request map built from the form.
 */
package com.rennotor.ringover.ui.contacts

import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.rennotor.appcore.business.contacts.AddExternalContactUseCase
import com.rennotor.appcore.business.contacts.DeleteExternalContactUseCase
import com.rennotor.appcore.business.contacts.GetExternalContactByIdUseCase
import com.rennotor.appcore.business.contacts.GetTeamSocialServicesUseCase
import com.rennotor.appcore.business.contacts.ModifyExternalContactUseCase
import com.rennotor.appcore.network.RingoverApiContactService
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.StubServerRule
import com.rennotor.appcore.network.apiService
import com.rennotor.appcore.network.ringoverApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.rennotor.ringover.STATE_WAIT_MS

/** The add/edit contact form of AddEditContactViewModel: saved to the stand-in server, then loaded back. */
@RunWith(RobolectricTestRunner::class)
class AddEditContactViewModelTest {
    @get:Rule
    val stubServer = StubServerRule()

    // The cache the form is loaded from first (CacheHelper) takes the application context from Koin.
    @Before
    fun startKoinGraph() {
        // Stops any graph an earlier test left running, since Koin refuses to start a second one.
        stopKoin()
        startKoin { modules(module { single<Context> { RuntimeEnvironment.getApplication() } }) }
    }

    private fun form(): AddEditContactViewModel {
        val contacts = apiService<RingoverApiContactService>(ServerUrls.api)
        return AddEditContactViewModel(RuntimeEnvironment.getApplication(), AddExternalContactUseCase(contacts),
            ModifyExternalContactUseCase(contacts), GetExternalContactByIdUseCase(contacts),
            GetTeamSocialServicesUseCase(ringoverApi(ServerUrls.api)), DeleteExternalContactUseCase(contacts))
    }

    /**
     * Polls eventState until it holds an instance of type or STATE_WAIT_MS passes, sleeping 50 ms
     * and advancing the main looper by 100 ms on each pass so delayed posts run too; the assertion
     * then shows the last event on failure.
     */
    private fun <T> awaitEvent(vm: AddEditContactViewModel, type: Class<T>): T {
        val end = System.currentTimeMillis() + STATE_WAIT_MS
        while (!type.isInstance(vm.eventState.value) && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue("event: ${vm.eventState.value}", type.isInstance(vm.eventState.value))
        return type.cast(vm.eventState.value)
    }

    @Test
    fun aSavedContactLoadsBackIntoTheForm() {
        val add = form()
        add.setContactFirstName("Ada")
        add.setContactLastName("Byron")
        // One click turns sharing on, which the loaded contactState must show.
        add.clickOnShareWithTeam()
        add.clickOnSave()
        val id = awaitEvent(add, ContactIdEvent::class.java).contactId

        val edit = form()
        edit.loadContact(id)
        // The event the load ends with is of type ErrorState and carries the contact's names.
        val loaded = awaitEvent(edit, ErrorState::class.java)
        assertEquals("Byron", loaded.lastName)
        assertEquals("Ada", loaded.firstName)
        assertTrue(edit.contactState.value!!.shared)
    }

    @Test
    fun theRequestSendsClearedFieldsAsEmptyAndWrapsOnlyAnAdd() {
        val vm = form()
        vm.setContactCompany("Analytical")
        vm.setContactFirstName("")
        // false gives the flat map: a cleared first name is sent as an empty string and sharing as
        // false.
        val flat = vm.setToRequestMap(false)
        assertEquals("", flat["firstname"])
        assertEquals("Analytical", flat["company"])
        assertEquals(false, flat["is_shared"])
        // true wraps that same flat map, alone, in a list under contacts.
        assertEquals(listOf(flat), vm.setToRequestMap(true)["contacts"])
    }
}
