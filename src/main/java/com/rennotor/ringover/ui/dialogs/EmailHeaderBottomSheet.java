/*
 * Shows the header of one email message: sender, To and Cc recipients, date and thread subject. In
 * onViewCreated, the conversation and message are looked up in CacheHelper by key, after
 * onCreateView has bound every header view by hand. initState then reads both and fills the views,
 * or dismisses the sheet when either was not found. The conversation id and message uuid come from
 * the constructor, while the channel type is fixed to MAIL.
 */
package com.rennotor.ringover.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.rennotor.appcore.CacheHelper;
import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.account.settings.workinghours.DialogShowListener;
import com.rennotor.ringover.ui.utils.DateUtils;
import databinding.BottomSheetDialogEmailHeaderBinding;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.logging.Loggers;
import views.ViewBindings;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * conversation and message stay null until onViewCreated finds them in the cache, and binding
 * stays null until onCreateView.
 */
public final class EmailHeaderBottomSheet extends BottomSheetDialogFragment {
    /**
     * Always MAIL, set in the constructor; it is upper-cased to build the channel cache key.
     */
    public final String channelType;
    public final String conversationId;
    public final String messageUuid;
    public RingoverApiResponse.ChannelConversationResponse conversation;
    public RingoverApiResponse.ChannelConversationMessageResponse message;
    public BottomSheetDialogEmailHeaderBinding binding;



    /**
     * Passes null ids, so the message lookup is skipped, message stays null and initState
     * dismisses the sheet.
     */
    public EmailHeaderBottomSheet() {
        this(null, null);
    }

    /**
     * unit doubles as a found flag: it stays null when conversation or message is missing, which
     * leads to exactly one dismiss call. That call is the inner check when only the message is
     * missing, or the outer one when the conversation is missing.
     */
    private final void initState() {
        Unit unit = null;
        String recipientAddress;
        String recipientAddress2;
        RingoverApiResponse.ChannelConversationResponse conversation = this.conversation;
        if (conversation != null) {
            RingoverApiResponse.ChannelConversationMessageResponse message = this.message;
            if (message != null) {
                // Maps each of the recipient types To, Cc and Bcc to a comma-separated address
                // string; a recipient with a null type is skipped entirely.
                HashMap hashMap = new HashMap();
                List<RingoverApiResponse.ChannelConversationMailRecipientResponse> mailRecipients = message.getMailRecipients();
                String sender = null;
                boolean hasCc = false;
                if (mailRecipients != null) {
                    for (RingoverApiResponse.ChannelConversationMailRecipientResponse recipient : mailRecipients) {
                        RingoverApiResponse.ChannelConversationMailRecipientResponse.ChannelConversationMailRecipientType recipientType = recipient.getRecipientType();
                        if (recipientType != null) {
                            if (recipientType == RingoverApiResponse.ChannelConversationMailRecipientResponse.ChannelConversationMailRecipientType.To) {
                                RingoverApiResponse.ChannelConversationMailRecipientResponse.ChannelConversationMailRecipientType channelConversationMailRecipientType = RingoverApiResponse.ChannelConversationMailRecipientResponse.ChannelConversationMailRecipientType.To;
                                if (hashMap.containsKey(channelConversationMailRecipientType)) {
                                    // A later recipient of a type already present is appended to
                                    // that type's string: an entry "A" plus address "B" becomes
                                    // "A, B".
                                    String join = TextUtils.join(", ", com.google.android.play.core.assetpacks.l0_2.u(new String[]{(String) hashMap.get(channelConversationMailRecipientType), recipient.getRecipientAddress()}));
                                    Intrinsics.checkNotNullExpressionValue(join, "join(...)");
                                    hashMap.put(channelConversationMailRecipientType, join);
                                } else {
                                    recipientAddress2 = recipient.getRecipientAddress();
                                    // The first address of a type is stored as is, or as an empty
                                    // string when it is null.
                                    hashMap.put(channelConversationMailRecipientType, recipientAddress2 == null ? "" : recipientAddress2);
                                }
                            } else if (recipientType == RingoverApiResponse.ChannelConversationMailRecipientResponse.ChannelConversationMailRecipientType.Cc) {
                                RingoverApiResponse.ChannelConversationMailRecipientResponse.ChannelConversationMailRecipientType channelConversationMailRecipientType2 = RingoverApiResponse.ChannelConversationMailRecipientResponse.ChannelConversationMailRecipientType.Cc;
                                if (hashMap.containsKey(channelConversationMailRecipientType2)) {
                                    String join2 = TextUtils.join(", ", com.google.android.play.core.assetpacks.l0_2.u(new String[]{(String) hashMap.get(channelConversationMailRecipientType2), recipient.getRecipientAddress()}));
                                    Intrinsics.checkNotNullExpressionValue(join2, "join(...)");
                                    hashMap.put(channelConversationMailRecipientType2, join2);
                                } else {
                                    recipientAddress = recipient.getRecipientAddress();
                                    hashMap.put(channelConversationMailRecipientType2, recipientAddress == null ? "" : recipientAddress);
                                }
                                // Only a Cc recipient sets hasCc, and hasCc later decides whether
                                // the Cc text is filled in.
                                hasCc = true;
                            } else if (recipientType == RingoverApiResponse.ChannelConversationMailRecipientResponse.ChannelConversationMailRecipientType.Bcc) {
                                RingoverApiResponse.ChannelConversationMailRecipientResponse.ChannelConversationMailRecipientType channelConversationMailRecipientType3 = RingoverApiResponse.ChannelConversationMailRecipientResponse.ChannelConversationMailRecipientType.Bcc;
                                if (hashMap.containsKey(channelConversationMailRecipientType3)) {
                                    String join3 = TextUtils.join(", ", com.google.android.play.core.assetpacks.l0_2.u(new String[]{(String) hashMap.get(channelConversationMailRecipientType3), recipient.getRecipientAddress()}));
                                    Intrinsics.checkNotNullExpressionValue(join3, "join(...)");
                                    hashMap.put(channelConversationMailRecipientType3, join3);
                                } else {
                                    recipientAddress2 = recipient.getRecipientAddress();
                                    hashMap.put(channelConversationMailRecipientType3, recipientAddress2 == null ? "" : recipientAddress2);
                                }
                            } else {
                                // Any other non-null type is read as the sender. A non-empty name
                                // N with address A gives "N <A>", and an empty or null name with
                                // address A gives "<A>". A null address leaves the name alone, or
                                // leaves sender null when there is no name either.
                                String recipientName = recipient.getRecipientName();
                                if (recipientName != null && recipientName.length() > 0) {
                                    sender = recipientName;
                                }
                                String recipientAddress3 = recipient.getRecipientAddress();
                                if (recipientAddress3 != null) {
                                    if (sender != null) {
                                        if (recipientAddress3.length() > 0) {
                                            sender = sender + " <" + recipientAddress3 + ">";
                                        }
                                        // unit is reused here only as a scratch flag for whether a
                                        // name was present; the assignment after the views are
                                        // filled resets it.
                                        unit = Unit.INSTANCE;
                                    } else {
                                        unit = null;
                                    }
                                    if (unit == null) {
                                        sender = "<" + recipientAddress3 + ">";
                                    }
                                }
                            }
                        }
                    }
                }
                BottomSheetDialogEmailHeaderBinding binding1 = this.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppCompatTextView) binding1.emailHeaderFrom).setText(sender);
                BottomSheetDialogEmailHeaderBinding binding2 = this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppCompatTextView) binding2.emailHeaderTo).setText((CharSequence) hashMap.get(RingoverApiResponse.ChannelConversationMailRecipientResponse.ChannelConversationMailRecipientType.To));
                BottomSheetDialogEmailHeaderBinding binding3 = this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Group group = (Group) binding3.emailHeaderCcContainer;
                Intrinsics.checkNotNullExpressionValue(group, "emailHeaderCcContainer");
                // The Cc container is passed hasCc, and the Cc text is set only when hasCc is
                // true.
                android.view.c_2.n(group, hasCc);
                if (hasCc) {
                    BottomSheetDialogEmailHeaderBinding binding4 = this.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding4.emailHeaderCc.setText((CharSequence) hashMap.get(RingoverApiResponse.ChannelConversationMailRecipientResponse.ChannelConversationMailRecipientType.Cc));
                }
                BottomSheetDialogEmailHeaderBinding binding5 = this.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = (AppCompatTextView) binding5.emailHeaderDate;
                Date creationDate = message.getCreationDate();
                // Formats the date as the full weekday, day, full month name, four-digit year and
                // 24-hour time; a null creation date clears the text.
                textView.setText(creationDate != null ? DateUtils.formatDate(creationDate, "EEEE d MMMM yyyy, HH:mm", false) : null);
                BottomSheetDialogEmailHeaderBinding binding6 = this.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((AppCompatTextView) binding6.emailHeaderSubject).setText(conversation.getThreadSubject());
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                dismiss();
            }
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            dismiss();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // super returns a BottomSheetDialog for this fragment type, and the cast relies on that;
        // the show listener is built from that dialog with the constant 9.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogShowListener((BottomSheetDialog) dialog, 9));
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Binds each header view by hand. id always holds the id of the view being looked up, so
        // when a lookup returns null the thrown message names that view's resource; for example, a
        // missing email_header_date yields its resource name.
        View inflate = inflater.inflate(R.layout.bottom_sheet_dialog_email_header, container, false);
        int id = R.id.barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildView(R.id.barrier, inflate);
        if (barrier != null) {
            id = R.id.email_header_cc;
            AppCompatTextView emailHeaderCc = (AppCompatTextView) ViewBindings.findChildView(R.id.email_header_cc, inflate);
            if (emailHeaderCc != null) {
                id = R.id.email_header_cc_container;
                Group group = (Group) ViewBindings.findChildView(R.id.email_header_cc_container, inflate);
                if (group != null) {
                    id = R.id.email_header_cc_lbl;
                    AppCompatTextView emailHeaderCcLbl = (AppCompatTextView) ViewBindings.findChildView(R.id.email_header_cc_lbl, inflate);
                    if (emailHeaderCcLbl != null) {
                        id = R.id.email_header_date;
                        AppCompatTextView emailHeaderDate = (AppCompatTextView) ViewBindings.findChildView(R.id.email_header_date, inflate);
                        if (emailHeaderDate != null) {
                            id = R.id.email_header_date_lbl;
                            AppCompatTextView emailHeaderDateLbl = (AppCompatTextView) ViewBindings.findChildView(R.id.email_header_date_lbl, inflate);
                            if (emailHeaderDateLbl != null) {
                                id = R.id.email_header_from;
                                AppCompatTextView emailHeaderFrom = (AppCompatTextView) ViewBindings.findChildView(R.id.email_header_from, inflate);
                                if (emailHeaderFrom != null) {
                                    id = R.id.email_header_from_lbl;
                                    AppCompatTextView emailHeaderFromLbl = (AppCompatTextView) ViewBindings.findChildView(R.id.email_header_from_lbl, inflate);
                                    if (emailHeaderFromLbl != null) {
                                        id = R.id.email_header_subject;
                                        AppCompatTextView emailHeaderSubject = (AppCompatTextView) ViewBindings.findChildView(R.id.email_header_subject, inflate);
                                        if (emailHeaderSubject != null) {
                                            id = R.id.email_header_subject_lbl;
                                            AppCompatTextView emailHeaderSubjectLbl = (AppCompatTextView) ViewBindings.findChildView(R.id.email_header_subject_lbl, inflate);
                                            if (emailHeaderSubjectLbl != null) {
                                                id = R.id.email_header_to;
                                                AppCompatTextView emailHeaderTo = (AppCompatTextView) ViewBindings.findChildView(R.id.email_header_to, inflate);
                                                if (emailHeaderTo != null) {
                                                    id = R.id.email_header_to_lbl;
                                                    AppCompatTextView emailHeaderToLbl = (AppCompatTextView) ViewBindings.findChildView(R.id.email_header_to_lbl, inflate);
                                                    if (emailHeaderToLbl != null) {
                                                        // Reached only when all twelve child views were
                                                        // found; the inflated root itself is the
                                                        // ConstraintLayout.
                                                        ConstraintLayout root = (ConstraintLayout) inflate;
                                                        this.binding = new BottomSheetDialogEmailHeaderBinding(root, barrier, emailHeaderCc, group, emailHeaderCcLbl, emailHeaderDate, emailHeaderDateLbl, emailHeaderFrom, emailHeaderFromLbl, emailHeaderSubject, emailHeaderSubjectLbl, emailHeaderTo, emailHeaderToLbl);
                                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                        return root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        RingoverApiResponse.ChannelConversationMessagesResponse channelConversationMessagesResponse;
        Intrinsics.checkNotNullParameter(view, "view");
        // The lookups run after super and after onCreateView has set binding, and initState runs
        // last because it reads both lookup results and the binding.
        super.onViewCreated(view, savedInstanceState);
        CacheHelper instance = CacheHelper.instance;
        String channelType = this.channelType;
        Locale locale = Locale.ROOT;
        String upperCase = channelType.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        // With channelType MAIL the key is CONVERSATION_CHANNEL_MAIL, and Locale.ROOT keeps that
        // key independent of the device language. A cached value that is not a List is treated as
        // absent.
        Object objectFromPath = instance.getObjectFromPath("CONVERSATION_CHANNEL_".concat(upperCase));
        List list = objectFromPath instanceof List ? (List) objectFromPath : null;
        String conversationId = this.conversationId;
        if (list != null) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                RingoverApiResponse.ChannelConversationResponse channelConversationResponse = (RingoverApiResponse.ChannelConversationResponse) it.next();
                // The first conversation whose uuid equals conversationId is used; if none
                // matches, conversation stays null. Items are cast without a check, so the cached
                // list must hold conversation responses.
                if (Intrinsics.areEqual(channelConversationResponse.getUuId(), conversationId)) {
                    Loggers.multiLogger.log("getConversationFromCache => get conversation from cached");
                    this.conversation = channelConversationResponse;
                    break;
                }
            }
        }
        // Messages are cached per conversation under CONVERSATION_MESSAGES_ plus the id. A null id
        // skips this step, and a cached value of another type counts as absent.
        if (conversationId != null) {
            Object objectFromPath2 = CacheHelper.instance.getObjectFromPath("CONVERSATION_MESSAGES_".concat(conversationId));
            if (objectFromPath2 instanceof RingoverApiResponse.ChannelConversationMessagesResponse) {
                channelConversationMessagesResponse = (RingoverApiResponse.ChannelConversationMessagesResponse) objectFromPath2;
            } else {
                channelConversationMessagesResponse = null;
            }
            if (channelConversationMessagesResponse != null) {
                RingoverApiResponse.ChannelConversationMessageResponse foundMessage = null;
                List<RingoverApiResponse.ChannelConversationMessageResponse> messages = channelConversationMessagesResponse.getMessages();
                if (messages != null) {
                    String messageUuid = this.messageUuid;
                    Iterator<RingoverApiResponse.ChannelConversationMessageResponse> it2 = messages.iterator();
                    RingoverApiResponse.ChannelConversationMessageResponse candidate;
                    // Walks the messages until a uuid equals messageUuid; running off the end
                    // leaves candidate null, so message becomes null and initState dismisses the
                    // sheet.
                    do {
                        if (it2.hasNext()) {
                            candidate = it2.next();
                        } else {
                            candidate = null;
                            break;
                        }
                    } while (!Intrinsics.areEqual(candidate.getUuId(), messageUuid));
                    foundMessage = candidate;
                }
                // Assigned only when a messages response was cached; otherwise message keeps its
                // current value.
                this.message = foundMessage;
            }
        }
        initState();
    }

    /**
     * Either id may be null; channelType is not a parameter and is always MAIL.
     */
    public EmailHeaderBottomSheet(String conversationId, String messageUuid) {

        this.conversationId = conversationId;
        this.messageUuid = messageUuid;
        this.channelType = "MAIL";
    }


}
