/*
 * Bottom sheet that lists the actions for one channel conversation message. onCreateView inflates
 * and stores the binding, and onViewCreated must run after it. onViewCreated first passes the
 * edit, reply and archive rows to c_2.h. It then sets up the download row, the copy row and the
 * preview text from the message. It passes edit and archive to c_2.p, and relabels delete, only
 * when the item origin, the message direction and the current user id all match. Last it attaches
 * a listener, built around this sheet, to the edit, copy, download and archive rows.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import app.logging.Loggers;
import app.support.InCallTagsBinding;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.R;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationMessageItemViewObject;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ChannelConversationMessageActionsBottomSheet extends b5.g_2 {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Holds the MeViewModel as a Kotlin Lazy. onViewCreated reads its events LiveData value twice,
     * and either read is null when nothing has been posted yet.
     */
    public final Lazy meViewModel;
    /**
     * The message whose actions are shown. It is null when built through the no-argument
     * constructor or a mask with bit 1 set, and then the preview text and the own-message branch
     * are skipped.
     */
    public final RingoverApiResponse.ChannelConversationMessageResponse message;
    /**
     * Used only for the origin and user id checks. Both the no-argument and the mask constructors
     * leave it null, so on those paths the edit and archive rows are never passed to c_2.p here.
     */
    public final ConversationMessageItemViewObject itemVo;
    public ConversationListener listener;
    /**
     * Set in onCreateView. Every read in onViewCreated throws UninitializedPropertyAccessException
     * naming binding if it is still null.
     */
    public InCallTagsBinding binding;

    public ChannelConversationMessageActionsBottomSheet() {
        // Mask 3 has bit 1 set, so the next constructor drops the message anyway. The result is a
        // sheet with no message and no item view object.
        this(null, 3);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The binding is stored before the root is returned so that onViewCreated can reach the
        // action rows through it.
        InCallTagsBinding inflated = InCallTagsBinding.inflate(layoutInflater, viewGroup);
        this.binding = inflated;
        // The cast assumes the inflated root is a LinearLayout; any other root type throws
        // ClassCastException.
        LinearLayout root = (LinearLayout) inflated.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // Edit, reply and archive all go to c_2.h first. Only the own-message branch below passes
        // edit and archive on to c_2.p, and reply is not touched again in this method.
        InCallTagsBinding editBinding = this.binding;
        if (editBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout editContainer = (LinearLayout) editBinding.editContainer;
        Intrinsics.checkNotNullExpressionValue(editContainer, "conversationMessageActionEditContainer");
        android.view.c_2.h(editContainer);

        InCallTagsBinding replyBinding = this.binding;
        if (replyBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout replyContainer = (LinearLayout) replyBinding.replyContainer;
        Intrinsics.checkNotNullExpressionValue(replyContainer, "conversationMessageActionReplyContainer");
        android.view.c_2.h(replyContainer);

        InCallTagsBinding archiveBinding = this.binding;
        if (archiveBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout archiveContainer = (LinearLayout) archiveBinding.archiveContainer;
        Intrinsics.checkNotNullExpressionValue(archiveContainer, "conversationMessageActionArchiveContainer");
        android.view.c_2.h(archiveContainer);

        // Reads the current LiveData value rather than observing it, so a user that arrives after
        // this call leaves the rows as set here.
        RingoverApiResponse.UserResponse userResponse = (RingoverApiResponse.UserResponse) ((MeViewModel) this.meViewModel.getValue()).getEventsLiveData().getValue();
        RingoverApiResponse.ChannelConversationMessageResponse channelConversationMessageResponse = this.message;
        // The download row needs both a user and a message. When either one is missing, only a log
        // line is written and c_2.n is not called for that row.
        if (userResponse != null) {
            if (channelConversationMessageResponse != null) {
                String msg = "onViewCreated => message: " + channelConversationMessageResponse;
                Loggers.multiLogger.log(msg);
                InCallTagsBinding downloadBinding = this.binding;
                if (downloadBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout downloadContainer = (LinearLayout) downloadBinding.downloadContainer;
                Intrinsics.checkNotNullExpressionValue(downloadContainer, "conversationMessageActionDownloadContainer");
                List attachedFiles = channelConversationMessageResponse.getAttachedFiles();
                // Passes true only for a non-null, non-empty attachment list. A null list gives
                // false, an empty list gives false and a list with one file gives true.
                android.view.c_2.n(downloadContainer, attachedFiles != null ? !attachedFiles.isEmpty() : false);
            } else {
                String msg = "onViewCreated => no message find";
                Loggers.multiLogger.log(msg);
            }
        } else {
            String msg = "onViewCreated => no user find";
            Loggers.multiLogger.log(msg);
        }
        // The preview text and the copy row are set whenever a message exists, even when no user
        // was found above.
        if (channelConversationMessageResponse != null) {
            InCallTagsBinding textBinding = this.binding;
            if (textBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatTextView appCompatTextView = (AppCompatTextView) textBinding.messageText;
            String string;
            String data = channelConversationMessageResponse.getData();
            // Only messages with real text can be copied; attachment-only messages show a placeholder
            if (data != null && data.length() != 0
                    && !Intrinsics.areEqual(channelConversationMessageResponse.getData(), "[RINGOVER-ATTACHED-FILE-ONLY]")) {
                InCallTagsBinding copyBinding = this.binding;
                if (copyBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout copyContainer = (LinearLayout) copyBinding.copyContainer;
                Intrinsics.checkNotNullExpressionValue(copyContainer, "conversationMessageActionCopyContainer");
                android.view.c_2.p(copyContainer);
                string = channelConversationMessageResponse.getData();
            } else {
                InCallTagsBinding copyBinding = this.binding;
                if (copyBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout copyContainer = (LinearLayout) copyBinding.copyContainer;
                Intrinsics.checkNotNullExpressionValue(copyContainer, "conversationMessageActionCopyContainer");
                android.view.c_2.h(copyContainer);
                // The placeholder string resource covers both an empty body and the attached-file
                // marker, so the marker text itself is never shown.
                string = getString(R.string.conversation_message_reply_attached_file_only);
            }
            appCompatTextView.setText(string);
        }

        // This branch continues only when the origin maps to case 1, the direction maps to case 1
        // and the item's user id equals the current user's id.
        ConversationMessageItemViewObject itemVo = this.itemVo;
        if (itemVo != null) {
            ConversationMessageItemViewObject.ConversationMessageOrigin origin = itemVo.getOrigin();
            // The switch-map array turns the origin's ordinal into a case number, and only 1
            // continues.
            if (origin != null && MessageActionsSwitchMaps.$SwitchMap$com$rennotor$ringover$ui$conversations$viewobjects$ConversationMessageItemViewObject$ConversationMessageOrigin[origin.ordinal()] == 1) {
                // A null message gives a null direction, which ends the branch.
                RingoverApiResponse.ChannelConversationMessageResponse.ChannelConversationMessageDirection direction = channelConversationMessageResponse != null ? channelConversationMessageResponse.getDirection() : null;
                if (direction != null && MessageActionsSwitchMaps.$SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$ChannelConversationMessageResponse$ChannelConversationMessageDirection[direction.ordinal()] == 1) {
                    Long userId = itemVo.getUserId();
                    RingoverApiResponse.UserResponse currentUser = (RingoverApiResponse.UserResponse) ((MeViewModel) this.meViewModel.getValue()).getEventsLiveData().getValue();
                    // areEqual compares the boxed ids by value and counts two nulls as equal. Ids
                    // 42 and 42 match and 42 and 43 don't, but an item with no user id also
                    // matches when there is no current user.
                    if (Intrinsics.areEqual(userId, currentUser != null ? Long.valueOf(currentUser.getId()) : null)) {
                        InCallTagsBinding ownEditBinding = this.binding;
                        if (ownEditBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LinearLayout ownEditContainer = (LinearLayout) ownEditBinding.editContainer;
                        Intrinsics.checkNotNullExpressionValue(ownEditContainer, "conversationMessageActionEditContainer");
                        android.view.c_2.p(ownEditContainer);

                        InCallTagsBinding ownArchiveBinding = this.binding;
                        if (ownArchiveBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LinearLayout ownArchiveContainer = (LinearLayout) ownArchiveBinding.archiveContainer;
                        Intrinsics.checkNotNullExpressionValue(ownArchiveContainer, "conversationMessageActionArchiveContainer");
                        android.view.c_2.p(ownArchiveContainer);

                        InCallTagsBinding deleteBinding = this.binding;
                        if (deleteBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        AppCompatTextView deleteText = (AppCompatTextView) deleteBinding.deleteText;
                        // Only this branch sets the delete label; on every other path the text
                        // stays as the layout gives it.
                        String deleteLabel = getString(R.string.conversation_message_action_delete);
                        deleteText.setText(deleteLabel);
                    }
                }
            }
        }

        // Listeners are attached to edit, copy, download and archive whatever state the rows were
        // given above. Each listener object is constructed with this sheet.
        InCallTagsBinding editActionBinding = this.binding;
        if (editActionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout editAction = (LinearLayout) editActionBinding.editContainer;
        Intrinsics.checkNotNullExpressionValue(editAction, "conversationMessageActionEditContainer");
        android.view.c_2.l(editAction, new ChannelConversationMessageActionsBottomSheetOnViewCreated3(this));
        InCallTagsBinding copyActionBinding = this.binding;
        if (copyActionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout copyAction = (LinearLayout) copyActionBinding.copyContainer;
        Intrinsics.checkNotNullExpressionValue(copyAction, "conversationMessageActionCopyContainer");
        android.view.c_2.l(copyAction, new ChannelConversationMessageActionsBottomSheetOnViewCreated4(this));
        InCallTagsBinding downloadActionBinding = this.binding;
        if (downloadActionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout downloadAction = (LinearLayout) downloadActionBinding.downloadContainer;
        Intrinsics.checkNotNullExpressionValue(downloadAction, "conversationMessageActionDownloadContainer");
        android.view.c_2.l(downloadAction, new ChannelConversationMessageActionsBottomSheetOnViewCreated5(this));
        InCallTagsBinding archiveActionBinding = this.binding;
        if (archiveActionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout archiveAction = (LinearLayout) archiveActionBinding.archiveContainer;
        Intrinsics.checkNotNullExpressionValue(archiveAction, "conversationMessageActionArchiveContainer");
        android.view.c_2.l(archiveAction, new ChannelConversationMessageActionsBottomSheetOnViewCreated6(this));
    }

    /**
     * Only bit 1 of defaultsMask is tested. When it is set the given message is dropped (3 & 1 =
     * 1, so the message becomes null); when it is clear the message is kept. itemVo is always null
     * on this path.
     */
    public ChannelConversationMessageActionsBottomSheet(RingoverApiResponse.ChannelConversationMessageResponse channelConversationMessageResponse, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? null : channelConversationMessageResponse, (ConversationMessageItemViewObject) null);
    }

    public ChannelConversationMessageActionsBottomSheet(RingoverApiResponse.ChannelConversationMessageResponse channelConversationMessageResponse, ConversationMessageItemViewObject itemVo) {
        this.message = channelConversationMessageResponse;
        this.itemVo = itemVo;
        // meViewModel is built from a ChannelConversationMessageActionsBottomSheetInjectDefault1
        // holding this sheet. Its value is first read in onViewCreated.
        this.meViewModel = kotlin.a_2.d(new ChannelConversationMessageActionsBottomSheetInjectDefault1(this));
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        // The dialog from super is cast to b5.f_2 for the show listener, so any other dialog type
        // throws ClassCastException here.
        dialog.setOnShowListener(new com.rennotor.ringover.ui.account.settings.workinghours.DialogShowListener((b5.f_2) dialog, 1));
        return dialog;
    }
}
