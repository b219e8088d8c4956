/*
 * Handles a tap that starts a PDF pick from the attach-file bottom sheet. The dialog's
 * chooseTypeCallback is read as an ActivityDialogCallback, and its requestCode selects the
 * activity class that host and anchor are cast to. Permissions are checked on host. If they are
 * held, host's PDF picker opens. Otherwise anchor requests them with request code 903, using the
 * picture-pick rationale string. The dialog is dismissed once the when has run, or straight away
 * when the callback is null.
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
 * A one-argument function object over View, built on kotlin.jvm.internal.Lambda; it keeps only the
 * dialog whose callback it reads and which it closes.
 */
class ChooseTypeAttachedFileBottomSheetDialogOnViewCreated2(private val dialog: ChooseTypeAttachedFileBottomSheetDialog) :
    Lambda<Unit>(1), (View) -> Unit {
    /**
     * The view argument is ignored. A null chooseTypeCallback skips the whole block, while a
     * non-null one that is not an ActivityDialogCallback throws ClassCastException at the cast.
     */
    override fun invoke(view: View) {
        (dialog.chooseTypeCallback as ActivityDialogCallback?)?.run {
            val requestCode = this.requestCode
            // host drives the checks, the rationale lookup and pickPdf or openPdfPicker, whereas
            // anchor only receives requestPermissions; both must match the class implied by
            // requestCode or the cast throws.
            val host: BaseActivity = this.host
            val anchor: BaseActivity = this.anchor
            // 0: conversation, 1: channel conversation, otherwise e-mail composer
            when (requestCode) {
                // Example: requestCode 0 below API 33 with read granted but write denied evaluates
                // both helpers, finds write missing, and requests both permissions with 903.
                0 -> {
                    // The gate for PDFs is the same READ_MEDIA_IMAGES permission the image handler
                    // uses from API 33 upward.
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (!ConversationMessagesActivity.hasReadMediaImagesPermission((host as ConversationMessagesActivity))) {
                            val rationale: String = host.getString(
                                R.string.settings_my_account_picture_permission_pick
                            )
                            // The value 903 is what distinguishes this PDF request from the image
                            // (902), any-file (904) and camera (901) handlers that share the same
                            // checks.
                            ViewBindings.requestPermissions(
                                (anchor as ConversationMessagesActivity),
                                rationale,
                                903,
                                "android.permission.READ_MEDIA_IMAGES"
                            )
                        } else {
                            (host as ConversationMessagesActivity).pickPdf()
                        }
                    } else {
                        // Below API 33, the || evaluation stops at the first missing permission,
                        // yet the request always asks for read and write external storage
                        // together.
                        if (!ConversationMessagesActivity.hasReadExternalStoragePermission((host as ConversationMessagesActivity)) || !ConversationMessagesActivity.hasWriteExternalStoragePermission(
                                (host as ConversationMessagesActivity)
                            )
                        ) {
                            // The rationale comes from host resources, and it is the same string
                            // the image and any-file handlers pass.
                            val rationale =
                                host.getString(R.string.settings_my_account_picture_permission_pick)
                            ViewBindings.requestPermissions(
                                (anchor as ConversationMessagesActivity),
                                rationale,
                                903,
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"
                            )
                        } else {
                            (host as ConversationMessagesActivity).pickPdf()
                        }
                    }
                }
                // requestCode 1 expects ChannelConversationMessagesActivity and calls its
                // openPdfPicker, the counterpart of pickPdf in the other two activity classes.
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
                                903,
                                "android.permission.READ_MEDIA_IMAGES"
                            )
                        } else {
                            (host as ChannelConversationMessagesActivity).openPdfPicker()
                        }
                    } else {
                        // The channel activity names its storage helpers hasReadStoragePermission
                        // and hasWriteStoragePermission rather than the ExternalStorage forms used
                        // by ConversationMessagesActivity.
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
                                903,
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"
                            )
                        } else {
                            (host as ChannelConversationMessagesActivity).openPdfPicker()
                        }
                    }
                }
                else -> {
                    // Every requestCode besides 0 and 1 is treated as the e-mail composer, so host
                    // and anchor must then be PostEmailMessageActivity instances.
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
                                903,
                                "android.permission.READ_MEDIA_IMAGES"
                            )
                        } else {
                            (host as PostEmailMessageActivity).pickPdf()
                        }
                    } else {
                        // As in the other pre-33 paths, both storage permissions must be held
                        // before pickPdf runs.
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
                                903,
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"
                            )
                        } else {
                            (host as PostEmailMessageActivity).pickPdf()
                        }
                    }
                }
            }
        }
        // Because dismiss runs after the ?.run block, the sheet closes whether a picker opened, a
        // permission prompt was requested, or nothing happened.
        dialog.dismiss()
    }
}
