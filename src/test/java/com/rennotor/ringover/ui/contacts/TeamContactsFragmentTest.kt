/*
 * Hosts the team contacts page with its view models wired to an API client, under the stub server
 * rule, and checks the list it builds. One test lays out the list and reads its letter header and
 * its member row. The other recreates an activity holding the whole contacts tab, finds the
 * rebuilt team page and taps a member to check that the details screen is started.
 */
package com.rennotor.ringover.ui.contacts

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.rennotor.appcore.business.contacts.GetTeamMembersUseCase
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.network.RingoverApiService
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.StubServerRule
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.ringover.R
import com.rennotor.ringover.awaitState
import com.rennotor.ringover.ui.account.SignedInUser
import com.rennotor.ringover.ui.account.startSignedInKoin
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The team contacts page of the contacts tab against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TeamContactsFragmentTest {
    @get:Rule
    val stubServer = StubServerRule()

    /** The signed-in user, Alex Martin (id 101 in the seed). */
    private val me = SignedInUser(RingoverApiResponse.UserResponse(id = 101), null)

    @Before
    fun start() {
        // One client is built per test and handed to the team view model's use case.
        val api = ringoverApi(ServerUrls.api)
        startSignedInKoin(me) {
            viewModel<ContactsListViewModel2> { ContactsViewModelImpl(get()) }
            viewModel<ContactImportViewModel> { TeamContactsViewModelImpl(GetTeamMembersUseCase(api)) }
        }
    }

    @Test
    fun teamMatesOtherThanTheUserAreListedUnderTheirInitial() {
        val page = hostContactsPage(TeamContactsFragment())

        val list = page.binding.recyclerView
        // A RecyclerView creates no child views until it is measured and laid out. The 1000 by
        // 1000 bounds leave room for both items, so child 0 is the header and child 1 the member.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        // Two items: one letter header and one member, since the signed-in user is not listed.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("S", list.getChildAt(0).findViewById<TextView>(R.id.letter).text.toString())
        assertEquals("Sam Dubois", list.getChildAt(1).findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun aTeamMateTappedAfterTheActivityIsRecreatedOpensTheirDetails() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // Added with a tag so the same fragment can be looked up again in the recreated activity.
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, ContactsFragment(), "contacts").commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // Recreate destroys the activity and builds a new one from its saved state, so the
        // fragment manager rebuilds the tab and its pages, not this test.
        screen.recreate()

        val tab = screen.get().supportFragmentManager.findFragmentByTag("contacts") as ContactsFragment
        // ViewPager2's adapter tags each page fragment "f" plus its item id, so "f0" is the first
        // page. The page is awaited because the rebuilt pager attaches it later.
        val list = awaitState("the rebuilt team page") { (tab.childFragmentManager.findFragmentByTag("f0") as? TeamContactsFragment)?.view }
            .findViewById<RecyclerView>(R.id.recycler_view)
        awaitState("the team mates") { list.adapter?.itemCount?.takeIf { it == 2 } }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        var row: View = list.getChildAt(1).findViewById<TextView>(R.id.title)
        // Climbs from the title to the first ancestor that has a click listener, so the test does
        // not depend on which view of the row holds it.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Robolectric records started activities instead of launching them; the next one is the
        // screen the tap asked for.
        val details = shadowOf(screen.get()).nextStartedActivity
        assertEquals(ContactDetailsActivity::class.java.name, details?.component?.className)
    }
}
