/*
 * Implements the navigation view model with MutableLiveData fields that the getters hand out as
 * read-only LiveData, and private vars for the tab shown, the dialer's number and the account
 * page. Every tab change goes through showTab, which records the tab, empties the dialer's number
 * unless the dialer itself is being shown, and posts the tab as an event. Writes use setValue, so
 * inputs have to arrive on the main thread. The business view models are reached only after setup
 * has stored them.
 */
package com.rennotor.ringover.ui.navigation

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rennotor.ringover.R
import com.rennotor.ringover.business.AppViewModel
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.business.SipViewModel
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject
import com.rennotor.ringover.ui.navigation.components.ConnexionStatusVM
import com.google.firebase.messaging.RemoteMessage

/**
 * Keeps the tab shown, the number typed in the dialer and the account page open, and turns the
 * screen's inputs into navigation events: back goes to the call logs tab first (or to the main
 * account page from an account sub-page), then sends the app to the background.
 */
class NavigationViewModelImpl(private val context: Context) : NavigationViewModel() {
    /**
     * ConfirmEvent, RefreshEvent, ReplyEvent, SettingsEvent and ToggleWithLabelEvent posted here
     * double as the tab markers kept in currentTab.
     */
    private val events = MutableLiveData<NavigationEvent>()
    private val loadingState = MutableLiveData(false)
    /**
     * Starts as the plain logo, not highlighted, the same look onDialNumber gives an empty number.
     */
    private val dialerButtonState = MutableLiveData(BottomNavigationItem(R.drawable.ic_logo_ringover, false))
    private val unreadChats = MutableLiveData(0)
    /**
     * The dial pad starts visible, the value showTab restores on every change to a non-dialer tab.
     */
    private val dialpadState = MutableLiveData(true)
    override val messageState = MutableLiveData<String>()

    /**
     * Null until setup; every use checks, so calls made earlier do nothing with them.
     */
    private var meViewModel: MeViewModel? = null
    private var sipViewModel: SipViewModel? = null
    private var appViewModel: AppViewModel? = null

    /** The tab event last posted; null before the first one. */
    private var currentTab: NavigationEvent? = null
    /**
     * The account page last reported by onCallActionSelected; showSettings clears it, so back from
     * the main account page goes to call logs.
     */
    private var accountPage: CallActionType? = null
    /**
     * Empty after any change to a non-dialer tab, null after a dialer is cleared.
     */
    private var dialNumber: String? = null
    private var hideOutNumber = false

    override fun setup(meViewModel: MeViewModel, sipViewModel: SipViewModel, appViewModel: AppViewModel) {
        this.meViewModel = meViewModel
        this.sipViewModel = sipViewModel
        this.appViewModel = appViewModel
        // Links the app view model to the SIP one as soon as both are known.
        appViewModel.bindSipViewModel(sipViewModel)
    }

    override fun start() {
        // Loading shows unless authentication is confirmed true, so before setup it shows.
        loadingState.value = meViewModel?.isAuthenticated() != true
    }

    /** No connection status is kept here, so the screen shows no status banner. */
    override fun connexionStatus(): ConnexionStatusVM? = null

    override fun loading(): LiveData<Boolean> = loadingState

    override fun dialerButton(): LiveData<BottomNavigationItem> = dialerButtonState

    override fun unreadChatsCount(): LiveData<Int> = unreadChats

    override fun navigationEvents(): LiveData<NavigationEvent> = events

    override fun getDialpadState(): LiveData<Boolean> = dialpadState

    override fun onScreenShown() {
        meViewModel?.refresh()
    }

    /**
     * Example: onPhoneNumber("0612") stores ToggleWithLabelEvent("0612", false) as the tab and
     * keeps the dialer's number, while showContacts stores RefreshEvent and empties it.
     */
    private fun showTab(tab: NavigationEvent) {
        currentTab = tab
        if (tab !is ToggleWithLabelEvent) {
            // Leaving the dialer empties its number and shows the dial pad again, so the dialer
            // button falls back to the unhighlighted logo.
            onDialNumber("", hideOutNumber, true)
        }
        events.value = tab
    }

    override fun showCallLogs(initial: Boolean) = showTab(ConfirmEvent)

    override fun showContacts(initial: Boolean) = showTab(RefreshEvent)

    override fun showConversations(initial: Boolean) {
        // The badge is zeroed before the tab is shown; while this tab is current, message pushes
        // leave it at zero.
        unreadChats.value = 0
        showTab(ReplyEvent)
    }

    override fun showSettings(initial: Boolean) {
        // Forgetting the sub-page makes the next back key go to call logs rather than back here.
        accountPage = null
        showTab(SettingsEvent)
    }

    override fun onDialerButton() {
        val number = dialNumber
        val sip = sipViewModel
        val me = meViewModel
        // A call starts only with the dialer already shown, a non-empty number and setup done; any
        // other press opens the dialer, which keeps the number it has.
        if (currentTab is ToggleWithLabelEvent && !number.isNullOrEmpty() && sip != null && me != null) {
            SipViewModel.startCall(sip, me, number, hideOutNumber, null, null)
        } else {
            showTab(ToggleWithLabelEvent(null, false))
        }
    }

    override fun onPhoneNumber(number: String) = showTab(ToggleWithLabelEvent(number, false))

    override fun onDialNumber(number: String?, hideOutNumber: Boolean, dialpadVisible: Boolean) {
        dialNumber = number
        this.hideOutNumber = hideOutNumber
        // Only a dialer being cleared sends null (DialerFragmentViewModelImpl.onCleared), after the
        // screen shown next set its own state: it clears the number and leaves that screen's keypad.
        if (number != null && dialpadState.value != dialpadVisible) dialpadState.value = dialpadVisible
        // Example: "0612" gives ready true and the highlighted call icon; "" or null gives the
        // unhighlighted logo.
        val ready = !number.isNullOrEmpty()
        dialerButtonState.value = BottomNavigationItem(if (ready) R.drawable.ic_call else R.drawable.ic_logo_ringover, ready)
    }

    override fun onContactSelected(contact: ContactItemViewObject?) {
        // Without setup the selection is ignored and no event is posted.
        val sip = sipViewModel ?: return
        val me = meViewModel ?: return
        // The dialer's number, or an empty one, goes along with the contact.
        SipViewModel.startCall(sip, me, dialNumber ?: "", hideOutNumber, contact, null)
        events.value = ContactSelectedEvent
    }

    override fun onBackKey() {
        val page = accountPage
        when {
            // Example: on the account tab with a sub-page open, back returns to the main page;
            // from there, or with no page reported, back shows call logs; on call logs it posts
            // DeleteEvent.
            currentTab == SettingsEvent && page != null && page != CallActionType.TRANSFER -> showSettings(false)
            currentTab != ConfirmEvent -> showCallLogs(false)
            else -> events.value = DeleteEvent
        }
    }

    override fun refreshStatus() {
        meViewModel?.refresh()
    }

    override fun resetStatus() {
        // An empty text, not null, so observers get a value to show as blank.
        messageState.value = ""
    }

    override fun onSnoozed() {
        messageState.value = context.getString(R.string.navigation_snoozed)
    }

    override fun onUserAvailable() {
        loadingState.value = false
    }

    override fun onUserMissing() {
        loadingState.value = true
        // Loading stays on until onUserAvailable, onUserError or onNoUser turns it off.
        meViewModel?.refresh()
    }

    override fun onUserError() {
        loadingState.value = false
        events.value = ShowAlertEvent(
            context.getString(R.string.navigation_user_error_title),
            context.getString(R.string.navigation_user_error_message),
            true
        )
    }

    override fun onNoUser() {
        loadingState.value = false
        events.value = NotAllowedFragmentEvent
    }

    override fun onTokenMissing() {
        // Unlike the other user outcomes, this leaves the loading flag as it is.
        events.value = HangUpEvent
    }

    override fun onSettingsOpened() {
        // Also reached from the "logout" push in onRemoteMessage; without setup only the event is
        // posted.
        meViewModel?.logout()
        events.value = CancelEvent
    }

    override fun onCallActionSelected(type: CallActionType) {
        accountPage = type
    }

    /**
     * The pushes the messaging service passes on to the screen shown: a new conversation message
     * raises the unread chats badge (cleared when the conversations tab opens), "refresh_user"
     * reloads the user's status and "logout" signs out as the account screen's logout does.
     */
    override fun onRemoteMessage(remoteMessage: RemoteMessage) {
        // A missing or unknown type matches no branch and is ignored. Example: a "message" push
        // while contacts show and the badge is 2 raises it to 3; a null count counts as 0.
        when (remoteMessage.data["type"]) {
            "message" -> if (currentTab != ReplyEvent) unreadChats.value = (unreadChats.value ?: 0) + 1
            "refresh_user" -> refreshStatus()
            "logout" -> onSettingsOpened()
        }
    }
}
