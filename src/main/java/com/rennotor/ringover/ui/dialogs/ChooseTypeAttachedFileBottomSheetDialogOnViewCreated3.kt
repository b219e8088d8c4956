/*
 * Handles a tap that starts a general file pick from the attach-file bottom sheet. It takes the
 * dialog's chooseTypeCallback as an ActivityDialogCallback and branches on its requestCode to one
 * of three activity classes. In each branch it checks media or storage permission on host by API
 * level. With permission it calls pickAnyFile or openFilePicker; without it, anchor requests the
 * missing set under request code 904. The dialog is dismissed at the end whether or not a callback
 * was present.
 */
package com.rennotor.ringover.ui.dialogs

import android.os.Build
import android.view.View
import com.rennotor.ringover.R
import com.rennotor.ringover.ui.components.BaseActivity
import com.rennotor.ringover.ui.conversations.ActivityDialogCallback
import com.rennotor.ringover.ui.conversations.ConversationMessagesActivity
import com.rennotor.ringover.ui.conversations.omnichannel.ChannelConversationMessagesActivity
import com.rennotor.ringover.ui.conversations.omnichannel.email.PostEmailMessageActivity
import kotlin.jvm.internal.Lambda
import views.ViewBindings

/**
 * It subclasses kotlin.jvm.internal.Lambda with arity 1 and is typed as (View) -> Unit; the only
 * thing it holds is the dialog it acts on.
 */
class ChooseTypeAttachedFileBottomSheetDialogOnViewCreated3(private val dialog: ChooseTypeAttachedFileBottomSheetDialog) :
    Lambda<Unit>(1), (View) -> Unit {
    /**
     * Input comes solely from the dialog's callback, not from the view. A null callback falls
     * through to dismiss, and a callback of the wrong type throws ClassCastException at the cast.
     */
    override fun invoke(view: View) {
        (dialog.chooseTypeCallback as ActivityDialogCallback?)?.run {
            val requestCode = this.requestCode
            // The casts of host and anchor in each branch tie requestCode to activity type: 0
            // needs ConversationMessagesActivity, 1 needs ChannelConversationMessagesActivity, and
            // anything else needs PostEmailMessageActivity.
            val host: BaseActivity = this.host
            val anchor: BaseActivity = this.anchor
            // 0: conversation, 1: channel conversation, otherwise e-mail composer
            when (requestCode) {
                // Example: requestCode 0 on API 33 with READ_MEDIA_IMAGES granted goes directly to
                // pickAnyFile and issues no permission request.
                0 -> {
                    // At API 33 and above, this branch checks and requests READ_MEDIA_IMAGES
                    // alone, even though any file type can be picked.
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (!ConversationMessagesActivity.hasReadMediaImagesPermission((host as ConversationMessagesActivity))) {
                            val rationale: String = host.getString(
                                R.string.settings_my_account_picture_permission_pick
                            )
                            // Request code 904 marks this any-file action; the sibling handlers
                            // pass 901, 902 and 903 with the same permission sets.
                            ViewBindings.requestPermissions(
                                (anchor as ConversationMessagesActivity),
                                rationale,
                                904,
                                "android.permission.READ_MEDIA_IMAGES"
                            )
                        } else {
                            (host as ConversationMessagesActivity).pickAnyFile()
                        }
                    } else {
                        // Below API 33, both external-storage permissions are needed. || stops at
                        // the first missing one, and the request still names both.
                        if (!ConversationMessagesActivity.hasReadExternalStoragePermission((host as ConversationMessagesActivity)) || !ConversationMessagesActivity.hasWriteExternalStoragePermission(
                                (host as ConversationMessagesActivity)
                            )
                        ) {
                            // The picture-pick rationale string is reused here, loaded through
                            // host.
                            val rationale =
                                host.getString(R.string.settings_my_account_picture_permission_pick)
                            ViewBindings.requestPermissions(
                                (anchor as ConversationMessagesActivity),
                                rationale,
                                904,
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"
                            )
                        } else {
                            (host as ConversationMessagesActivity).pickAnyFile()
                        }
                    }
                }
                // requestCode 1 routes to ChannelConversationMessagesActivity, where the matching
                // call is openFilePicker.
                1 -> {
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (!ChannelConversationMessagesActivity.hasReadMediaImagesPermission(
                                (host as ChannelConversationMessagesActivity)
                            )
                        ) {
                            val rationale: String = host.getString(
                                R.string.settings_my_account_picture_permission_pick
                            )
                            ViewBindings.requestPermissions(
                                (anchor as ChannelConversationMessagesActivity),
                                rationale,
                                904,
                                "android.permission.READ_MEDIA_IMAGES"
                            )
                        } else {
                            (host as ChannelConversationMessagesActivity).openFilePicker()
                        }
                    } else {
                        // The channel activity's storage helpers are checked in read-then-write
                        // order, the same order the other branches use.
                        if (!ChannelConversationMessagesActivity.hasReadStoragePermission(
                                (host as ChannelConversationMessagesActivity)
                            ) || !ChannelConversationMessagesActivity.hasWriteStoragePermission(
                                (host as ChannelConversationMessagesActivity)
                            )
                        ) {
                            val rationale =
                                host.getString(R.string.settings_my_account_picture_permission_pick)
                            ViewBindings.requestPermissions(
                                (anchor as ChannelConversationMessagesActivity),
                                rationale,
                                904,
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"
                            )
                        } else {
                            (host as ChannelConversationMessagesActivity).openFilePicker()
                        }
                    }
                }
                else -> {
                    // Any other requestCode, negative values included, reaches this branch and
                    // needs PostEmailMessageActivity for both host and anchor.
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (!PostEmailMessageActivity.hasReadMediaImagesPermission(
                                (host as PostEmailMessageActivity)
                            )
                        ) {
                            val rationale: String = host.getString(
                                R.string.settings_my_account_picture_permission_pick
                            )
                            ViewBindings.requestPermissions(
                                (anchor as PostEmailMessageActivity),
                                rationale,
                                904,
                                "android.permission.READ_MEDIA_IMAGES"
                            )
                        } else {
                            (host as PostEmailMessageActivity).pickAnyFile()
                        }
                    } else {
                        // Once read and write storage are both held, pickAnyFile is called on
                        // host; otherwise nothing is picked in this tap.
                        if (!PostEmailMessageActivity.hasReadStoragePermission(
                                (host as PostEmailMessageActivity)
                            ) || !PostEmailMessageActivity.hasWriteStoragePermission(
                                (host as PostEmailMessageActivity)
                            )
                        ) {
                            val rationale =
                                host.getString(R.string.settings_my_account_picture_permission_pick)
                            ViewBindings.requestPermissions(
                                (anchor as PostEmailMessageActivity),
                                rationale,
                                904,
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"
                            )
                        } else {
                            (host as PostEmailMessageActivity).pickAnyFile()
                        }
                    }
                }
            }
        }
        // Placed outside the ?.run block, so the sheet closes after a picker call, after a
        // permission request, and when the callback is null.
        dialog.dismiss()
    }
}
