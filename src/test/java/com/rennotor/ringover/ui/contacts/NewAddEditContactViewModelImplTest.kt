/*
 * Round-trips a contact through the add/edit view model and the server behind a StubServerRule.
 * Three separate form instances share one client: one adds the contact, one loads and edits it,
 * and one reads it back. Only the server carries data between them. The test reads savedState and
 * contactState right after each call, so the use cases must finish before those calls return.
 */
package com.rennotor.ringover.ui.contacts

import com.rennotor.appcore.business.contacts.AddExternalContactUseCase
import com.rennotor.appcore.business.contacts.GetExternalContactByIdUseCase
import com.rennotor.appcore.business.contacts.ModifyExternalContactUseCase
import com.rennotor.appcore.network.RingoverApiContactService
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.StubServerRule
import com.rennotor.appcore.network.apiService
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The add/edit contact form posts to the stand-in server and reads the contact back. */
@RunWith(RobolectricTestRunner::class)
class NewAddEditContactViewModelImplTest {
    @get:Rule
    val stubServer = StubServerRule()
    private lateinit var contacts: RingoverApiContactService

    @Before
    fun start() {
        // The client is built in @Before, once the rule has started the server.
        contacts = apiService<RingoverApiContactService>(ServerUrls.api)
    }


    /**
     * A new view model per step, so nothing is remembered in memory between steps.
     */
    private fun form() = NewAddEditContactViewModelImpl(
        AddExternalContactUseCase(contacts), ModifyExternalContactUseCase(contacts), GetExternalContactByIdUseCase(contacts)
    )

    @Test
    fun anAddedContactIsReadBackAndCanBeEdited() {
        val add = form()
        add.setFirstName("Ada")
        add.setLastName("Byron")
        add.setNumber("+33600000099")
        add.onButtonClicked()
        // After a successful add, savedState holds the new contact's id.
        val id = add.savedState.value!!

        val edit = form()
        // loadContact fills contactState from the server, so the edit starts from the saved
        // values.
        edit.loadContact(id)
        assertEquals("Byron", edit.contactState.value!!.lastName)
        edit.setCompany("Analytical")
        edit.onButtonClicked()
        // Saving an edit reports the same id in savedState; no new contact is made.
        assertEquals(id, edit.savedState.value)

        val read = form()
        read.loadContact(id)
        assertEquals("Analytical", read.contactState.value!!.company)
        // The company change persisted and the number was kept, stored in E.164 form.
        assertEquals("+33600000099", read.contactState.value!!.phoneNumbers.single().format!!.e164)
    }

}
