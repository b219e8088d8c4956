/*
 * Tests of ContactDetailsActivity against the stub server. start boots the server and replaces the
 * Rx io and main-thread schedulers with trampoline, so requests finish inside setup and clicks. It
 * then builds the contact service and API, and starts Koin with the signed-in user and the view
 * models of the screen and its tabs. open launches the activity with a contact id and type in its
 * extras and drains the main looper. The tests cover team mates and external contacts, deleting,
 * hiding the edit button, reloading after an edit elsewhere, rebuilding the call log tab after
 * recreation, and the message button. stop undoes all of this after each test.
 */
package com.rennotor.ringover.ui.contacts

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.rennotor.appcore.CacheHelper
import com.rennotor.appcore.PersistenceManager
import com.rennotor.appcore.business.auth.OAuthFromPersistentUseCase
import com.rennotor.appcore.business.calllogs.GetCallLogQueryUseCase
import com.rennotor.appcore.business.contacts.DeleteExternalContactUseCase
import com.rennotor.appcore.business.contacts.GetExternalContactByIdUseCase
import com.rennotor.appcore.business.contacts.GetTeamMemberByIdUseCase
import com.rennotor.appcore.business.contacts.GetTeamSocialServicesUseCase
import com.rennotor.appcore.business.conversations.CreateConversationUseCase
import com.rennotor.appcore.business.dialer.GetPhoneContactsUseCase
import com.rennotor.appcore.business.me.GetMeEmailAccountsUseCase
import com.rennotor.appcore.business.me.GetMeUseCase
import com.rennotor.appcore.network.RingoverApiContactService
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.apiService
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.business.OutputNumber
import com.rennotor.ringover.ui.account.SignedInUser
import com.rennotor.ringover.ui.conversations.ConversationMessagesActivity
import com.rennotor.stub.server.StubServer
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The contact details screen loads a team mate or an external contact from the stand-in server, and its tabs load that contact again once the system rebuilds them. */
@RunWith(RobolectricTestRunner::class)
class ContactDetailsActivityTest {
    private lateinit var server: StubServer
    /**
     * Shared with the tests so they can read and edit contacts on the server directly, apart from
     * the screen.
     */
    private lateinit var contacts: RingoverApiContactService

    /**
     * contactAdmin becomes the user's isContactAdmin permission; when outputNumbers is given, the
     * user reports those as its output numbers.
     */
    private fun start(contactAdmin: Boolean, outputNumbers: ArrayList<OutputNumber>? = null) {
        server = StubServer.startForApp()
        // Trampoline runs each scheduled task on the calling thread, so network results are
        // delivered before the call that started them returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        contacts = apiService<RingoverApiContactService>(ServerUrls.api)
        val api = ringoverApi(ServerUrls.api)
        val user = RingoverApiResponse.UserResponse(
            id = 101, permissions = RingoverApiResponse.UserPermissionsResponse(isContactAdmin = contactAdmin)
        )
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module {
                // Without outputNumbers this is the plain signed-in user; otherwise an anonymous
                // subclass overrides getOutputNumbers to return the given list.
                single<MeViewModel> {
                    if (outputNumbers == null) SignedInUser(user, null)
                    else object : SignedInUser(user, null) { override fun getOutputNumbers(): java.util.ArrayList<*> = outputNumbers }
                }
                // The screen's shared view model gets use cases on the stub API and contact
                // service, so the loading, conversation and deletion calls all reach the server.
                viewModel<ContactSharedViewModel> {
                    ContactDetailsViewModelImpl(
                        get(), GetTeamMemberByIdUseCase(api), GetExternalContactByIdUseCase(contacts),
                        GetTeamSocialServicesUseCase(api), GetPhoneContactsUseCase(get()),
                        OAuthFromPersistentUseCase(GetMeUseCase(api, GetMeEmailAccountsUseCase(api))), CreateConversationUseCase(api), DeleteExternalContactUseCase(contacts)
                    )
                }
                viewModel<ContactsViewModel2> { ContactDetailsInfoViewModelImpl(get(), CreateConversationUseCase(api)) }
                viewModel<ContactDetailsCallLogViewModelInterface> { ContactDetailsCallLogViewModelImpl(get(), GetCallLogQueryUseCase(api)) }
                viewModel<ContactsActionsViewModel> { ContactSocialDataViewModelImpl(get()) }
            })
        }
    }

    @After
    fun stop() {
        stopKoin()
        RxJavaPlugins.setIoSchedulerHandler(null)
        // Both scheduler hooks are reset so trampoline does not leak into other tests.
        RxAndroidPlugins.reset()
        server.shutdown()
        // Clears the server URL property as well, so later tests do not reach this server.
        System.clearProperty(ServerUrls.PROPERTY)
    }

    /**
     * Opens the details screen for one contact; the type string picks between a team mate and an
     * external contact.
     */
    private fun open(id: Long, type: String) = Robolectric.buildActivity(
        ContactDetailsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ContactDetailsActivity::class.java)
            .putExtra("CONTACT_ID", id).putExtra("CONTACT_TYPE", type)
    ).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun aTeamMateIsShownWithoutEditing() {
        start(contactAdmin = true)
        val screen = open(102, "CONTACT_TYPE_TEAM")

        // Contact 102 is a team mate from the seed.
        assertEquals("Sam Dubois", screen.findViewById<TextView>(R.id.contact_details_name).text.toString())
        // Even a contact admin gets no delete button for a team mate.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.contact_details_delete).visibility)
    }

    @Test
    fun aContactAdminDeletesAnExternalContact() {
        start(contactAdmin = true)
        val screen = open(502, "CONTACT_TYPE_EXTERNAL")
        assertEquals("Bell Omar", screen.findViewById<TextView>(R.id.contact_details_name).text.toString())
        // The company is shown after an "@ " prefix.
        assertEquals("@ Globex", screen.findViewById<TextView>(R.id.contact_details_company).text.toString())

        // Delete asks for confirmation first; the positive button on the next line confirms it.
        screen.findViewById<View>(R.id.contact_details_delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The screen finishes once the contact is deleted.
        assertTrue(screen.isFinishing)
        // Lists the external contacts on the server to check that 502 is gone.
        assertFalse(contacts.getExternalContacts(0, "").blockingGet().contacts.any { it.id == 502L })
        // The contacts tab reloads its list when it comes back.
        assertTrue(PersistenceManager.getInstance().isContactNeedReload())
    }

    @Test
    fun anExternalContactThatIsNotTheUsersCannotBeEdited() {
        start(contactAdmin = false)
        // Contact 501 is opened by a user who is not a contact admin.
        val screen = open(501, "CONTACT_TYPE_EXTERNAL")

        assertEquals("Cooper Jane", screen.findViewById<TextView>(R.id.contact_details_name).text.toString())
        // Without the permission, the edit button is hidden for this contact.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.contact_details_edit).visibility)
    }

    @Test
    fun aContactEditedElsewhereIsReloadedInsteadOfReadFromTheFreshCache() {
        start(contactAdmin = true)
        val controller = Robolectric.buildActivity(
            ContactDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ContactDetailsActivity::class.java)
                .putExtra("CONTACT_ID", 502L).putExtra("CONTACT_TYPE", "CONTACT_TYPE_EXTERNAL")
        ).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = controller.get()
        // The contacts list cached the contact as it was.
        CacheHelper.instance.persistObjectToPath(arrayListOf(contacts.getExternalContactById(502).blockingGet()), "CONTACTS_EXTERNAL")
        // Changes the company on the server behind the screen's back.
        contacts.modifyContact(502, hashMapOf("company" to "Initech")).blockingAwait()
        // Sets the flag that tells the contact screens to fetch the data again.
        PersistenceManager.getInstance().setContactNeedReload()

        // Cycles the activity through pause and resume, where the screen is expected to act on the
        // reload flag.
        controller.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()

        // The new company shows that the contact came from the server, not from the cache written
        // above.
        assertEquals("@ Initech", screen.findViewById<TextView>(R.id.contact_details_company).text.toString())
    }

    @Test
    fun theCallLogTabStillAsksForTheContactsCallsWhenTheScreenIsRecreated() {
        start(contactAdmin = false)
        val controller = Robolectric.buildActivity(
            ContactDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ContactDetailsActivity::class.java)
                .putExtra("CONTACT_ID", 102L).putExtra("CONTACT_TYPE", "CONTACT_TYPE_TEAM")
        ).setup()

        // recreate destroys the activity and builds a new one, and the system restores its
        // fragments.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        // The tab the system rebuilt loads the calls of the screen's contact again.
        val callLog = controller.get().supportFragmentManager.fragments.filterIsInstance<ContactDetailsCallLogFragment>().single()
        // The restored call log tab's view model holds the screen's contact id, 102.
        assertEquals(102L, (callLog.viewModel as ContactDetailsCallLogViewModelImpl).contactId)
    }

    @Test
    fun messagingAnExternalContactFromALineWithoutNumberShowsAnErrorInsteadOfCrashing() {
        // The user's only output line is built with null for its second argument, the line without
        // a number that the test is named for.
        start(contactAdmin = false, outputNumbers = arrayListOf(OutputNumber(1L, null, true)))
        val screen = open(501, "CONTACT_TYPE_EXTERNAL")

        screen.findViewById<View>(R.id.contact_details_message).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The click shows this error toast.
        assertEquals("Error, invalid number.", ShadowToast.getTextOfLatestToast())
        // No conversation screen is started.
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun theNumbersTabListsAContactsNumbersAndATeamMatesMessageButtonOpensTheirConversation() {
        start(contactAdmin = false)
        val external = open(501, "CONTACT_TYPE_EXTERNAL")
        val numbers = external.supportFragmentManager.fragments.filterIsInstance<ContactDetailsInfoFragment>().single()
        // The numbers tab of external contact 501 lists one number.
        assertEquals(1, numbers.requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)

        // A second screen, for team mate 102, is opened in the same test.
        val screen = open(102, "CONTACT_TYPE_TEAM")
        screen.findViewById<View>(R.id.contact_details_message).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(ConversationMessagesActivity::class.java.name, next.component!!.className)
        // A team mate's conversation is opened with type INTERNAL.
        assertEquals("INTERNAL", next.getStringExtra("CONVERSATION_TYPE"))
    }
}
