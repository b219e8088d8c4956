package com.rennotor.ringover.ui.dialogs

/** One-off events of the snooze dialog. */
sealed class SnoozeDialogEvent {

    /** The snooze was saved: the account page reloads the user. */
    object RefreshMePage : SnoozeDialogEvent()
}
