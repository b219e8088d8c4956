/*
 * Renders one ConversationState into the conversation header and message list. State flags go to
 * c_2.n together with the error text, call button, add-files button, status row and the three
 * header pictures. One of three avatar paths then runs: a single Ringover user, a local contact,
 * or a participant stack built from targets. Last, each message view object is wrapped with its
 * item definition, the list is stored on the activity, the adapter is refreshed, and a
 * ScrollToBottomListener is added to the recycler view's layout observer.
 */
package com.rennotor.ringover.ui.conversations

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.c_2
import com.rennotor.ringover.R
import com.rennotor.ringover.ui.conversations.viewobjects.BackendNotificationConversationMessageItemViewObject
import com.rennotor.ringover.ui.conversations.viewobjects.BackendNotificationViewObjects
import com.rennotor.ringover.ui.conversations.viewobjects.DateHeaderConversationMessageItemViewObject
import com.rennotor.ringover.ui.conversations.viewobjects.DateHeaderItemDefinition
import com.rennotor.ringover.ui.conversations.viewobjects.InConversationItemType
import com.rennotor.ringover.ui.conversations.viewobjects.InConversationMessageItemViewObject
import com.rennotor.ringover.ui.conversations.viewobjects.OutConversationMessageItem
import com.rennotor.ringover.ui.conversations.viewobjects.OutConversationMessageItemViewObject
import com.rennotor.uicore.ContactListAdapter
import com.rennotor.uicore.ViewObjectWrapper
import com.bumptech.glide.e_2
import app.logging.Loggers
import androidx.core.net.toUri

internal class ConversationMessagesActivityInitObservables5(private val activity: ConversationMessagesActivity) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        // The cast throws for any value that is not a ConversationState.
        val conversationState = it as ConversationState
        Loggers.multiLogger.debug("viewModel.state => ${conversationState.userName}, ${conversationState.userSubtitle}, ${conversationState.userNumber}, group: ${conversationState.groupName}")

        c_2.n(activity.binding.errorText, conversationState.isErrorVisible)
        c_2.n(activity.binding.callButton, conversationState.isCanCallUser)
        c_2.n(activity.binding.addFilesButton, conversationState.isAddFilesVisible)

        // True only for a one-to-one Ringover conversation outside a group. For example,
        // single=true, ringover=true and groupName=null give true, while any non-null groupName
        // gives false.
        val isSingleUserRingover = conversationState.isSingleConversation && conversationState.isUserRingover && conversationState.groupName == null
        c_2.n(activity.binding.userStatusLayout, isSingleUserRingover)

        val targets = conversationState.targets
        // avatarsContainer follows targets and customView follows groupName, while avatar gets
        // true only when both are null. When both are set, two of these flags are true.
        c_2.n(activity.binding.avatarsContainer, targets != null)
        c_2.n(activity.binding.avatar, targets == null && conversationState.groupName == null)
        c_2.n(activity.binding.customView, conversationState.groupName != null)

        // The name is written before the branches, so the group branch below can overwrite it with
        // the group name.
        activity.binding.userNameText.text = conversationState.userName
        activity.binding.userNameSubtitleText.text = conversationState.userSubtitle

        // Unlike isSingleUserRingover, this condition ignores groupName, so a single Ringover
        // conversation with a group also takes this branch.
        if (conversationState.isSingleConversation && conversationState.isUserRingover) {
            Loggers.multiLogger.debug("viewModel.state => mode single and user ringover")
            // A null, empty or "default.jpg" picture becomes null, so the ic_default_profil
            // drawable is passed instead.
            val picture = conversationState.userPicture
                .takeIf { !it.isNullOrEmpty() && !it.contains("default.jpg") }
            e_2.k(activity.binding.avatar, picture?.toUri() ?: R.drawable.ic_default_profil)
            // A null userStatus falls back to round_disconnected.
            activity.binding.userStatusIcon.setBackgroundResource(conversationState.userStatus ?: R.drawable.round_disconnected)
            conversationState.groupName?.let {
                // The group initial is its first character in upper case, so "sales" gives "S".
                activity.binding.customView.text = it[0].toString().uppercase()
                activity.binding.userNameText.text = it
            }
            conversationState.groupColor?.let {
                // groupColor is stored without '#', so "FF5722" is parsed as "#FF5722".
                // Color.parseColor throws IllegalArgumentException for text it cannot parse, and
                // SRC_ATOP tints the existing background drawable.
                activity.binding.customView.background.setColorFilter(Color.parseColor("#${it}"), PorterDuff.Mode.SRC_ATOP)
            }
        } else {
            // A null contact counts as not local.
            val isUserLocal = (conversationState.contact?.isLocal == true)
            val picture = conversationState.userPicture.takeIf { !it.isNullOrEmpty() && !it.contains("default.jpg") }
            if (isUserLocal) {
                Loggers.multiLogger.debug("viewModel.state => mode multi and user local")
                // Unlike the other branches, this one passes the picture string without converting
                // it to a Uri.
                e_2.m(activity.binding.avatar, picture ?: R.drawable.ic_default_profil, c_2.e(20))
            } else {
                Loggers.multiLogger.debug("viewModel.state => mode multi and user not local")
                // This becomes true only when targets and targetRemaining are both set, and it
                // then skips loading the main avatar below.
                var loadingDone = false

                targets?.let { targets ->
                    c_2.h(activity.binding.avatarThird)
                    c_2.h(activity.binding.avatarFourth)
                    c_2.h(activity.binding.avatarFifth)
                    // At most three target pictures are used, at indexes 0, 1 and 2. Four targets
                    // therefore load three pictures, and an empty list or a null entry gets the
                    // default drawable.
                    e_2.m(activity.binding.avatarSecondary, (targets.firstOrNull() as String?)?.toUri() ?: R.drawable.ic_default_profil, c_2.e(10))
                    if (targets.size > 1) {
                        e_2.m(activity.binding.avatarThird, (targets[1] as String?)?.toUri() ?: R.drawable.ic_default_profil, c_2.e(10))
                        c_2.p(activity.binding.avatarThird)
                    }
                    if (targets.size > 2) {
                        e_2.m(activity.binding.avatarFourth, (targets[2] as String?)?.toUri() ?: R.drawable.ic_default_profil, c_2.e(10))
                        c_2.p(activity.binding.avatarFourth)
                    }
                    // remaining participants counter
                    conversationState.targetRemaining?.let {
                        // For example, a remaining count of 3 shows "+3".
                        activity.binding.avatarFifth.text = "+${it.toInt()}"
                        c_2.p(activity.binding.avatarFifth)
                        loadingDone = true
                    }
                }
                // The main avatar is loaded when targets is null, or when targets is set but
                // targetRemaining is null.
                if (!loadingDone) {
                    e_2.m(activity.binding.avatar, picture?.toUri() ?: R.drawable.ic_default_profil, c_2.e(20))
                }
            }
        }

        // Each of the four known view-object types is paired with its item definition, and
        // mapNotNull drops any other message object without rendering it.
        val items = conversationState.messages.mapNotNull { messageItem ->
            when (messageItem) {
                is InConversationMessageItemViewObject         -> ViewObjectWrapper(InConversationItemType.definition, messageItem)
                is OutConversationMessageItemViewObject        -> ViewObjectWrapper(OutConversationMessageItem.def, messageItem)
                is BackendNotificationConversationMessageItemViewObject -> ViewObjectWrapper(BackendNotificationViewObjects.backendNotificationItem, messageItem)
                is DateHeaderConversationMessageItemViewObject -> ViewObjectWrapper(DateHeaderItemDefinition.dateHeaderItem, messageItem)
                else                                           -> null
            }
        }

        // viewItems is replaced before refresh() is called. If the adapter is not a
        // ContactListAdapter, the as? cast gives null and nothing is refreshed.
        activity.viewItems = items
        (activity.binding.recyclerView.adapter as? ContactListAdapter)?.apply {
            refresh()
        }


        // The listener is added only after the list has been refreshed.
        activity.binding.recyclerView.viewTreeObserver.apply {
            addOnGlobalLayoutListener(ScrollToBottomListener(activity))
        }
    }
}
