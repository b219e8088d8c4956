/*
 * Drives the add/edit contact screen's inputs and checks ContactsTextWatcher's effects on the
 * form. The Koin graph is rebuilt before each test with the add/edit view model on a
 * StubServerRule-backed client. Setting text on the fields runs the watchers synchronously, so the
 * error, the content flags and the save button can be checked straight after each edit.
 */
package com.rennotor.ringover.ui.contacts

import android.widget.Button
import android.widget.EditText
import com.rennotor.appcore.business.contacts.AddExternalContactUseCase
import com.rennotor.appcore.business.contacts.GetExternalContactByIdUseCase
import com.rennotor.appcore.business.contacts.ModifyExternalContactUseCase
import com.rennotor.appcore.network.RingoverApiContactService
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.StubServerRule
import com.rennotor.appcore.network.apiService
import com.rennotor.ringover.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The add/edit screen's fields go through ContactsTextWatcher: errors cleared, save enabled once filled. */
@RunWith(RobolectricTestRunner::class)
class NewAddEditContactActivityTest {
    @get:Rule
    val stubServer = StubServerRule()

    @Before
    fun startKoinGraph() {
        val contacts = apiService<RingoverApiContactService>(ServerUrls.api)
        // stopKoin first, because startKoin fails if a graph is still running from another test.
        stopKoin()
        startKoin {
            modules(module {
                // No androidContext is set, so this view model must not need the application from
                // Koin.
                viewModel {
                    NewAddEditContactViewModelImpl(AddExternalContactUseCase(contacts),
                        ModifyExternalContactUseCase(contacts), GetExternalContactByIdUseCase(contacts))
                }
            })
        }
    }

    @Test
    fun typingANameAndANumberClearsTheErrorAndEnablesSave() {
        val activity = Robolectric.buildActivity(NewAddEditContactActivity::class.java).setup().get()
        val save = activity.findViewById<Button>(R.id.contact_save)
        // A preset error on the first-name field, which typing should clear.
        activity.binding!!.firstNameLayout.error = "required"

        // The padded name still counts as content, clears the error and sets hasContentLiveData.
        activity.findViewById<EditText>(R.id.contact_first_name).setText("  Ada ")
        assertNull(activity.binding!!.firstNameLayout.error)
        assertTrue(activity.hasContentLiveData.value!!)
        // A name alone does not enable save.
        assertFalse(save.isEnabled)

        // Adding a number and a company fills the form, which enables save and sets
        // isInputFilledLiveData.
        activity.findViewById<EditText>(R.id.contact_number).setText("+33600000099")
        activity.findViewById<EditText>(R.id.contact_company).setText("Analytical")
        assertTrue(save.isEnabled)
        assertEquals(true, activity.isInputFilledLiveData.value)
    }
}
