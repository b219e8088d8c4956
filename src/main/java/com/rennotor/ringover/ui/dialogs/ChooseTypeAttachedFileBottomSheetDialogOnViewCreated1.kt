/*
 * Handles a tap that starts an image pick from the attach-file bottom sheet. It reads the dialog's
 * chooseTypeCallback as an ActivityDialogCallback and uses its requestCode to decide which of
 * three activity classes host and anchor must be. It then either opens that activity's image
 * picker or asks for media or storage permission with request code 902. Permission checks, the
 * rationale text and the picker call all go through host, while the permission request is issued
 * through anchor. The dialog is dismissed afterwards on every path that does not throw, including
 * when there is no callback.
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
 * Extends kotlin.jvm.internal.Lambda with arity 1 and implements (View) -> Unit, so an instance
 * can be passed wherever a one-argument View function is expected; its only state is the dialog it
 * reads from and dismisses.
 */
class ChooseTypeAttachedFileBottomSheetDialogOnViewCreated1(private val dialog: ChooseTypeAttachedFileBottomSheetDialog) :
    Lambda<Unit>(1), (View) -> Unit {
    /**
     * The clicked view is never read. The cast to ActivityDialogCallback? lets a null callback
     * through, so the ?.run is skipped, but a non-null callback of another type throws
     * ClassCastException before anything else happens.
     */
    override fun invoke(view: View) {
        (dialog.chooseTypeCallback as ActivityDialogCallback?)?.run {
            val requestCode = this.requestCode
            // host and anchor are cast to the class chosen by requestCode in each branch, so a
            // callback whose activities do not match its requestCode throws ClassCastException
            // inside that branch.
            val host: BaseActivity = this.host
            val anchor: BaseActivity = this.anchor
            // 0: conversation, 1: channel conversation, otherwise e-mail composer
            when (requestCode) {
                // Example: requestCode 0 on an API 34 device without READ_MEDIA_IMAGES sends a
                // request with 902 and does not call pickImage during this tap.
                0 -> {
                    // From API 33 only READ_MEDIA_IMAGES is checked and requested; the broad
                    // external-storage pair is used only below that level.
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (!ConversationMessagesActivity.hasReadMediaImagesPermission((host as ConversationMessagesActivity))) {
                            // The rationale is loaded from host's resources and passed to
                            // requestPermissions together with the permission names.
                            val rationale: String = host.getString(
                                R.string.settings_my_account_picture_permission_pick
                            )
                            // The sibling handlers in this package run the same checks with 901,
                            // 903 and 904, so 902 is the value that separates this image path from
                            // them.
                            ViewBindings.requestPermissions(
                                (anchor as ConversationMessagesActivity),
                                rationale,
                                902,
                                "android.permission.READ_MEDIA_IMAGES"
                            )
                        } else {
                            (host as ConversationMessagesActivity).pickImage()
                        }
                    } else {
                        // Below API 33, read and write external storage must both be held. Because
                        // || short-circuits, the write check is skipped when read is missing, but
                        // the request always lists both permissions.
                        if (!ConversationMessagesActivity.hasReadExternalStoragePermission((host as ConversationMessagesActivity)) || !ConversationMessagesActivity.hasWriteExternalStoragePermission(
                                (host as ConversationMessagesActivity)
                            )
                        ) {
                            val rationale =
                                host.getString(R.string.settings_my_account_picture_permission_pick)
                            ViewBindings.requestPermissions(
                                (anchor as ConversationMessagesActivity),
                                rationale,
                                902,
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"
                            )
                        } else {
                            (host as ConversationMessagesActivity).pickImage()
                        }
                    }
                }
                // requestCode 1 repeats branch 0 against ChannelConversationMessagesActivity,
                // whose picker is openImagePicker and whose storage helpers are
                // hasReadStoragePermission and hasWriteStoragePermission.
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
                                902,
                                "android.permission.READ_MEDIA_IMAGES"
                            )
                        } else {
                            (host as ChannelConversationMessagesActivity).openImagePicker()
                        }
                    } else {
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
                                902,
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"
                            )
                        } else {
                            (host as ChannelConversationMessagesActivity).openImagePicker()
                        }
                    }
                }
                else -> {
                    // Every requestCode other than 0 and 1, for example 2 or -1, lands here and
                    // requires a PostEmailMessageActivity host and anchor.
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
                                902,
                                "android.permission.READ_MEDIA_IMAGES"
                            )
                        } else {
                            (host as PostEmailMessageActivity).pickImage()
                        }
                    } else {
                        // This has the same short-circuit order as the other pre-33 branches: a
                        // missing read permission decides the outcome without the write helper
                        // being called.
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
                                902,
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"
                            )
                        } else {
                            (host as PostEmailMessageActivity).pickImage()
                        }
                    }
                }
            }
        }
        // This sits outside the ?.run, so the sheet closes after a picker call, after a permission
        // request, and when the callback is null.
        dialog.dismiss()
    }
}
