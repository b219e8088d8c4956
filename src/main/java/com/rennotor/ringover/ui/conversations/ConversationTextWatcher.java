/*
 * Reacts to text-change emissions for three conversation screens, picking the screen by the kind
 * value given at construction. Kind 0 updates the send and voice controls of
 * ConversationMessagesActivity, kind 1 enables its send button and rewrites its message and
 * characters-left counter, and any other kind drives the search of ConversationsMainFragment.
 * accept casts each emitted item to CharSequence and hands it to onTextChanged. onTextChanged
 * casts the owner to the class that matches kind, so an owner of the wrong class fails with
 * ClassCastException.
 */
package com.rennotor.ringover.ui.conversations;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import app.binding.ConversationMessagesBinding;
import app.binding.FragmentConversationsMainBinding;
import app.logging.Loggers;
import com.rennotor.appcore.sipmanager.SipManager;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class ConversationTextWatcher implements io.reactivex.rxjava3.functions.Consumer {
    /**
     * Selects the branch in onTextChanged: 0 and 1 expect a ConversationMessagesActivity owner,
     * every other value a ConversationsMainFragment.
     */
    public final int kind;
    public final Object owner;

    public ConversationTextWatcher(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        // Each case makes the same call; the real branching on kind happens inside onTextChanged.
        switch (this.kind) {
            case 0:
                onTextChanged((CharSequence) obj);
                return;
            case 1:
                onTextChanged((CharSequence) obj);
                return;
            default:
                onTextChanged((CharSequence) obj);
                return;
        }
    }

    public final void onTextChanged(CharSequence text) {
        int charactersLeft;
        String messageCharacterRemains;
        switch (this.kind) {
            case 0:
                ConversationMessagesActivity messagesActivity = (ConversationMessagesActivity) this.owner;
                AppCompatImageButton postMessageButton = messagesActivity.binding.postMessageButton;
                // The send button and the voice button receive opposite flags from the trimmed
                // length, so text made only of spaces is handled like empty text.
                android.view.c_2.n(postMessageButton, StringsKt.trim(text).length() > 0);
                messagesActivity.binding.postMessageButton.setEnabled(StringsKt.trim(text).length() > 0);
                FrameLayout postMessageVocalButton = messagesActivity.binding.postMessageVocalButton;
                android.view.c_2.n(postMessageVocalButton, StringsKt.trim(text).length() == 0);
                return;
            case 1:
                ConversationMessagesActivity conversationMessagesActivity = (ConversationMessagesActivity) this.owner;
                ConversationMessagesBinding conversationMessagesBinding = conversationMessagesActivity.binding;
                boolean isEmpty = true;
                // Emptiness is judged on the trimmed text, but the counts below use the untrimmed
                // length.
                boolean hasText = StringsKt.trim(text).length() > 0;
                conversationMessagesBinding.postMessageButton.setEnabled(hasText);
                if (StringsKt.trim(text).length() != 0) {
                    isEmpty = false;
                }
                // Each message holds 160 characters
                if (isEmpty) {
                    messageCharacterRemains = conversationMessagesActivity.getPluralString(R.plurals.conversation_message_counter, 0);
                } else {
                    // The message number is length / 160 + 1, so 170 characters give 170 / 160 + 1
                    // = 2 messages.
                    messageCharacterRemains = conversationMessagesActivity.getPluralString(R.plurals.conversation_message_counter, (text.length() / 160) + 1);
                }
                if (isEmpty) {
                    charactersLeft = 160;
                } else {
                    // Characters left in the current message: for 170 characters, 160 - 170 % 160
                    // = 150. Empty or blank text shows 0 messages and 160 left.
                    charactersLeft = 160 - (text.length() % 160);
                }
                String pluralString = conversationMessagesActivity.getPluralString(R.plurals.conversation_character_left_counter, charactersLeft);
                ConversationMessagesBinding conversationMessagesBinding2 = conversationMessagesActivity.binding;
                TextView textView = conversationMessagesBinding2.messageCounterText;
                StringBuilder sb = new StringBuilder();
                textView.setText(android.support.v4.media.c_2.q(sb, messageCharacterRemains, " ", pluralString));
                return;
            default:
                ConversationsMainFragment conversationsMainFragment = (ConversationsMainFragment) this.owner;
                FragmentConversationsMainBinding fragmentConversationsMainBinding = conversationsMainFragment.binding;
                AppCompatImageButton appCompatImageButton = (AppCompatImageButton) fragmentConversationsMainBinding.resetSearch;
                android.view.c_2.n(appCompatImageButton, StringsKt.trim(text).length() > 0);
                String query = StringsKt.trim(text.toString()).toString();
                // The trimmed query is compared with the last stored one, so an emission that only
                // adds outer spaces, such as "ab" then "ab ", is not logged and starts no new
                // search.
                if (!Intrinsics.areEqual(query, conversationsMainFragment.searchText)) {
                    Loggers.multiLogger.debug(AppUtils.concatCharSequence("textChanges => edtSearchContact: ", text));
                    // searchText is updated before the search is launched, so the next emission is
                    // compared against this query.
                    conversationsMainFragment.searchText = query;
                    SipManager.launch(conversationsMainFragment, new ConversationsMainSearch(query, conversationsMainFragment));
                }
                return;
        }
    }
}
