/*
 * Turns each UI event into an Android action on the wrapped conversation screen. invoke casts its
 * argument to UiEvent and passes it, together with the activity, to the companion's handle, which
 * picks one branch by the event's type. Each branch finishes or leaves the activity, shows a
 * toast, popup menu, alert dialog or bottom sheet, or starts another activity. Several branches
 * hand the activity to listeners or callbacks, so later clicks reach back into the same screen.
 * The state read here lives on the activity: its binding, view model, repositories and user type.
 */
package com.rennotor.ringover.ui.conversations

import android.content.Intent
import android.net.Uri
import android.widget.PopupMenu
import android.widget.Toast
import androidx.core.content.FileProvider
import com.rennotor.ringover.R
import com.rennotor.ringover.tagging.TaggingManagerImpl
import com.rennotor.ringover.ui.calllogs.NumberLinkChooserListener
import com.rennotor.ringover.ui.contacts.NewAddEditContactActivity
import com.rennotor.ringover.ui.dialogs.ChooseOutNumberBottomSheetDialog
import com.rennotor.ringover.ui.dialogs.ChooseTypeAttachedFileBottomSheetDialog
import com.rennotor.ringover.ui.login.OAuthLoginActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import utils.ToastUtils
import kotlin.jvm.internal.Lambda
import app.logging.Loggers

/**
 * Holds only the activity. Because it is a one-argument function type, it can be passed wherever
 * such a callback is expected, and every call is delegated to the companion's handle.
 */
internal class ConversationMessagesActivityInitObservables8(private val activity: ConversationMessagesActivity): (Any?) -> Any? {

    /**
     * The cast throws ClassCastException for any argument that is not a UiEvent, null included;
     * the value returned is always Unit.
     */
    override fun invoke(p1: Any?): Any {
        return ConversationMessagesActivityInitObservables8.handle(activity, p1 as UiEvent)
    }

    companion object {

        /**
         * The checks run in order and the first match wins, so an event that is an instance of
         * several listed types takes the earliest branch. With no else branch, an event matching
         * none of them does nothing.
         */
        private fun handle(activity: ConversationMessagesActivity, uiEvent: UiEvent): Unit {
            when {
                uiEvent is OnBack -> {
                    activity.finish()
                }
                uiEvent is UiEventAppError -> {
                    ToastUtils.showError(activity, uiEvent.message)
                }
                uiEvent is OnAuthenticateFailed -> {
                    // No action for this event
                }
                // The login activity is started before this one finishes, so this conversation is
                // removed from the back stack and Back does not return to it.
                uiEvent is OnAuthenticateOk -> {
                    val intent = OAuthLoginActivity.createIntent()
                    activity.startActivity(intent)
                    activity.finish()
                }
                uiEvent is OnSettings -> {
                    // A new popup is built and anchored to the menu button on each settings event,
                    // so item visibility reflects the state at the moment it opens.
                    val popupMenu = PopupMenu(activity, activity.binding.menuButton)
                    val menu = popupMenu.getMenu()
                    popupMenu.getMenuInflater().inflate(R.menu.conversation_messages, menu)
                    // The group info item shows only when userType equals exactly "INTERNAL"; any
                    // other value, null included, hides it.
                    menu.findItem(R.id.info_group).setVisible(activity.userType == "INTERNAL")
                    // Archive is hidden in this menu whatever the state.
                    menu.findItem(R.id.archive).setVisible(false)
                    (activity.viewModel.state.value as ConversationState?)?.let {
                        menu.findItem(R.id.call).setVisible(it.isCanCallUser)
                        menu.findItem(R.id.call_with).setVisible(it.isCanCallUser)
                        // The title is filled in with callFrom even when isCanCallUser has just
                        // hidden the item.
                        menu.findItem(R.id.call).setTitle(activity.getString(R.string.calllogs_action_call, it.callFrom))
                        menu.findItem(R.id.block_number).setVisible(it.canAddBlacklist)
                    } ?: run {
                        menu.findItem(R.id.call).setVisible(false)
                        menu.findItem(R.id.call_with).setVisible(false)
                        menu.findItem(R.id.block_number).setVisible(false)
                    }
                    // The listener gets the activity, so a menu choice acts on this same screen.
                    popupMenu.setOnMenuItemClickListener(ConversationMenuClickListener(activity))
                    popupMenu.show()
                }
                uiEvent is OnSearchQuery -> {
                    android.view.c_2.d(activity, uiEvent.query)
                    Toast.makeText(activity, R.string.text_copied, Toast.LENGTH_SHORT).show()
                }
                uiEvent is SearchQueryAction -> {
                    val query = uiEvent.query
                    val context = ToastUtils.getAppContext()
                    val intent = Intent(context, NewAddEditContactActivity::class.java)
                    intent.putExtra("CONTACT_NUMBER", query)
                    // The intent is built from the application context, but it is launched from
                    // the activity, so the result for this request code comes back to the
                    // activity.
                    activity.startActivityForResult(intent, 905)
                }
                uiEvent is TextAction -> {
                    val dialog = ChooseTypeAttachedFileBottomSheetDialog(null)
                    // The callback is assigned before the dialog is passed on with the fragment
                    // manager, so it is in place before any choice can be made.
                    dialog.chooseTypeCallback = ActivityDialogCallback(activity, activity, 0)
                    val supportFragmentManager = activity.supportFragmentManager
                    com.bumptech.glide.d_2.F(supportFragmentManager, dialog)
                }
                uiEvent is FileEvent -> {
                    val imageUrlList = ArrayList<String>()
                    // The list carries only this one file's path.
                    imageUrlList.add(uiEvent.file.path)
                    val intent = io.reactivex.internal.operators.observable.y_2.l(imageUrlList, 0)
                    activity.startActivity(intent)
                }
                uiEvent is FileAction -> {
                    // The authority is derived from the package name and ".provider".
                    // getUriForFile throws IllegalArgumentException if no FileProvider with that
                    // authority is declared or if the file lies outside its configured paths.
                    val uriForFile = FileProvider.getUriForFile(activity, android.support.v4.media.c_2.k(activity.getPackageName(), ".provider"), uiEvent.file)
                    val intent2 = Intent("android.intent.action.VIEW")
                    // The event's label is used as the MIME type that goes with the content URI.
                    intent2.setDataAndType(uriForFile, uiEvent.label)
                    intent2.setFlags(1073741825)
                    // Wrapping the view intent in createChooser makes the user pick the app each
                    // time, under the title "Open File".
                    activity.startActivity(Intent.createChooser(intent2, "Open File"))
                }
                uiEvent is ConversationContactAction -> {
                    // The log calls name "from" and subtitle "to", which matches the order in
                    // which they are passed to makeCall below.
                    Loggers.multiLogger.debug("OneShotAction.OnCall => from: " + uiEvent.name + ", to: " + uiEvent.subtitle + ", contact: " + uiEvent.contactItem)
                    // selected and contactItem are passed through as they are, and the source tag
                    // marks the call as made from the conversation messages screen.
                    activity.contactRepository.makeCall(activity.userRepository, uiEvent.name, uiEvent.subtitle, uiEvent.selected, null, uiEvent.contactItem, ToastUtils.callSourceTag(TaggingManagerImpl.Companion.SipMakeCallSource.FromConversationMessages))
                }
                uiEvent is ConversationIdentity -> {
                    val intent3 = io.reactivex.internal.operators.observable.y_2.i(uiEvent.conversationId, uiEvent.label, "OPEN_FROM_CONVERSATION")
                    activity.startActivity(intent3)
                }
                uiEvent is OpenConversationInfoGroup -> {
                    val intent4 = io.reactivex.internal.operators.observable.y_2.m(uiEvent.conversationId, null, null, 6)
                    activity.startActivity(intent4)
                }
                uiEvent is ContactPairAction -> {
                    val pair = uiEvent.pair
                    // The labels are Call, then Share.
                    val init = arrayOf(activity.getString(R.string.call), activity.getString(R.string.share))
                    val mutableList = com.google.android.play.core.assetpacks.l0_2.b(init)
                    val materialAlertDialogBuilder = DialogBuilder(activity)
                    // Because the dialog is not cancelable, Back and taps outside it do not close
                    // it; only an item or Cancel does.
                    materialAlertDialogBuilder.setCancelable(false)
                    materialAlertDialogBuilder.setTitle(uiEvent.text)
                    materialAlertDialogBuilder.setNegativeButton(R.string.cancel, DismissDialogListener(3))
                    // The same list supplies the items and goes to the listener along with the
                    // pair, the activity and the text, so the listener sees the labels in the
                    // order shown.
                    materialAlertDialogBuilder.setItems(mutableList.toTypedArray(), NumberLinkChooserListener(mutableList, pair, activity, uiEvent.text, 1))
                    materialAlertDialogBuilder.create().show()
                }
                uiEvent is ConversationTextAction -> {
                    // Both block-list toasts use the application context and LENGTH_LONG. This one
                    // reports the number as added; the next reports it as already on the list.
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.block_list_number_added, uiEvent.value), Toast.LENGTH_LONG).show()
                }
                uiEvent is PhoneNumberAction -> {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.block_list_number_already_added, uiEvent.number), Toast.LENGTH_LONG).show()
                }
                uiEvent is TimestampState -> {
                    val materialAlertDialogBuilder2 = DialogBuilder(activity)
                    materialAlertDialogBuilder2.setCancelable(false)
                    materialAlertDialogBuilder2.setTitle(activity.getString(R.string.conversation_message_archive_dialog_title))
                    materialAlertDialogBuilder2.setMessage(activity.getString(R.string.conversation_message_archive_dialog_msg))
                    // The event's timestamp travels into the positive button's listener, so
                    // archiving runs only when Archive is pressed, never on Cancel.
                    materialAlertDialogBuilder2.setPositiveButton(R.string.archive, ArchiveMessageClickListener(activity, uiEvent.timestamp))
                    materialAlertDialogBuilder2.setNegativeButton(R.string.cancel, DismissDialogListener(4))
                    materialAlertDialogBuilder2.create().show()
                }
                uiEvent is FileItem -> {
                    ConversationExporter.shareFile(activity, uiEvent.file)
                }
                uiEvent is ItemsList -> {
                    val dialog = ConversationPostAttachedFileImageDialog(null, uiEvent.items)
                    // The same ConversationMessagesCallback type, built on this activity, also
                    // serves the output-number dialog further down.
                    dialog.callback = ConversationMessagesCallback(activity)
                    val supportFragmentManager2 = activity.supportFragmentManager
                    com.bumptech.glide.d_2.F(supportFragmentManager2, dialog)
                }
                uiEvent is FileEvent2 -> {
                    val file = uiEvent.file
                    val dialog = MessageVocalDialog(file)
                    // The dialog and its playback listener receive the same file object.
                    dialog.playbackCallback = VocalMessageListener(activity, file, 0)
                    com.bumptech.glide.d_2.F(activity.supportFragmentManager, dialog)
                }
                uiEvent is OnExport -> {
                    // The callback passed here forwards the string that the export dialog produces
                    // to viewModel.exportConversation.
                    ConversationExporter.showExportDialog(activity, ConversationMessagesActivityInitObservables81(activity))
                }
                uiEvent is ConversationMessageEvent -> {
                    val bottomSheet = ConversationMessageActionsBottomSheet(uiEvent.message, uiEvent.conversationType)
                    // The sheet's viewModel field receives a MessageActionsListener that holds the
                    // activity and the whole event; it is not the activity's own view model.
                    bottomSheet.viewModel = MessageActionsListener(activity, uiEvent)
                    val supportFragmentManager3 = activity.supportFragmentManager
                    com.bumptech.glide.d_2.F(supportFragmentManager3, bottomSheet)
                }
                uiEvent is ConversationsState -> {
                    // The output numbers are read from userRepository when the event arrives, so
                    // the sheet lists them as they are at that moment.
                    val dialog = ChooseOutNumberBottomSheetDialog(activity.userRepository.getOutputNumbers(), false, false)
                    dialog.valueCallback = ConversationMessagesCallback(activity)
                    val supportFragmentManager4 = activity.supportFragmentManager
                    com.bumptech.glide.d_2.F(supportFragmentManager4, dialog)
                }
                uiEvent is OnTitleChanged -> {
                    Toast.makeText(activity, activity.getString(R.string.conversation_message_download_file, uiEvent.title), Toast.LENGTH_SHORT).show()
                }
                uiEvent is OpenUrlState -> {
                    // Uri.parse accepts any string, so which app handles the view intent depends
                    // on the URL's scheme.
                    activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(uiEvent.url)))
                }
            }
            // invoke passes this Unit back as its Any result.
            return Unit
        }
    }
}
