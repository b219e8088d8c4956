/*
 * Declares the navigation screen's view model as an abstract ViewModel, so the screen depends only
 * on these calls; NavigationViewModelImpl is the shown implementation. State flows out through the
 * LiveData getters and the navigation event stream, and inputs flow in through the show, on and
 * status methods. setup hands over the shared business view models; until it runs, the
 * implementation's calls that need them do nothing.
 */
package com.rennotor.ringover.ui.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.rennotor.ringover.business.AppViewModel
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.business.SipViewModel
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject
import com.rennotor.ringover.ui.navigation.components.ConnexionStatusVM
import com.google.firebase.messaging.RemoteMessage

/**
 * The navigation screen's state: which tab shows, the dialer button, the loading flag, the unread
 * chats badge, and the events the screen acts on (tabs, dialer, login, alerts).
 */
abstract class NavigationViewModel : ViewModel() {
    /** A text the settings screen shows under its title (the snooze state); null when none. */
    abstract val messageState: LiveData<String>?

    abstract fun setup(meViewModel: MeViewModel, sipViewModel: SipViewModel, appViewModel: AppViewModel)

    /**
     * Sets the loading flag from the user's authentication state, so it belongs after setup.
     */
    abstract fun start()

    /**
     * May return null, so callers check before binding the banner.
     */
    abstract fun connexionStatus(): ConnexionStatusVM?

    abstract fun loading(): LiveData<Boolean>

    abstract fun dialerButton(): LiveData<BottomNavigationItem>

    abstract fun unreadChatsCount(): LiveData<Int>

    /** Whether the dialer's dial pad shows. */
    abstract fun getDialpadState(): LiveData<Boolean>

    abstract fun navigationEvents(): LiveData<NavigationEvent>

    /**
     * The implementation reloads the user each time this is called.
     */
    abstract fun onScreenShown()

    abstract fun showCallLogs(initial: Boolean)

    abstract fun showContacts(initial: Boolean)

    abstract fun showConversations(initial: Boolean)

    abstract fun showSettings(initial: Boolean)

    /** The dialer button: opens the dialer, or calls the number typed in it. */
    abstract fun onDialerButton()

    /**
     * Opens the dialer tab with this number as its label.
     */
    abstract fun onPhoneNumber(number: String)

    /**
     * A null number, unlike an empty one, leaves the dial pad flag as it is.
     */
    abstract fun onDialNumber(number: String?, hideOutNumber: Boolean, dialpadVisible: Boolean)

    abstract fun onContactSelected(contact: ContactItemViewObject?)

    /**
     * Each press moves one step back toward the call logs tab, and only from there leaves the app.
     */
    abstract fun onBackKey()

    abstract fun refreshStatus()

    abstract fun resetStatus()

    abstract fun onSnoozed()

    abstract fun onUserAvailable()

    abstract fun onUserMissing()

    abstract fun onUserError()

    abstract fun onNoUser()

    /**
     * Unlike onSettingsOpened, no logout is asked before the login screen is reached.
     */
    abstract fun onTokenMissing()

    /** The account screen's logout. */
    abstract fun onSettingsOpened()

    /** An account page was shown; the main account page is [CallActionType.TRANSFER]. */
    abstract fun onCallActionSelected(type: CallActionType)

    /** A push the messaging service hands to this screen while it is shown (ChannelNotificationHandler). */
    abstract fun onRemoteMessage(remoteMessage: RemoteMessage)
}
