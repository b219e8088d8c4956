/*
 * Builds the team member contact view model on the StubServerRule server and checks the state it
 * publishes after toggling team member 102.
 */
package com.rennotor.ringover.ui.dialogs

import com.rennotor.appcore.business.contacts.GetTeamMemberByIdUseCase
import com.rennotor.appcore.business.contacts.GetTeamMembersUseCase
import com.rennotor.appcore.network.ServerUrls
import com.rennotor.appcore.network.StubServerRule
import com.rennotor.appcore.network.ringoverApi
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The in-call team contact sheet's header, for a contact found among the team members. */
@RunWith(RobolectricTestRunner::class)
class TeamMemberContactViewModelTest {
    @get:Rule
    val stubServer = StubServerRule()

    private fun newViewModel(): TeamMemberContactViewModel {
        // One API client, on the rule's base URL, backs both team-member use cases.
        val api = ringoverApi(ServerUrls.api)
        return TeamMemberContactViewModel(RuntimeEnvironment.getApplication(), GetTeamMembersUseCase(api), GetTeamMemberByIdUseCase(api))
    }

    @Test
    fun aTeamMemberIsShownWithItsName() {
        val viewModel = newViewModel()
        // Looks up id 102 among the server's team members.
        viewModel.toggleItem(102)
        // The selected state carries the member's name and two null fields.
        assertEquals(ListItemState("Sam Dubois", null, null), viewModel.getSelected().value)
        // nameLiveData holds false after the toggle.
        assertEquals(false, viewModel.nameLiveData.value)
    }

}
