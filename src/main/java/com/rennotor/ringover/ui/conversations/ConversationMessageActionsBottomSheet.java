/*
 * Builds the action sheet shown for one conversation message. It inflates a bound layout, then
 * decides for each action container which helper call it gets, based on the signed-in user, the
 * message and the conversation type. It also fills in the message preview text and wires a handler
 * object to each of the five containers. The user comes from a MeViewModel resolved lazily through
 * Koin, while the message and type are fixed at construction and may both be null when the
 * no-argument constructor is used. onCreateView must run before onViewCreated, since every step
 * there reads the binding it stores.
 */
package com.rennotor.ringover.ui.conversations;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.support.InCallTagsBinding;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.R;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationItemBinder;

import kotlin.Lazy;
import org.koin.java.KoinJavaComponent;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.EmptyList;

public final class ConversationMessageActionsBottomSheet extends b5.g_2 {
    public static final int DEFAULT_VALUE = 0;
    /**
     * May be null; onViewCreated then skips the per-message container choices and the preview text
     * but still wires every handler.
     */
    public final RingoverApiResponse.ConversationMessageResponse message;
    public final RingoverApiResponse.ConversationResponse.ConversationType conversationType;
    /**
     * Koin Lazy; the MeViewModel is looked up on the first getValue, which happens in
     * onViewCreated, not at construction.
     */
    public final Lazy userViewModel;
    /**
     * Set only in onCreateView; each read checks for null and throws an uninitialized-property
     * exception if the layout does not exist yet.
     */
    public InCallTagsBinding binding;
    public MessageActionsListener viewModel;

    public ConversationMessageActionsBottomSheet() {
        // Passes null for both message and type, so a sheet created this way gets no
        // message-specific container choices or preview text.
        this(null, null);
    }

    public ConversationMessageActionsBottomSheet(RingoverApiResponse.ConversationMessageResponse message, RingoverApiResponse.ConversationResponse.ConversationType conversationType) {
        this.message = message;
        this.conversationType = conversationType;
        this.userViewModel = KoinJavaComponent.inject(MeViewModel.class);

    }


    @Override
    public final Dialog onCreateDialog(Bundle synchronizedp) {
        Dialog dialog = super.onCreateDialog(synchronizedp);
        // The dialog from the superclass is cast to b5.f_2, so any other dialog type fails here
        // with a ClassCastException.
        dialog.setOnShowListener(new com.rennotor.ringover.ui.account.settings.workinghours.DialogShowListener((b5.f_2) dialog, 5));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates against the parent group; the root is then cast to LinearLayout, which the
        // layout's root must be.
        this.binding = InCallTagsBinding.inflate(layoutInflater, viewGroup);
        LinearLayout root = (LinearLayout) binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Unit unit;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Reads the user once from the LiveData's current value without observing it, so a user
        // posted later does not re-run these choices; null means none has been posted yet.
        RingoverApiResponse.UserResponse userResponse = (RingoverApiResponse.UserResponse) ((MeViewModel) this.userViewModel.getValue()).getEventsLiveData().getValue();
        RingoverApiResponse.ConversationMessageResponse message = this.message;
        if (userResponse != null) {
            unit = Unit.INSTANCE;
            Unit unit2;
            // unit and unit2 only record which branch ran: unit stays null without a user and
            // unit2 without a message, and each null leads to its own diagnostic call below.
            if (message != null) {
                cc.c_2.a.a("onViewCreated => message: " + message);
                long userId = userResponse.getId();
                // Worked example: user id 42 matches a sender contact id of 10042; with no sender
                // the right side is 0 - 10000 = -10000, so the flag is true only for a user id of
                // -10000.
                RingoverApiResponse.ContactResponse user = message.getUser();
                // own message: the sender's contact id minus 10000 equals the user id
                boolean bl3 = userId == (user != null ? user.getId() : 0L) - 10000;
                InCallTagsBinding inCallTagsBinding = this.binding;
                if (inCallTagsBinding == null) {
                    // This call always throws, so the throw null after it is never reached; the
                    // same pattern guards every binding read below.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout linearLayout = (LinearLayout) inCallTagsBinding.conversationMessageActionEditContainer;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "conversationMessageActionEditContainer");
                // The edit and archive containers both receive the own-message flag, so they
                // follow the same rule.
                android.view.c_2.n(linearLayout, bl3);
                inCallTagsBinding = this.binding;
                if (inCallTagsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                linearLayout = (LinearLayout) inCallTagsBinding.conversationMessageActionArchiveContainer;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "conversationMessageActionArchiveContainer");
                android.view.c_2.n(linearLayout, bl3);
                inCallTagsBinding = this.binding;
                if (inCallTagsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                linearLayout = (LinearLayout) inCallTagsBinding.conversationMessageActionDownloadContainer;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "conversationMessageActionDownloadContainer");
                List<RingoverApiResponse.AttachedFilesResponse> list = message.getAttachedFiles();
                // True only for a non-null, non-empty attachment list: one attached file gives
                // true, while null or an empty list gives false.
                boolean bl2 = list != null ? list.isEmpty() ^ true : false;
                android.view.c_2.n(linearLayout, bl2);
                unit2 = unit;
            } else {
                unit2 = null;
            }
            if (unit2 == null) {
                cc.c_2.a.a("onViewCreated => no message find");
            }
        } else {
            unit = null;
        }
        if (unit == null) {
            cc.c_2.a.a("onViewCreated => no user find");
        }
        // A null type maps to -1, which matches neither case below; otherwise the type's ordinal
        // picks its entry in the generated switch map.
        int conversationTypeIndex = this.conversationType == null ? -1 : ConversationTypeSwitchMap.$SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$ConversationResponse$ConversationType[this.conversationType.ordinal()];
        // Runs after the per-message step, so for these two types the h calls on edit, reply and
        // archive come last and follow any earlier n call on the same containers.
        if (conversationTypeIndex == 1 || conversationTypeIndex == 2) {
            InCallTagsBinding inCallTagsBinding = this.binding;
            if (inCallTagsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            LinearLayout linearLayout = (LinearLayout) inCallTagsBinding.conversationMessageActionEditContainer;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "conversationMessageActionEditContainer");
            android.view.c_2.h(linearLayout);
            inCallTagsBinding = this.binding;
            if (inCallTagsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            linearLayout = (LinearLayout) inCallTagsBinding.conversationMessageActionReplyContainer;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "conversationMessageActionReplyContainer");
            android.view.c_2.h(linearLayout);
            inCallTagsBinding = this.binding;
            if (inCallTagsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            linearLayout = (LinearLayout) inCallTagsBinding.conversationMessageActionArchiveContainer;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "conversationMessageActionArchiveContainer");
            android.view.c_2.h(linearLayout);
        }
        if (message != null) {
            String text;
            InCallTagsBinding inCallTagsBinding = this.binding;
            if (inCallTagsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = (AppCompatTextView) inCallTagsBinding.conversationMessageActionText;
            // A buffer equal to the attached-file-only marker gets h on the copy container and
            // shows a localized placeholder text instead of the buffer.
            if (Intrinsics.areEqual(message.getBuffer(), "[RINGOVER-ATTACHED-FILE-ONLY]")) {
                inCallTagsBinding = this.binding;
                if (inCallTagsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout linearLayout = (LinearLayout) inCallTagsBinding.conversationMessageActionCopyContainer;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "conversationMessageActionCopyContainer");
                android.view.c_2.h(linearLayout);
                text = this.getString(R.string.conversation_message_reply_attached_file_only);
            } else {
                inCallTagsBinding = this.binding;
                if (inCallTagsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout linearLayout = (LinearLayout) inCallTagsBinding.conversationMessageActionCopyContainer;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "conversationMessageActionCopyContainer");
                android.view.c_2.p(linearLayout);
                ConversationItemBinder conversationItemBinder = ConversationItemBinder.instance;
                EmptyList emptyList = EmptyList.INSTANCE;
                String string2 = message.getBuffer();
                // A null buffer is formatted as the empty string, and the empty list is passed as
                // the second argument.
                String formatted = conversationItemBinder.buildNotificationText(string2 == null ? "" : string2, emptyList);
                // If formatting returns null, the raw buffer is shown instead, which can itself be
                // null.
                text = formatted == null ? message.getBuffer() : formatted;
            }
            textView.setText(text);
        }
        // Handlers are wired for all five containers regardless of the user, message or type, and
        // each handler object receives this sheet.
        InCallTagsBinding inCallTagsBinding = this.binding;
        if (inCallTagsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout linearLayout = (LinearLayout) inCallTagsBinding.conversationMessageActionEditContainer;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "conversationMessageActionEditContainer");
        android.view.c_2.l(linearLayout, new ConversationMessageActionsBottomSheetOnViewCreated3(this));
        inCallTagsBinding = this.binding;
        if (inCallTagsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout linearLayout2 = (LinearLayout) inCallTagsBinding.conversationMessageActionReplyContainer;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "conversationMessageActionReplyContainer");
        android.view.c_2.l(linearLayout2, new ConversationMessageActionsBottomSheetOnViewCreated4(this));
        inCallTagsBinding = this.binding;
        if (inCallTagsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout linearLayout3 = (LinearLayout) inCallTagsBinding.conversationMessageActionCopyContainer;
        Intrinsics.checkNotNullExpressionValue(linearLayout3, "conversationMessageActionCopyContainer");
        android.view.c_2.l(linearLayout3, new ConversationMessageActionsBottomSheetOnViewCreated5(this));
        inCallTagsBinding = this.binding;
        if (inCallTagsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout linearLayout4 = (LinearLayout) inCallTagsBinding.conversationMessageActionDownloadContainer;
        Intrinsics.checkNotNullExpressionValue(linearLayout4, "conversationMessageActionDownloadContainer");
        android.view.c_2.l(linearLayout4, new ConversationMessageActionsBottomSheetOnViewCreated6(this));
        inCallTagsBinding = this.binding;
        if (inCallTagsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout linearLayout5 = (LinearLayout) inCallTagsBinding.conversationMessageActionArchiveContainer;
        Intrinsics.checkNotNullExpressionValue(linearLayout5, "conversationMessageActionArchiveContainer");
        android.view.c_2.l(linearLayout5, new ConversationMessageActionsBottomSheetOnViewCreated7(this));
    }

}
