/*
 * Forwards a click on a view to the view model's clickOnMessageAddFiles, so the view model decides
 * how files are added. A non-View argument throws ClassCastException before the view model is
 * reached.
 */
package com.rennotor.ringover.ui.conversations

import android.view.View
import kotlin.jvm.internal.Lambda

internal class ConversationMessagesActivityOnCreate12(private val activity: ConversationMessagesActivity): (Any?) -> Unit {

    override fun invoke(p1: Any?): Unit {
        p1 as View
        return ConversationMessagesActivityOnCreate12.handle(activity, p1)
    }

    companion object {

        private fun handle(activity: ConversationMessagesActivity, view: View): Unit {
            activity.viewModel.clickOnMessageAddFiles()
            return Unit
        }
    }
}
