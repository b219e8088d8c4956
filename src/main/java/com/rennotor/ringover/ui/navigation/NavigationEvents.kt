/*
 * Defines the commands NavigationViewModelImpl posts on its navigationEvents LiveData for the
 * screen to act on, plus the dialer button's look and the alert button listener. NavigationEvent
 * is sealed, so a when over it can cover every subclass without an else branch. Commands without
 * data are singleton objects compared by identity, while ShowMessageEvent, ToggleWithLabelEvent
 * and ShowAlertEvent carry values. Since a LiveData keeps its latest value, an observer that
 * attaches or restarts later receives the last command again.
 */
package com.rennotor.ringover.ui.navigation

import android.content.DialogInterface
import androidx.annotation.DrawableRes

/** What the navigation screen is asked to do. */
sealed class NavigationEvent

/** Shows a toast. */
class ShowMessageEvent(val message: String) : NavigationEvent()

/** Starts over from the splash screen. */
object RestartEvent : NavigationEvent()

/** Sends the app to the background (back on the first tab). */
object DeleteEvent : NavigationEvent()

/** Opens the call screen for the contact just chosen. */
object ContactSelectedEvent : NavigationEvent()

/** Shows the not-allowed page. */
object NotAllowedFragmentEvent : NavigationEvent()

/** Shows the call logs tab. */
object ConfirmEvent : NavigationEvent()

/** Shows the contacts tab. */
object RefreshEvent : NavigationEvent()

/** Shows the conversations tab. */
object ReplyEvent : NavigationEvent()

/** Shows the account tab. */
object SettingsEvent : NavigationEvent()

/** Shows the dialer with a number (label), for an employee call or not. */
class ToggleWithLabelEvent(val label: String?, val employeeCall: Boolean?) : NavigationEvent()

/** Leaves for the login screen after a logout. */
object CancelEvent : NavigationEvent()

/** Leaves for the login screen when there is no token. */
object HangUpEvent : NavigationEvent()

/** Nothing to show. */
object AnswerEvent : NavigationEvent()

/** Shows an alert that only its button closes; a cancelable one also offers a retry. */
class ShowAlertEvent(val title: String, val message: String, val cancelable: Boolean) : NavigationEvent()

/** The tab to highlight: call logs, conversations, contacts, or none (account, dialer). */
object ConnectivityLostState
object CallEndedState
object OfflineState
object BackPressedState
object IncomingCallState

/** The dialer button's look: its icon, and whether it pulses (a number is ready to call). */
data class BottomNavigationItem(@DrawableRes val icon: Int, val highlighted: Boolean)

/** The navigation screen's alert buttons: each closes its dialog. */
class DialogClickListener(private val kind: Int) : DialogInterface.OnClickListener {
    /**
     * Every button is handled the same way: which is not consulted, and the only effect is
     * dismissing the dialog.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
