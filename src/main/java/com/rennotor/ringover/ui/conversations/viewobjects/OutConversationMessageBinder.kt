/*
 * Binds a generic outgoing conversation message row. It first resets whatever a reused row may
 * still show. It then fills sender, text, time, reply, reactions and edit marker from the view
 * object, and picks the bubble background from the message position and origin. When a file is
 * attached, it starts a download as an Rx chain whose callbacks update the same binding through
 * the AttachedFile lambdas. The Disposable for that download is kept per view in activeDownloads,
 * so the next bind of that view cancels it first.
 */
package com.rennotor.ringover.ui.conversations.viewobjects

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.g
import android.view.h
import android.view.l
import android.view.n
import android.view.p
import android.widget.TextView
import com.rennotor.appcore.business.account.FileDownloadRequest
import com.rennotor.ringover.AppUtils
import com.rennotor.ringover.R
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationMessageItemViewObject.ConversationMessageOrigin
import com.bumptech.glide.c_2
import com.bumptech.glide.k
import compat.ContextColorResolver
import compat.DrawableResolver
import errors.ErrorLogger
import app.binding.ConversationMessageOutBinding
import app.logging.Loggers
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import schedulers.SchedulerProvider
import java.io.File
import java.net.URI
import io.reactivex.disposables.Disposable
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit

internal object OutConversationMessageBinder : (View, OutConversationMessageItemViewObject) -> Unit {

    // Running attachment download of each bound row, cancelled when the row is bound again.
    private val activeDownloads = WeakHashMap<View, Disposable>()

    /**
     * The view must match the ConversationMessageOut layout, since the generated binding's bind
     * throws when a required child is missing.
     */
    override fun invoke(view: View, data: OutConversationMessageItemViewObject) {
        // --- view
        val binding = ConversationMessageOutBinding.bind(view)
        // Disposing the row's previous download first keeps a late result for an earlier message
        // from writing into this reused row. The weak keys let a dropped view be collected
        // together with its entry.
        activeDownloads.remove(view)?.dispose()
        with(binding) {

            // --- audio vocal
            playerView.releasePlayer()

            // --- hide
            attachedFileImage.h()
            // These calls and the resets below run on every bind because a reused row keeps what
            // the last message set, such as the italic text and colors from
            // AttachedFileErrorLambda.
            attachedFileTextLayout.h()
            attachedFileVocalLayout.h()
            isFailed.h()

            // --- reset
            attachedFileText.apply {
                setTypeface(typeface, Typeface.NORMAL)
                setTextColor(ColorStateList.valueOf(ContextColorResolver.resolve(view.context, R.color.white)))
                text = ""
            }

            attachedFileSize.p()
            attachedFileType.p()

            // Clearing the tint undoes the error tint that AttachedFileErrorLambda puts on the
            // bubble.
            messageContainer.backgroundTintList = null

            senderName.setTextColor(ColorStateList.valueOf(ContextColorResolver.resolve(view.context, R.color.white)))
            message.setTextColor(ColorStateList.valueOf(ContextColorResolver.resolve(view.context, R.color.white)))

            // --- origin : message coming from an external messaging channel
            val isEnabledOriginIcon = data.origin?.let {
                // Only WhatsApp, Instagram and Messenger origins give true; any other origin, or a
                // null origin, gives false.
                when(it) {
                    ConversationMessageOrigin.WHATSAPP -> true
                    ConversationMessageOrigin.INSTAGRAM -> true
                    ConversationMessageOrigin.MESSENGER -> true
                    ConversationMessageOrigin.INSTAGRAM -> true
                    else -> false
                }
            } ?: false

            // --- is modified
            isModified.n(data.isModified)

            // --- reply
            replyContainer.n(data.replyMsg != null)

            // the sender is shown in group conversations and for messages from an external channel
            senderContainer.n(!data.isSingleConversation || isEnabledOriginIcon)

            // --- message text, hidden for attachment-only messages
            message.n(data.message != "[RINGOVER-ATTACHED-FILE-ONLY]" && data.message != null)
            reactions.n(data.originReactions.isNotEmpty())

            senderAvatar.k(when(val picture = data.picture) {
                null -> R.drawable.ic_default_profil
                else -> picture
            })

            senderName.text = data.sender
            message.text = data.message
            time.text = data.time
            replyUserName.text = data.replyUser
            replyMessage.text = data.replyMsg

            // The label is the modified string lowercased and wrapped in parentheses, e.g.
            // "Edited" becomes "(edited)".
            isModified.text = "(${view.context.getString(R.string.modified).lowercase()})"


            // --- detect android link
            message.movementMethod = OutConversationMessageItemListener(data, 0)

            // --- attached file
            val file = data.attachedFile
            if (file != null) {
                Loggers.multiLogger.debug("downloadFile => attachedFile: $file")
                // The omnichannel conversation id is preferred; the plain conversation id is used
                // only when it is null.
                val conversationId = data.omniChannelConversationId ?: data.conversationId
                // Only the last segment of the URI path is kept, so directories and any query are
                // dropped; URI throws URISyntaxException on a malformed value.
                val path = File(File(URI(file).path).name)
                // Files are cached per conversation, e.g. conversation 42 and a URI path of
                // /files/abc/photo.jpg give cacheDir/Conversations/42/photo.jpg, so files with the
                // same name in different conversations do not collide.
                val destinationPath = TextUtils.join(File.separatorChar.toString(), listOf(view.context.cacheDir.path, "Conversations", conversationId.toString(), path))
                // throttleLatest lets through at most one item per 500 ms and keeps the newest.
                // onBackpressureLatest drops intermediate items if the consumer falls behind.
                // Results are observed on the main thread, so the callbacks below can touch views.
                val downloadFlowable = OutConversationMessageItem.fileDownloaderUseCase.downloadFile(FileDownloadRequest(file, File(destinationPath), true))
                    .throttleLatest(500L, TimeUnit.MILLISECONDS)
                    .onBackpressureLatest()
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribeOn(ErrorLogger.scheduler)
                // The loading lambda runs as soon as the subscription starts, before any progress
                // arrives.
                val withLoading = downloadFlowable.doOnSubscribe { AttachedFileLoadingLambda(binding).invoke(it) }
                val withProgressHider = withLoading.doFinally(AttachedFileProgressHider(binding, 1))
                // The second doFinally removes the row's map entry when the download completes,
                // fails or is disposed. onNext only logs progress, onError shows the error, and
                // completion runs AttachedFileDownloadRunnable with the destination path.
                val subscriber = withProgressHider.doFinally { activeDownloads.remove(view) }.subscribe(
                    { DownloadProgressLogLambda(it) },
                    { AttachedFileErrorLambda(view, binding).invoke(it) },
                    AttachedFileDownloadRunnable(
                        destinationPath, binding, view, data, 1)
                )
                OutConversationMessageItem.viewHelper.c(subscriber)
                // Stored so the next bind of this view can dispose it at the top of invoke.
                activeDownloads[view] = subscriber
                attachedFileImage.l(AttachedFileClickLambda(data))
                binding.attachedFileTextLayout.l(TextLayoutClickLambda(data))

                // Passing null when there is no onLongClick removes any listener left from an
                // earlier bind.
                attachedFileImage.setOnLongClickListener(data.onLongClick?.let { UnitLongClickListener(it, 4) })
                attachedFileTextLayout.setOnLongClickListener(data.onLongClick?.let { UnitLongClickListener(it, 5) })
            }

            // This destructuring shadows the binding's time view. Every kind uses currentTime
            // and durationTime, and only the background shape depends on the kind.
            val (backgroundId: Int, time: TextView, durationTime: TextView) = when (data.position) {
                // The bubble shape depends on position and origin, e.g. Middle with MESSENGER uses
                // the messenger middle shape, while a null or other origin uses the plain shape
                // for that position.
                ConversationMessageItemViewObject.ConversationMessagePosition.Start -> {
                    Triple(
                        when(data.origin) {
                            ConversationMessageOrigin.WHATSAPP -> R.drawable.out_conversation_message_channel_whatsapp_start_shape
                            ConversationMessageOrigin.INSTAGRAM -> R.drawable.out_conversation_message_channel_instagram_start_shape
                            ConversationMessageOrigin.MESSENGER -> R.drawable.out_conversation_message_channel_messenger_start_shape
                            else -> R.drawable.out_conversation_message_start_shape
                        },
                        currentTime,
                        durationTime
                    )
                }
                ConversationMessageItemViewObject.ConversationMessagePosition.Middle -> {
                    Triple(
                        when(data.origin) {
                            ConversationMessageOrigin.WHATSAPP -> R.drawable.out_conversation_message_channel_whatsapp_middle_shape
                            ConversationMessageOrigin.INSTAGRAM -> R.drawable.out_conversation_message_channel_instagram_middle_shape
                            ConversationMessageOrigin.MESSENGER -> R.drawable.out_conversation_message_channel_messenger_middle_shape
                            else -> R.drawable.out_conversation_message_middle_shape
                        },
                        currentTime,
                        durationTime
                    )
                }
                ConversationMessageItemViewObject.ConversationMessagePosition.End -> {
                    Triple(
                        when(data.origin) {
                            ConversationMessageOrigin.WHATSAPP -> R.drawable.out_conversation_message_channel_whatsapp_end_shape
                            ConversationMessageOrigin.INSTAGRAM -> R.drawable.out_conversation_message_channel_instagram_end_shape
                            ConversationMessageOrigin.MESSENGER -> R.drawable.out_conversation_message_channel_messenger_end_shape
                            else -> R.drawable.out_conversation_message_end_shape
                        },
                        currentTime,
                        durationTime
                    )
                }
            }

            messageContainer.background = DrawableResolver.resolve(view.context, backgroundId)
            // This colors the player's currentTime and durationTime; the message timestamp filled
            // earlier is not touched here.
            time.setTextColor(ContextColorResolver.resolve(view.context, R.color.white))
            durationTime.setTextColor(ContextColorResolver.resolve(view.context, R.color.white))

            // --- reactions
            val builder = StringBuilder()
            // Emojis are joined in list order and null entries are skipped, e.g. reactions with
            // emojis A, null and B give "AB"; an empty list gives an empty string.
            data.originReactions.forEach { it.emoji?.let { emoji -> builder.append(emoji) } }
            reactions.text = builder.toString()
            // Each bind builds a new drawable for the reaction strip with a 1.g() stroke and
            // 20.g() corners.
            reactions.apply {
                val shapeDrawable = MaterialShapeDrawable.createWithElevationOverlay(view.context, 0f)
                shapeDrawable.setFillColor(ColorStateList.valueOf(ContextColorResolver.resolve(view.context, R.color.backgroundColorCinq)))
                shapeDrawable.setStrokeColor(ColorStateList.valueOf(ContextColorResolver.resolve(view.context, R.color.backgroundColorBackendNotificationConversation)))
                shapeDrawable.setStrokeWidth(1.g())
                val shapeBuilder = ShapeAppearanceModel.builder()
                AppUtils.applyCornerSize(shapeBuilder, 20.g(), shapeBuilder, shapeDrawable)
                background = shapeDrawable
            }
            // --- reply container
            binding.replyContainer.apply {
                val shapeDrawable = MaterialShapeDrawable.createWithElevationOverlay(view.context, 0f)
                // The reply bubble uses a fixed color rather than a theme resource, with 5.g()
                // corners.
                shapeDrawable.setFillColor(ColorStateList.valueOf(Color.parseColor("#0a3e54")))
                val shapeBuilder = ShapeAppearanceModel.builder()
                AppUtils.applyCornerSize(shapeBuilder, 5.g(), shapeBuilder, shapeDrawable)
                background = shapeDrawable
            }
            // The container's long-click listener is cleared when no callback exists.
            messageContainer.setOnLongClickListener(data.onLongClick?.let { UnitLongClickListener(it, 6) })
        }

    }
}
