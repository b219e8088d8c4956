/*
 * Sets showEvents to false once the suspending SipManager.delay(300) call returns.
 */
package com.rennotor.ringover.ui.conversations.omnichannel

import com.rennotor.appcore.sipmanager.SipManager

internal suspend fun ConversationsChannelFiltersViewModelImpl.hideEventsAfterDelay() {
    SipManager.delay(300)
    showEvents.value = false
}
