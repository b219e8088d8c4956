/*
 * Binds an incoming chat message row. It first resets the attachment widgets left by a previous
 * bind, then fills in the sender, text, reply and reaction fields. If the message has an attached
 * file, it starts a download into the cache. The download is a Flowable whose start, progress,
 * error and completion steps go to the small handler classes. Its Disposable is kept per view, so
 * rebinding a recycled row cancels the old download first. Last, it builds rounded backgrounds
 * whose left corners depend on the message position.
 */
package com.rennotor.ringover.ui.conversations.viewobjects

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.g
import android.view.h
import android.view.l
import android.view.n
import android.view.p
import com.rennotor.appcore.business.account.FileDownloadRequest
import com.rennotor.ringover.AppUtils
import com.rennotor.ringover.R
import com.bumptech.glide.k
import app.binding.ConversationMessageInBinding
import compat.ContextColorResolver
import java.io.File
import java.net.URI
import io.reactivex.disposables.Disposable
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit
import kotlin.NoWhenBranchMatchedException
import app.logging.Loggers
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.MaterialShapeDrawable
import schedulers.SchedulerProvider
import errors.ErrorLogger

object InConversationMessageItemBinder: (View, InConversationMessageItemViewObject) -> Unit {

    // Running attachment download of each bound row, cancelled when the row is bound again.
    private val activeDownloads = WeakHashMap<View, Disposable>()

    override fun invoke(view: View, data: InConversationMessageItemViewObject) {
        val binding = ConversationMessageInBinding.bind(view)
        // Remove before dispose. Disposing runs the old chain's doFinally, which calls
        // remove(view) again. Here that call does nothing, and the new download is stored only
        // later, so it can't be dropped by the old one's cleanup.
        activeDownloads.remove(view)?.dispose()

        // Restores the attachment widgets to their defaults, because a recycled view may still
        // carry the error handler's italic style, color and text.
        binding.playerView.releasePlayer()
        binding.attachedFileImage.h()
        binding.attachedFileTextLayout.h()
        binding.attachedFileVocalLayout.h()
        binding.attachedFileText.setTypeface(binding.attachedFileText.typeface, Typeface.NORMAL)
        binding.attachedFileText.setTextColor(ColorStateList.valueOf(
            ContextColorResolver.getColor(view.context, R.color.white)))
        binding.attachedFileText.text = ""
        binding.attachedFileSize.p()
        binding.attachedFileType.p()

        binding.isModified.n(data.isModified)
        binding.replyContainer.n(data.replyMsg != null)
        // Clears any error tint the download error handler left on this view.
        binding.messageContainer.backgroundTintList = null

        val isFirstOrigin = data.position == ConversationMessageItemViewObject.ConversationMessagePosition.Start
        // The flag is true in group conversations. In single conversations it is true only when
        // the position is Start.
        binding.senderContainer.n(!data.isSingleConversation || isFirstOrigin)
        binding.reactions.n(data.originReactions.isNotEmpty())
        // The flag is false both for a null message and for the marker text that attachment-only
        // messages carry.
        binding.message.n(data.message != "[RINGOVER-ATTACHED-FILE-ONLY]" && data.message != null)

        val picture = data.picture
        binding.senderAvatar.k(if (picture != null) picture else R.drawable.ic_default_profil)
        binding.senderName.text = data.sender
        binding.message.text = data.message
        binding.time.text = data.time
        binding.replyUserName.text = data.replyUser
        binding.replyMessage.text = data.replyMsg
        // Wraps the lowercased "modified" string in parentheses, so "Modified" becomes
        // "(modified)".
        binding.isModified.text = "(${view.context.getString(R.string.modified).lowercase()})"

        binding.message.movementMethod = InConversationMessageItemListener(data, 0)

        val attachedFile = data.attachedFile
        if (attachedFile != null) {
            Loggers.multiLogger.debug("downloadFile => attachedFile: $attachedFile")

            // Files are cached per conversation, and the omni-channel id is preferred when
            // present. For example, a URL whose path ends in /a/photo.jpg, in conversation 42, is
            // saved to <cacheDir>/Conversations/42/photo.jpg.
            val conversationId = data.omniChannelConversationId ?: data.conversationId
            // Only the last path segment is kept, so any query string is dropped. The URI
            // constructor throws on malformed text.
            val fileName = File(URI(attachedFile).path).name
            val fullPath = TextUtils.join(File.separatorChar.toString(),
                arrayOf("${view.context.cacheDir.path}", "Conversations", "$conversationId"))
            val downloadFilePath = TextUtils.join(File.separatorChar.toString(),
                arrayOf(fullPath, fileName))

            // Progress is throttled to the latest value per 500 TimeUnit.MICROSECONDS, and excess
            // values are dropped under backpressure. Results are delivered on
            // SchedulerProvider.mainThread(), and the work is subscribed on ErrorLogger.scheduler.
            val download = OutConversationMessageItem.fileDownloaderUseCase
                .download(FileDownloadRequest(attachedFile, File(downloadFilePath), true))
                .throttleLatest(500, TimeUnit.MICROSECONDS)
                .onBackpressureLatest()
                .observeOn(SchedulerProvider.mainThread())
                .subscribeOn(ErrorLogger.scheduler)
            // Runs AttachedFileProgressShower at subscription time.
            val lifecycleFlowable = download.doOnSubscribe { AttachedFileProgressShower(binding).invoke(it) }
            // doFinally runs AttachedFileProgressHider on completion, on error and on disposal
            // alike.
            val finallyFlowable = lifecycleFlowable.doFinally(AttachedFileProgressHider(binding, 0))
            // The outer doFinally drops this view's map entry once the download ends. Progress
            // goes to the logger with the target path, errors go to the error handler, and
            // completion goes to AttachedFileDownloadRunnable.
            val subscriber = finallyFlowable.doFinally { activeDownloads.remove(view) }.subscribe(
                { DownloadProgressLogger(it to downloadFilePath) },
                { AttachedFileDownloadErrorHandler(attachedFile, view, binding).invoke(it) },
                AttachedFileDownloadRunnable(downloadFilePath, binding, view, data, 0)
            )
            OutConversationMessageItem.viewHelper.c(subscriber)
            // Stored so the next bind of this view can dispose it. A WeakHashMap lets the entry go
            // once the view itself is collected.
            activeDownloads[view] = subscriber


            // Events
            binding.attachedFileImage.l(AttachedFileClickHandler(data))
            binding.attachedFileTextLayout.l(AttachedFileActionHandler(data))

            // Long-press is wired only when a callback exists; otherwise the listeners are
            // cleared.
            val onLongClick = data.onLongClick
            binding.attachedFileImage.setOnLongClickListener(onLongClick?.let { UnitLongClickListener(it, 0) })
            binding.attachedFileTextLayout.setOnLongClickListener(onLongClick?.let { UnitLongClickListener(it, 1) })
        }

        // Background
        val shapeAppearanceModel = MaterialShapeDrawable.createWithElevationOverlay(view.context, 0f).apply {
            // Bubble fill. The corner shape is chosen below from the position.
            setFillColor(ColorStateList.valueOf(ContextColorResolver.getColor(view.context, R.color.backgroundColor)))
        }

        // Only the two left corners change with the position, and the right corners are 10 in
        // every branch. Any ordinal other than 0, 1 or 2 throws, so a new position value needs its
        // own branch.
        when(data.position.ordinal) {
            // Ordinal 0: bottom-left 5, top-left 10.
            0 -> {
                val model = ShapeAppearanceModel()
                val builder = model.toBuilder().apply {
                    setBottomLeftCornerSize(5.g())
                    setTopLeftCornerSize(10.g())
                }
                builder.setBottomRightCornerSize(10.g())
                builder.setTopRightCornerSize(10.g())
                shapeAppearanceModel.setShapeAppearanceModel(builder.build())
                binding.messageContainer.background = shapeAppearanceModel
            }
            // Ordinal 1: both left corners 5.
            1 -> {
                val model = ShapeAppearanceModel()
                val builder = model.toBuilder().apply {
                    setBottomLeftCornerSize(5.g())
                    setTopLeftCornerSize(5.g())
                }
                builder.setBottomRightCornerSize(10.g())
                builder.setTopRightCornerSize(10.g())
                shapeAppearanceModel.setShapeAppearanceModel(builder.build())
                binding.messageContainer.background = shapeAppearanceModel
            }
            // Ordinal 2: bottom-left 10, top-left 5.
            2 -> {
                val model = ShapeAppearanceModel()
                val builder = model.toBuilder().apply {
                    setBottomLeftCornerSize(10.g())
                    setTopLeftCornerSize(5.g())
                }
                builder.setBottomRightCornerSize(10.g())
                builder.setTopRightCornerSize(10.g())
                shapeAppearanceModel.setShapeAppearanceModel(builder.build())
                binding.messageContainer.background = shapeAppearanceModel
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // Emotion
        binding.reactions.text = data.originReactions.joinToString("") { it.emoji ?: "" }
        // The reactions text above joins the emojis with no separator, and a null emoji adds
        // nothing, so [👍, null, ❤] gives "👍❤". This pill gets a fill, a stroke and corner value
        // 20.
        val shapeAppearanceModel2 = MaterialShapeDrawable.createWithElevationOverlay(view.context, 0f).apply {
            setFillColor(ColorStateList.valueOf(ContextColorResolver.getColor(view.context, R.color.backgroundColorCinq)))
            setStrokeColor(ColorStateList.valueOf(
                ContextColorResolver.getColor(view.context, R.color.backgroundColorBackendNotificationConversation)))
            setStrokeWidth(1.g())
        }
        val shapeAppearanceBuilder2 = ShapeAppearanceModel.builder()
        AppUtils.applyCornerSize(shapeAppearanceBuilder2, 20.g(), shapeAppearanceBuilder2, shapeAppearanceModel2)
        binding.reactions.background = shapeAppearanceModel2

        // Reply
        val shapeAppearanceModel3 = MaterialShapeDrawable.createWithElevationOverlay(view.context, 0f).apply {
            setFillColor(ColorStateList.valueOf(ContextColorResolver.getColor(view.context, R.color.backgroundColorCinq)))
        }
        val shapeAppearanceBuilder3 = ShapeAppearanceModel.builder()
        // The reply box uses the same helper with corner value 5 instead of 20, and has no stroke.
        AppUtils.applyCornerSize(shapeAppearanceBuilder3, 5.g(), shapeAppearanceBuilder3, shapeAppearanceModel3)
        binding.replyContainer.background = shapeAppearanceModel3

        // Passing null clears any long-click listener left from a previous bind. The bubble's
        // listener uses tag 2.
        binding.messageContainer.setOnLongClickListener(data.onLongClick?.let { UnitLongClickListener(it, 2) })
    }
}
