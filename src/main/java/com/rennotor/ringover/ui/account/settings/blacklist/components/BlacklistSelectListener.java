package com.rennotor.ringover.ui.account.settings.blacklist.components;


import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import e7.Intrinsics;

import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.calllogs.CallLogDetailsInfoFragment;
import com.rennotor.ringover.ui.calllogs.CallLogsFiltersActivity;
import com.rennotor.ringover.ui.conversations.omnichannel.ChannelConversationMessagesActivity;
import com.rennotor.ringover.ui.conversations.pushsms.PushSmsMessageActivity;
import com.rennotor.ringover.ui.dialogs.TagsSelectionListener;
import com.rennotor.ringover.ui.dialogs.ValueCallback;
import com.rennotor.ringover.ui.incall.InCallNotesState;
import com.rennotor.ringover.ui.incall.InCallTagsFragment;
import com.rennotor.ringover.ui.navigation.dialer.DialerEvent;
import com.rennotor.ringover.ui.navigation.dialer.DialerFragment;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.components.ComponentDiscoveryService;
import com.google.i18n.phonenumbers.Phonemetadata;



import consumers.TextChangeConsumer;

import app.binding.ConversationMessagesBinding;
import app.binding.SettingsBlacklistBinding;


import functions.Consumer2;
import rxfunctions.PairFunction;

import java.util.List;
import java.util.regex.Matcher;

import kotlin.text.StringsKt;


import app.logging.Loggers;


import com.google.i18n.phonenumbers.internal.RegexCache;



import app.support.InCallTagsBinding;

/**
 * Shared callback whose behaviour is selected by {@link #type}.
 */
public final class BlacklistSelectListener implements TextChangeConsumer, TagsSelectionListener, ValueCallback, DialerEvent, Consumer2 {
    /**
     * Selects the behaviour of every method; each method reads the numbers in its own way, so one
     * listener serves only the role its target fits.
     */
    public int type;
    /**
     * Object the selected behaviour acts on; its expected class depends on type and the method
     * called.
     */
    public Object target;

    public BlacklistSelectListener() {
        // The no argument form targets the ComponentDiscoveryService class with type 2.
        this(ComponentDiscoveryService.class, 2);
    }

    public BlacklistSelectListener(int i) {
        switch (i) {
            case 7:
                // Only type 7 gets a fresh RegexCache, which matchesNumberPattern needs.
                this.target = new RegexCache(100);
                this.type = i;
                break;

            default:
                this.target = null;
                this.type = i;
                break;
        }
    }

    /**
     * Type 0 with an activity target.
     */
    public BlacklistSelectListener(Activity activity) {
        this.type = 0;
        this.target = activity;
    }

    public BlacklistSelectListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Every type forwards to onTextChanged, where the type chooses the target.
        switch (this.type) {
            case 0:
                onTextChanged((CharSequence) obj);
                return;
            case 1:
                onTextChanged((CharSequence) obj);
                return;
            case 2:
                onTextChanged((CharSequence) obj);
                return;
            default:
                onTextChanged((CharSequence) obj);
                return;
        }
    }

    public final void onTextChanged(CharSequence charSequence) {
        switch (this.type) {
            case 0:
                Intrinsics.l(charSequence, "it");
                ((SettingsBlacklistBinding) this.target).addBlockButton.setEnabled(StringsKt.trim(charSequence).length() > 0);
                return;
            case 1: {
                Intrinsics.l(charSequence, "text");
                ChannelConversationMessagesActivity channelConversationMessagesActivity = (ChannelConversationMessagesActivity) this.target;
                ConversationMessagesBinding conversationMessagesBinding = channelConversationMessagesActivity.binding;
                if (conversationMessagesBinding == null) {
                    Intrinsics.J("binding");
                    throw null;
                }
                AppCompatImageButton appCompatImageButton = conversationMessagesBinding.conversationPostMessageBtn;
                Intrinsics.k(appCompatImageButton, "conversationPostMessageBtn");
                // Send button shows when there is text and the vocal button shows when empty, so
                // exactly one is visible.
                android.view.c_2.n(appCompatImageButton, charSequence.length() > 0);
                ConversationMessagesBinding conversationMessagesBinding2 = channelConversationMessagesActivity.binding;
                if (conversationMessagesBinding2 == null) {
                    Intrinsics.J("binding");
                    throw null;
                }
                boolean hasText = charSequence.length() > 0;
                conversationMessagesBinding2.conversationPostMessageBtn.setEnabled(hasText);
                ConversationMessagesBinding conversationMessagesBinding3 = channelConversationMessagesActivity.binding;
                if (conversationMessagesBinding3 == null) {
                    Intrinsics.J("binding");
                    throw null;
                }
                FrameLayout frameLayout = conversationMessagesBinding3.conversationPostMessageVocalBtn;
                Intrinsics.k(frameLayout, "conversationPostMessageVocalBtn");
                android.view.c_2.n(frameLayout, charSequence.length() == 0);
                return;
            }
            default: {
                Intrinsics.l(charSequence, "it");
                InCallTagsFragment inCallTagsFragment = (InCallTagsFragment) this.target;
                InCallTagsBinding inCallTagsBinding = inCallTagsFragment.binding;
                if (inCallTagsBinding == null) {
                    Intrinsics.J("binding");
                    throw null;
                }
                View saveButton = (MaterialButton) inCallTagsBinding.saveButton;
                boolean enabled = true;
                // Saving is only offered for non-blank notes that differ from the stored ones.
                if (StringsKt.trim(charSequence).length() > 0) {
                    String text = charSequence.toString();
                    InCallNotesState notesState = (InCallNotesState) inCallTagsFragment.getViewModel().getNotesState().getValue();
                    // A null notes state compares unequal, so any non blank text enables saving.
                    if (Intrinsics.b(text, notesState != null ? notesState.callNotes : null)) {
                        enabled = false;
                    }
                } else {
                    enabled = false;
                }
                saveButton.setEnabled(enabled);
                return;
            }
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Both branches combine; the type decides the expected array size.
        switch (this.type) {
            case 8:
                return combine((Object[]) obj);
            default:
                return combine((Object[]) obj);
        }
    }

    public final Object combine(Object[] values) {
        // Type 8 combines two values with a PairFunction.
        if (values.length != 2) {
            throw new IllegalArgumentException("Array of size 2 expected but got " + values.length);
        }
        try {
            return ((PairFunction) this.target).apply(values[0], values[1]);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onTagsSelected(List list) {
        switch (this.type) {
            case 0:
                Intrinsics.l(list, "tagsList");
                // Read but not used; the tags go straight to the fragment's view model.
                int defaultPosition = CallLogDetailsInfoFragment.defaultPosition;
                ((CallLogDetailsInfoFragment) this.target).getViewModel().updateTags(list);
                return;
            default:
                Intrinsics.l(list, "tagsList");
                ((CallLogsFiltersActivity) this.target).getViewModel().updateTags(list);
                return;
        }
    }

    @Override
    public final void onValue(Long value) {
        switch (this.type) {
            case 0:
                Loggers.INSTANCE.log("showCallWithDialog => onChooseOutNumber: " + value);
                PushSmsMessageActivity pushSmsMessageActivity = (PushSmsMessageActivity) this.target;
                // A null value is passed on as null rather than the text "null".
                pushSmsMessageActivity.getViewModel().onChooseOutNumber(value != null ? value.toString() : null);
                return;
            default:
                Loggers.INSTANCE.log("showCallWithDialog => onChooseOutNumber: " + value);
                DialerFragment dialerFragment = (DialerFragment) this.target;
                dialerFragment.getViewModel().onChooseOutNumber(value != null ? value.toString() : null);
                return;
        }
    }

    public final boolean matchesNumberPattern(CharSequence charSequence, Phonemetadata.PhoneNumberDesc phoneNumberDesc) {
        boolean matches;
        String pattern = phoneNumberDesc.getNationalNumberPattern();
        // An empty pattern never matches.
        if (pattern.length() == 0) {
            return false;
        }
        Matcher matcher = ((RegexCache) this.target).getPatternForRegex(pattern).matcher(charSequence);
        // Requires a full match; lookingAt only skips the full check when the prefix already
        // fails.
        if (matcher.lookingAt()) {
            matches = matcher.matches();
        } else {
            matches = false;
        }
        return matches;
    }
}
