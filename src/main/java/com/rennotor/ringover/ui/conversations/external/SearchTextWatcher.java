/*
 * Consumes text changes from RxJava 3 streams for three screens, chosen by kind: the contact
 * chooser sheet, the external conversations fragment and the new external conversation activity.
 * accept casts each emitted value to CharSequence and calls onTextChanged, whose switch casts
 * owner to the screen type for that kind. The two search kinds toggle a reset button and start a
 * new search only when the trimmed text differs from the last one stored. The third kind enables
 * or disables a send button and rewrites an SMS counter.
 */
package com.rennotor.ringover.ui.conversations.external;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.rennotor.appcore.sipmanager.SipManager;
import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.account.NavigationIntentFactory;

import app.binding.ChooseContactBinding;
import databinding.FragmentConversationsExternalBinding;
import app.binding.KeypadBinding;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.logging.Loggers;

public final class SearchTextWatcher implements Consumer {
    public final int kind;
    /**
     * The real type of owner must match kind, or the cast in onTextChanged throws
     * ClassCastException.
     */
    public final Object owner;

    public SearchTextWatcher(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // kind 0: contact chooser sheet search, 1: one-way search of the fragment, other: message input of the activity
    public final void onTextChanged(CharSequence sequence) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                {
                    // The emitted value must be non-null; the check throws otherwise.
                    Intrinsics.checkNotNullParameter(sequence, "it");
                    ConversationExternalChooseContactBottomSheet sheet = (ConversationExternalChooseContactBottomSheet) owner;
                    ChooseContactBinding chooseContactBinding = sheet.binding;
                    if (chooseContactBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AppCompatImageButton appCompatImageButton = chooseContactBinding.resetSearch;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageButton, "resetSearch");
                    // The reset button shows only when the text has some non-whitespace content,
                    // so input of only spaces hides it.
                    android.view.ViewExtensions.setVisible(appCompatImageButton, StringsKt.trim(sequence).length() > 0);
                    String newSearch = StringsKt.trim(sequence.toString()).toString();
                    // Whitespace-only edits are ignored. For example, if the stored query is "abc"
                    // and the text becomes "abc  ", both trim to "abc", so nothing is logged or
                    // launched; typing "abcd" stores it and starts a search.
                    if (!Intrinsics.areEqual(newSearch, sheet.currentQuery)) {
                        Loggers.INSTANCE.log(AppUtils.concatCharSequence("textChanges => edtSearchContact: ", sequence));
                        // Stored before launching, so the same trimmed text arriving again is
                        // filtered out on the next emission.
                        sheet.currentQuery = newSearch;
                        // The search object receives the trimmed query and the sheet, and
                        // SipManager.launch is also given the sheet.
                        SipManager.launch(sheet,
                                new ChooseContactSearch(newSearch, sheet));
                    }
                    return;
                }
            case 1:
                {
                    // This is the same flow as kind 0, but it uses the fragment's lastSearchText,
                    // its resetOneWaySearch button and an ExternalOneWaySearch.
                    Intrinsics.checkNotNullParameter(sequence, "it");
                    ConversationsExternalFragment fragment = (ConversationsExternalFragment) owner;
                    FragmentConversationsExternalBinding fragmentBinding = fragment.binding;
                    if (fragmentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    AppCompatImageButton appCompatImageButton = (AppCompatImageButton) fragmentBinding.resetOneWaySearch;
                    Intrinsics.checkNotNullExpressionValue(appCompatImageButton, "resetOneWaySearch");
                    android.view.ViewExtensions.setVisible(appCompatImageButton, StringsKt.trim(sequence).length() > 0);
                    String newSearch = StringsKt.trim(sequence.toString()).toString();
                    // The comparison uses trimmed text, so adding or removing surrounding spaces
                    // does not start a new one-way search.
                    if (!Intrinsics.areEqual(newSearch, fragment.lastSearchText)) {
                        Loggers.INSTANCE.log(AppUtils.concatCharSequence("textChanges => edtSearchContact: ", sequence));
                        fragment.lastSearchText = newSearch;
                        SipManager.launch(fragment,
                                new ExternalOneWaySearch(newSearch, fragment));
                    }
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(sequence, "text");
                    NewConversationExternalActivity activity = (NewConversationExternalActivity) owner;
                    NavigationIntentFactory companion = NewConversationExternalActivity.Companion;
                    // getValue() is null until a form state has been set; that case falls through
                    // to the branch that disables sevenKey.
                    NewConversationState atomicState = (NewConversationState) activity.getViewModel().getFormState().getValue();
                    Unit unit;
                    // Send is enabled only when the form state allows sending and the text is
                    // non-empty; both conditions are re-checked on every change.
                    if (atomicState != null) {
                        KeypadBinding keypadBinding = activity.binding;
                        if (keypadBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((AppCompatImageButton) keypadBinding.sevenKey).setEnabled(atomicState.isSendEnabled && sequence.length() > 0);
                        unit = Unit.INSTANCE;
                    } else {
                        unit = null;
                    }
                    // unit stays null only when no form state was available.
                    if (unit == null) {
                        KeypadBinding keypadBinding = activity.binding;
                        if (keypadBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((AppCompatImageButton) keypadBinding.sevenKey).setEnabled(false);
                    }
                    String messageCounterString;
                    String remainingString;
                    TextView counterView;
                    StringBuilder builder;
                    // one SMS holds 160 characters
                    if (sequence.length() == 0) {
                        // Empty text shows a count of 0 messages and the full 160 characters left.
                        messageCounterString = activity.getQuantityText(R.plurals.conversation_message_counter, 0);
                        remainingString = activity.getQuantityText(R.plurals.conversation_character_left_counter, 160);
                        KeypadBinding keypadBinding = activity.binding;
                        if (keypadBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        counterView = (AppCompatTextView) keypadBinding.fiveKey;
                        builder = new StringBuilder();
                    } else {
                        // Integer division gives the message count, and the remainder gives the
                        // characters used in the last message. For example, 200 characters give
                        // 200/160+1 = 2 messages and 160-40 = 120 left, while 1 character gives 1
                        // message and 159 left.
                        int messageCount = sequence.length() / 160 + 1;
                        int remaining = 160 - sequence.length() % 160;
                        messageCounterString = activity.getQuantityText(R.plurals.conversation_message_counter, messageCount);
                        remainingString = activity.getQuantityText(R.plurals.conversation_character_left_counter, remaining);
                        KeypadBinding keypadBinding = activity.binding;
                        if (keypadBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        counterView = (AppCompatTextView) keypadBinding.fiveKey;
                        builder = new StringBuilder();
                    }
                    // Both branches end here; the counter reads as the message plural, a space,
                    // then the remaining-characters plural, written into fiveKey.
                    counterView.setText(builder.append(messageCounterString).append(" ").append(remainingString).toString());
                    return;
                }
        }
    }

    /**
     * Every branch does the same thing, and kind only matters inside onTextChanged. A value that
     * is not a CharSequence throws ClassCastException here.
     */
    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0:
                onTextChanged((CharSequence) o);
                return;
            case 1:
                onTextChanged((CharSequence) o);
                return;
            default:
                onTextChanged((CharSequence) o);
                return;
        }
    }
}
