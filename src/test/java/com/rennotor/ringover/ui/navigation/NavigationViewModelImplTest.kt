/*
 * Drives NavigationViewModelImpl directly on the Robolectric application and reads its LiveData
 * after each call. The tests check which event each tab switch or back press emits, and how the
 * dialer button's icon and highlight follow the typed number. They also check how message pushes
 * count unread chats. Each test gets a fresh view model from the field initializer, so no state
 * carries between tests.
 */
package com.rennotor.ringover.ui.navigation

import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.rennotor.ringover.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NavigationViewModelImplTest {
    private val viewModel = NavigationViewModelImpl(RuntimeEnvironment.getApplication())

    @Test
    fun tabsOpenOnTheirEventsAndBackReturnsToCallLogsThenLeaves() {
        viewModel.showContacts(false)
        // Only the latest value is inspected, so each assertion must come straight after the call
        // that emits it.
        assertSame(RefreshEvent, viewModel.navigationEvents().value)
        viewModel.showConversations(false)
        assertSame(ReplyEvent, viewModel.navigationEvents().value)

        // The back key is pressed from the conversations tab, and the first and second presses
        // yield different events, so the number of presses matters.
        viewModel.onBackKey()
        assertSame(ConfirmEvent, viewModel.navigationEvents().value)
        viewModel.onBackKey()
        assertSame(DeleteEvent, viewModel.navigationEvents().value)
    }

    @Test
    fun theDialerButtonOpensTheDialerAndPulsesOnlyWhileANumberIsTyped() {
        viewModel.onDialerButton()
        val dialer = viewModel.navigationEvents().value as ToggleWithLabelEvent
        assertEquals(null, dialer.label)

        // A non-empty number turns the dialer button into the highlighted call icon and sets the
        // dialpad state to true.
        viewModel.onDialNumber("0612345678", false, true)
        assertEquals(BottomNavigationItem(R.drawable.ic_call, true), viewModel.dialerButton().value)
        assertTrue(viewModel.getDialpadState().value!!)

        viewModel.showCallLogs(false)
        // Switching to call logs drops the highlight even though a number was typed.
        assertFalse(viewModel.dialerButton().value!!.highlighted)
    }

    @Test
    fun aClearedDialerClearsTheNumberButLeavesTheKeypadOfTheScreenShown() {
        viewModel.onDialerButton()
        viewModel.onDialNumber("06", false, false)
        viewModel.showCallLogs(false)
        assertTrue(viewModel.getDialpadState().value!!)
        // The dialer's view model is cleared after the call logs tab set its state (DialerFragmentViewModelImpl.onCleared).
        viewModel.onDialNumber(null, false, false)
        // A null number clears the highlight but leaves the dialpad state true, as the call-logs
        // switch set it.
        assertTrue(viewModel.getDialpadState().value!!)
        assertFalse(viewModel.dialerButton().value!!.highlighted)
    }

    @Test
    fun aMessagePushRaisesTheUnreadBadgeUntilTheConversationsTabOpens() {
        // Only the data's "type" entry is set; "message" is what makes the push count as an unread
        // chat.
        val push = RemoteMessage(Bundle().apply { putString("type", "message") })
        viewModel.showCallLogs(false)
        viewModel.onRemoteMessage(push)
        viewModel.onRemoteMessage(push)
        // Two pushes while call logs is shown give a count of 2.
        assertEquals(2, viewModel.unreadChatsCount().value)

        viewModel.showConversations(false)
        assertEquals(0, viewModel.unreadChatsCount().value)
        viewModel.onRemoteMessage(push)
        // While conversations is the shown tab, further pushes do not raise the count.
        assertEquals(0, viewModel.unreadChatsCount().value)
    }
}
