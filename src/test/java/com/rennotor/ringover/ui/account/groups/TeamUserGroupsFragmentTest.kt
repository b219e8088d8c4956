package com.rennotor.ringover.ui.account.groups

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.rennotor.appcore.business.account.AddTeamUserGroupUseCase
import com.rennotor.appcore.business.account.GetTeamUserGroupsUseCase
import com.rennotor.appcore.business.account.RemoveTeamUserGroupUseCase
import com.rennotor.appcore.network.RingoverApiResponse.UserPermissionsResponse
import com.rennotor.appcore.network.RingoverApiResponse.UserResponse
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.ringoverApi
import com.rennotor.ringover.R
import com.rennotor.ringover.ui.account.SignedInUser
import com.rennotor.ringover.ui.account.startAccountKoin
import com.rennotor.stub.server.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.rennotor.ringover.whileWaitingForState

/** The groups screen lists the user's own groups from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TeamUserGroupsFragmentTest {
    private lateinit var server: StubServer

    @After
    fun stop() {
        stopKoin()
        server.shutdown()
        // Cleared so no later test picks up this test's server URL from the property.
        System.clearProperty(ServerUrls.PROPERTY)
    }

    /** The io scheduler may be a real thread, so the main looper is run until the list shows the count. */
    private fun waitForRows(list: RecyclerView, count: Int) {
        whileWaitingForState {
            shadowOf(Looper.getMainLooper()).idle()
            // This return leaves waitForRows itself, not just the lambda. The assertion below
            // therefore runs only when the wait ends without reaching the count, and it reports
            // the count actually seen.
            if (list.adapter!!.itemCount == count) return
            // Gives the loading thread time to work before the next idle.
            Thread.sleep(50)
        }
        assertEquals(count, list.adapter!!.itemCount)
    }

    @Test
    fun onlyTheUsersOwnGroupsAreListed() {
        server = StubServer.startForApp()
        val api = ringoverApi(ServerUrls.api)
        startAccountKoin(SignedInUser(UserResponse(permissions = UserPermissionsResponse(isGroup = true)), "33100000001")) {
            viewModel<GroupsViewModel> {
                TeamUserGroupsViewModelImpl(get(), GetTeamUserGroupsUseCase(api), RemoveTeamUserGroupUseCase(api), AddTeamUserGroupUseCase(api))
            }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TeamUserGroupsFragment()
        // commitNow attaches the fragment at once, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.groups_recyclerview)
        // Of the seeded groups only the one the user is in is listed, and drawn as a row.
        waitForRows(list, 1)
        // One more idle lets the list lay out its row, so childCount matches the item count.
        shadowOf(Looper.getMainLooper()).idle()
        // Each laid-out child's group_name text is read in order, so the list must contain exactly
        // one row, named Sales.
        assertEquals(listOf("Sales"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.group_name).text.toString() })
    }
}
