/*
 * Handles a tap that takes a photo from the attach-file bottom sheet. The dialog's
 * chooseTypeCallback supplies a requestCode that selects one of three activity classes for host
 * and anchor. The check requires CAMERA plus image-media access from API 33, or CAMERA plus both
 * external-storage permissions below it. If all are held, host.takePhoto() runs. Otherwise anchor
 * requests the whole set under request code 901 with the camera rationale string. The dialog is
 * dismissed after the branch, or at once if the callback is null.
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
 * A kotlin.jvm.internal.Lambda of arity 1 that implements (View) -> Unit and stores only the
 * dialog it reads from and dismisses.
 */
class ChooseTypeAttachedFileBottomSheetDialogOnViewCreated4(private val dialog: ChooseTypeAttachedFileBottomSheetDialog) :
    Lambda<Unit>(1), (View) -> Unit {
    /**
     * The view parameter is unused. The nullable cast lets a missing callback skip straight to
     * dismiss, but a non-null callback of another type throws ClassCastException here.
     */
    override fun invoke(view: View) {
        (dialog.chooseTypeCallback as ActivityDialogCallback?)?.run {
            val requestCode = this.requestCode
            // host supplies the permission checks, the camera rationale and takePhoto, whereas
            // anchor only issues requestPermissions; each is cast to the branch's activity class,
            // and a mismatch throws.
            val host: BaseActivity = this.host
            val anchor: BaseActivity = this.anchor
            // 0: conversation, 1: channel conversation, otherwise e-mail composer
            when (requestCode) {
                // Example: requestCode 0 on API 34 with CAMERA granted but READ_MEDIA_IMAGES
                // denied fails the second check, so both CAMERA and READ_MEDIA_IMAGES are
                // requested with 901 and no photo is taken in this tap.
                0 -> {
                    if (Build.VERSION.SDK_INT >= 33) {
                        // CAMERA is checked by name through ViewBindings.hasPermission on the
                        // host, while media access uses the activity's own helper.
                        val activity = (host as ConversationMessagesActivity)
                        // || short-circuits, so when CAMERA is missing the media helper is never
                        // called. The request still asks for both permissions, so one prompt
                        // covers everything that may be missing.
                        if (!ViewBindings.hasPermission(activity, "android.permission.CAMERA") || !ConversationMessagesActivity.hasReadMediaImagesPermission(
                                (host as ConversationMessagesActivity)
                            )
                        ) {
                            // This path uses the camera rationale string, unlike the picker
                            // handlers, which load the picture-pick string.
                            val rationale: String = host.getString(
                                R.string.settings_my_account_picture_permission_camera
                            )
                            // Request code 901 separates this camera action from the image, PDF
                            // and any-file handlers, which use 902, 903 and 904.
                            ViewBindings.requestPermissions(
                                (anchor as ConversationMessagesActivity),
                                rationale,
                                901,
                                "android.permission.CAMERA",
                                "android.permission.READ_MEDIA_IMAGES"
                            )
                        } else {
                            (host as ConversationMessagesActivity).takePhoto()
                        }
                    } else {
                        // Below API 33, three permissions are required, so the camera check is
                        // combined with the read and write external-storage helpers.
                        val activity = (host as ConversationMessagesActivity)
                        // Evaluation order is CAMERA, then read, then write, stopping at the first
                        // one missing. Example: with CAMERA denied, neither storage helper runs,
                        // and all three permissions are requested.
                        if (!ViewBindings.hasPermission(activity, "android.permission.CAMERA") || !ConversationMessagesActivity.hasReadExternalStoragePermission(
                                (host as ConversationMessagesActivity)
                            ) || !ConversationMessagesActivity.hasWriteExternalStoragePermission(
                                (host as ConversationMessagesActivity)
                            )
                        ) {
                            val rationale =
                                host.getString(R.string.settings_my_account_picture_permission_camera)
                            // The pre-33 request lists CAMERA, READ_EXTERNAL_STORAGE and
                            // WRITE_EXTERNAL_STORAGE, which is the same set the condition above
                            // checks.
                            ViewBindings.requestPermissions(
                                (anchor as ConversationMessagesActivity),
                                rationale,
                                901,
                                "android.permission.CAMERA",
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"
                            )
                        } else {
                            (host as ConversationMessagesActivity).takePhoto()
                        }
                    }
                }
                // requestCode 1 follows the same camera logic for
                // ChannelConversationMessagesActivity, which also exposes takePhoto.
                1 -> {
                    if (Build.VERSION.SDK_INT >= 33) {
                        val activity = (host as ChannelConversationMessagesActivity)
                        if (!ViewBindings.hasPermission(activity, "android.permission.CAMERA") || !ChannelConversationMessagesActivity.hasReadMediaImagesPermission(
                                (host as ChannelConversationMessagesActivity)
                            )
                        ) {
                            val rationale: String = host.getString(
                                R.string.settings_my_account_picture_permission_camera
                            )
                            ViewBindings.requestPermissions(
                                (anchor as ChannelConversationMessagesActivity),
                                rationale,
                                901,
                                "android.permission.CAMERA",
                                "android.permission.READ_MEDIA_IMAGES"
                            )
                        } else {
                            (host as ChannelConversationMessagesActivity).takePhoto()
                        }
                    } else {
                        val activity = (host as ChannelConversationMessagesActivity)
                        // The channel activity's storage helpers are hasReadStoragePermission and
                        // hasWriteStoragePermission, checked after CAMERA.
                        if (!ViewBindings.hasPermission(activity, "android.permission.CAMERA") || !ChannelConversationMessagesActivity.hasReadStoragePermission(
                                (host as ChannelConversationMessagesActivity)
                            ) || !ChannelConversationMessagesActivity.hasWriteStoragePermission(
                                (host as ChannelConversationMessagesActivity)
                            )
                        ) {
                            val rationale =
                                host.getString(R.string.settings_my_account_picture_permission_camera)
                            ViewBindings.requestPermissions(
                                (anchor as ChannelConversationMessagesActivity),
                                rationale,
                                901,
                                "android.permission.CAMERA",
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"
                            )
                        } else {
                            (host as ChannelConversationMessagesActivity).takePhoto()
                        }
                    }
                }
                else -> {
                    // Every requestCode other than 0 and 1 reaches this branch and requires
                    // PostEmailMessageActivity for both host and anchor.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val activity = (host as PostEmailMessageActivity)
                        if (!ViewBindings.hasPermission(activity, "android.permission.CAMERA") || !PostEmailMessageActivity.hasReadMediaImagesPermission(
                                (host as PostEmailMessageActivity)
                            )
                        ) {
                            val rationale: String = host.getString(
                                R.string.settings_my_account_picture_permission_camera
                            )
                            ViewBindings.requestPermissions(
                                (anchor as PostEmailMessageActivity),
                                rationale,
                                901,
                                "android.permission.CAMERA",
                                "android.permission.READ_MEDIA_IMAGES"
                            )
                        } else {
                            (host as PostEmailMessageActivity).takePhoto()
                        }
                    } else {
                        val activity = (host as PostEmailMessageActivity)
                        // takePhoto runs on the e-mail composer only when CAMERA and both storage
                        // permissions are already granted.
                        if (!ViewBindings.hasPermission(activity, "android.permission.CAMERA") || !PostEmailMessageActivity.hasReadStoragePermission(
                                (host as PostEmailMessageActivity)
                            ) || !PostEmailMessageActivity.hasWriteStoragePermission(
                                (host as PostEmailMessageActivity)
                            )
                        ) {
                            val rationale =
                                host.getString(R.string.settings_my_account_picture_permission_camera)
                            // The e-mail branch requests the same three permissions under 901 as
                            // the other two activity classes do.
                            ViewBindings.requestPermissions(
                                (anchor as PostEmailMessageActivity),
                                rationale,
                                901,
                                "android.permission.CAMERA",
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE"
                            )
                        } else {
                            (host as PostEmailMessageActivity).takePhoto()
                        }
                    }
                }
            }
        }
        // dismiss sits after the ?.run, so the sheet closes once the photo, the permission request
        // or the null-callback path has been handled.
        dialog.dismiss()
    }
}
