/*
 * One callback object whose type and target select its behaviour across many unrelated interfaces.
 * Each method casts target to the class it expects, so a mismatched pair fails with
 * ClassCastException. The same type number means different things per method: 0 is the black list
 * add-button watcher in onTextChanged, a call log details fragment in onTagsSelected and a push
 * SMS activity in onValue. Text callbacks enable or disable buttons and update an SMS counter, and
 * apply spreads an array into a two- or six-argument function. The remaining methods build Remote
 * Config rollout state, match phone numbers against cached regexes, encode objects to JSON through
 * an EncoderRegistry and forward analytics bundles.
 */
package com.rennotor.ringover.ui.account.settings.blacklist.components;

import com.google.firebase.analytics.connector.AnalyticsEventListener;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import e7.Intrinsics;

import com.rennotor.appcore.business.contacts.FunctionAdapter;
import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.calllogs.CallLogDetailsInfoFragment;
import com.rennotor.ringover.ui.calllogs.CallLogsFiltersActivity;
import com.rennotor.ringover.ui.conversations.omnichannel.ChannelConversationMessagesActivity;
import com.rennotor.ringover.ui.conversations.pushsms.NewPushSmsActivity;
import com.rennotor.ringover.ui.conversations.pushsms.PushSmsDraft;
import com.rennotor.ringover.ui.conversations.pushsms.PushSmsMessageActivity;
import com.rennotor.ringover.ui.dialogs.TagsSelectionListener;
import com.rennotor.ringover.ui.dialogs.ValueCallback;
import com.rennotor.ringover.ui.incall.InCallNotesState;
import com.rennotor.ringover.ui.incall.InCallTagsFragment;
import com.rennotor.ringover.ui.navigation.dialer.DialerEvent;
import com.rennotor.ringover.ui.navigation.dialer.DialerFragment;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.components.ComponentDiscoveryService;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.i18n.phonenumbers.Phonemetadata;

import kotlin.Unit;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl;

import io.reactivex.rxjava3.functions.Consumer;

import app.binding.ConversationMessagesBinding;
import app.binding.SettingsBinding2;
import app.binding.SettingsBlacklistBinding;

import com.google.firebase.encoders.json.EncoderRegistry;
import com.google.firebase.encoders.json.JsonEncoderContext;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function2;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;

import kotlin.text.n_2;

import kotlin.jvm.functions.Function6;

import app.logging.Loggers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.i18n.phonenumbers.internal.RegexCache;

import com.google.firebase.remoteconfig.internal.ConfigCache;
import com.google.firebase.remoteconfig.internal.ParameterResolver;
import com.google.firebase.remoteconfig.internal.RemoteConfigSnapshot;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutBuilder;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;

import app.support.InCallTagsBinding;

/**
 * Shared callback whose behaviour is selected by {@link #type}.
 */
public final class BlacklistSelectListener implements Consumer, TagsSelectionListener, ValueCallback, DialerEvent, AnalyticsEventListener, Function {
    /**
     * Set at construction. Each method switches on it, and any value not named in a switch falls
     * to that method's default branch.
     */
    public int type;
    /**
     * Interpreted per method as a binding, activity, fragment, function holder, resolver, regex
     * cache, encoder registry or analytics connector; it is null after the int constructor for any
     * type but 7.
     */
    public Object target;

    public BlacklistSelectListener() {
        this(ComponentDiscoveryService.class, 2);
    }

    public BlacklistSelectListener(int i) {
        switch (i) {
            case 7:
                // Type 7 gets a RegexCache sized 100, the class matchesNumberPattern casts target
                // to.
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
     * Fixes type 0 with the activity as target; in onValue, type 0 casts target to
     * PushSmsMessageActivity.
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
        // Every type forwards to onTextChanged, where the target is actually chosen.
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
        SettingsBinding2 settingsBinding2;
        switch (this.type) {
            case 0:
                // Type 0: the add-block button is enabled only when the text passed through n_2.H0
                // is non-empty.
                Intrinsics.l(charSequence, "it");
                ((SettingsBlacklistBinding) this.target).addBlockButton.setEnabled(n_2.H0(charSequence).length() > 0);
                return;
            case 1: {
                Intrinsics.l(charSequence, "text");
                // Type 1: the post button's state follows non-empty text, and the voice button
                // gets the opposite condition, so exactly one of the two conditions holds for any
                // text.
                ChannelConversationMessagesActivity channelConversationMessagesActivity = (ChannelConversationMessagesActivity) this.target;
                ConversationMessagesBinding conversationMessagesBinding = channelConversationMessagesActivity.binding;
                if (conversationMessagesBinding == null) {
                    Intrinsics.J("binding");
                    throw null;
                }
                AppCompatImageButton appCompatImageButton = conversationMessagesBinding.postMessageButton;
                Intrinsics.k(appCompatImageButton, "conversationPostMessageBtn");
                android.view.c_2.n(appCompatImageButton, charSequence.length() > 0);
                ConversationMessagesBinding conversationMessagesBinding2 = channelConversationMessagesActivity.binding;
                if (conversationMessagesBinding2 == null) {
                    Intrinsics.J("binding");
                    throw null;
                }
                boolean hasText = charSequence.length() > 0;
                conversationMessagesBinding2.postMessageButton.setEnabled(hasText);
                ConversationMessagesBinding conversationMessagesBinding3 = channelConversationMessagesActivity.binding;
                if (conversationMessagesBinding3 == null) {
                    Intrinsics.J("binding");
                    throw null;
                }
                FrameLayout frameLayout = conversationMessagesBinding3.postMessageVocalButton;
                Intrinsics.k(frameLayout, "conversationPostMessageVocalBtn");
                android.view.c_2.n(frameLayout, charSequence.length() == 0);
                return;
            }
            case 2: {
                Intrinsics.l(charSequence, "text");
                NewPushSmsActivity newPushSmsActivity = (NewPushSmsActivity) this.target;
                // Type 2: the send button, held in the binding's switchRow field, is enabled only
                // when a draft exists, the draft allows sending and the text is non-empty; with no
                // draft it is disabled.
                PushSmsDraft pushSmsDraft = (PushSmsDraft) newPushSmsActivity.getViewModel().getPhoneContacts().getValue();
                Unit sendButtonUpdated;
                if (pushSmsDraft != null) {
                    settingsBinding2 = newPushSmsActivity.binding;
                    if (settingsBinding2 == null) {
                        Intrinsics.J("binding");
                        throw null;
                    }
                    ((AppCompatImageButton) settingsBinding2.switchRow).setEnabled(pushSmsDraft.isSendEnabled && (charSequence.length() > 0));
                    sendButtonUpdated = Unit.INSTANCE;
                } else {
                    sendButtonUpdated = null;
                }
                if (sendButtonUpdated == null) {
                    settingsBinding2 = newPushSmsActivity.binding;
                    if (settingsBinding2 == null) {
                        Intrinsics.J("binding");
                        throw null;
                    }
                    ((AppCompatImageButton) settingsBinding2.switchRow).setEnabled(false);
                }
                String counterText;
                // One SMS holds 160 characters.
                if (charSequence.length() == 0) {
                    // Empty text shows 0 messages and a full 160 characters left.
                    String messageCounter = newPushSmsActivity.getPluralString(R.plurals.conversation_message_counter, 0);
                    String charactersLeft = newPushSmsActivity.getPluralString(R.plurals.conversation_character_left_counter, 160);
                    settingsBinding2 = newPushSmsActivity.binding;
                    if (settingsBinding2 == null) {
                        Intrinsics.J("binding");
                        throw null;
                    }
                    StringBuilder sb2 = new StringBuilder();
                    counterText = android.support.v4.media.c_2.q(sb2, messageCounter, " ", charactersLeft);
                } else {
                    // Example: 200 characters give 200 / 160 + 1 = 2 messages and 160 - 40 = 120
                    // characters left; 1 character gives 1 message with 159 left.
                    int messages = (charSequence.length() / 160) + 1;
                    int remaining = 160 - (charSequence.length() % 160);
                    String messageCounter = newPushSmsActivity.getPluralString(R.plurals.conversation_message_counter, messages);
                    String charactersLeft = newPushSmsActivity.getPluralString(R.plurals.conversation_character_left_counter, remaining);
                    settingsBinding2 = newPushSmsActivity.binding;
                    if (settingsBinding2 == null) {
                        Intrinsics.J("binding");
                        throw null;
                    }
                    StringBuilder sb3 = new StringBuilder();
                    counterText = android.support.v4.media.c_2.q(sb3, messageCounter, " ", charactersLeft);
                }
                // The combined message and character counter text is shown in the binding's
                // titleView.
                settingsBinding2.titleView.setText(counterText);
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
                if (n_2.H0(charSequence).length() > 0) {
                    String text = charSequence.toString();
                    InCallNotesState notesState = (InCallNotesState) inCallTagsFragment.getViewModel().getNotesState().getValue();
                    // With no notes state the comparison is against null, so any non-blank text
                    // enables saving.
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
        switch (this.type) {
            case 8:
                // The input must be an Object[]; anything else fails the cast before combine runs.
                return combine((Object[]) obj);
            default:
                return combine((Object[]) obj);
        }
    }

    public final Object combine(Object[] values) {
        switch (this.type) {
            case 8:
                // Type 8 combines two values with a Function2; any other type expects six and
                // returns what the six-argument function combines.
                if (values.length != 2) {
                    // Example: type 8 given three values throws with "Array of size 2 expected but
                    // got 3".
                    throw new IllegalArgumentException("Array of size 2 expected but got " + values.length);
                }
                return ((Function2) this.target).invoke(values[0], values[1]);
            default: {
                if (values.length != 6) {
                    throw new IllegalArgumentException("Array of size 6 expected but got " + values.length);
                }
                // The six-argument function sits in the FunctionAdapter's function field, and the
                // values are passed in array order.
                FunctionAdapter adapter = (FunctionAdapter) this.target;
                Object first = values[0];
                Object second = values[1];
                Object third = values[2];
                Object fourth = values[3];
                Object fifth = values[4];
                Object sixth = values[5];
                Function6 function = (Function6) adapter.function;
                return function.invoke(first, second, third, fourth, fifth, sixth);
            }
        }
    }

    @Override
    public void onTagsSelected(List list) {
        switch (this.type) {
            // Type 0 forwards the selected tags to the call log details view model's setTags; any
            // other type sends them to the filters activity view model's updateTags.
            case 0:
                Intrinsics.l(list, "tagsList");
                int defaultPosition = CallLogDetailsInfoFragment.defaultPosition;
                ((CallLogDetailsInfoFragment) this.target).getViewModel().setTags(list);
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
            // Both branches log the chosen value and pass it on as decimal text, for example 42L
            // becomes "42", or as null when no value was chosen.
            case 0:
                Loggers.INSTANCE.log("showCallWithDialog => onChooseOutNumber: " + value);
                PushSmsMessageActivity pushSmsMessageActivity = (PushSmsMessageActivity) this.target;
                pushSmsMessageActivity.getViewModel().callWith(value != null ? value.toString() : null);
                return;
            default:
                Loggers.INSTANCE.log("showCallWithDialog => onChooseOutNumber: " + value);
                DialerFragment dialerFragment = (DialerFragment) this.target;
                dialerFragment.getViewModel().onChooseOutNumber(value != null ? value.toString() : null);
                return;
        }
    }

    public final RolloutsState buildRolloutsState(RemoteConfigSnapshot snapshot) throws FirebaseRemoteConfigClientException {
        // Every rollout in the result carries this same template version.
        long templateVersion = snapshot.templateVersion;
        HashSet hashSet = new HashSet();
        int index = 0;
        while (true) {
            JSONArray jSONArray = snapshot.rolloutsMetadata;
            // Returns once every metadata entry has been converted; a JSONException on any entry
            // aborts the whole build with FirebaseRemoteConfigClientException.
            if (index >= jSONArray.length()) {
                return new RolloutsState(hashSet);
            }
            try {
                JSONObject jSONObject = jSONArray.getJSONObject(index);
                String string = jSONObject.getString("rolloutId");
                JSONArray jSONArray2 = jSONObject.getJSONArray("affectedParameterKeys");
                // Only the first affected key is used: keys ["a", "b"] log a warning and produce a
                // rollout for "a" alone, and an empty key list yields the empty string as key.
                if (jSONArray2.length() > 1) {
                    Log.w("FirebaseRemoteConfig", String.format("Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s", string, jSONArray2));
                }
                String optString = jSONArray2.optString(0, "");
                ParameterResolver resolver = (ParameterResolver) this.target;
                ConfigCache activatedCache = resolver.activatedCache;
                // The value comes from the activated cache, which also triggers notifyListeners.
                // Otherwise it comes from the defaults cache; with neither, a warning is logged
                // and the empty string is used.
                String value = ParameterResolver.getString(activatedCache, optString);
                if (value != null) {
                    resolver.notifyListeners(ParameterResolver.getCachedConfig(activatedCache), optString);
                } else {
                    value = ParameterResolver.getString(resolver.defaultsCache, optString);
                    if (value == null) {
                        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "String", optString));
                        value = "";
                    }
                }
                RolloutBuilder builder = new RolloutBuilder();
                if (string == null) {
                    throw new NullPointerException("Null rolloutId");
                }
                builder.rolloutId = string;
                String string2 = jSONObject.getString("variantId");
                if (string2 == null) {
                    throw new NullPointerException("Null variantId");
                }
                builder.variantId = string2;
                if (optString == null) {
                    throw new NullPointerException("Null parameterKey");
                }
                builder.parameterKey = optString;
                builder.parameterValue = value;
                builder.templateVersion = templateVersion;
                builder.setFlags |= 1;
                hashSet.add(builder.build());
                index++;
            } catch (JSONException e) {
                throw new FirebaseRemoteConfigClientException("Exception parsing rollouts metadata to create RolloutsState.", e);
            }
        }
    }

    public final boolean matchesNumberPattern(CharSequence charSequence, Phonemetadata.PhoneNumberDesc phoneNumberDesc) {
        boolean matches;
        String pattern = phoneNumberDesc.getNationalNumberPattern();
        // An empty national number pattern never matches.
        if (pattern.length() == 0) {
            return false;
        }
        // Compiled patterns are reused through the RegexCache target, which the int constructor
        // creates for type 7.
        Matcher matcher = ((RegexCache) this.target).getPatternForRegex(pattern).matcher(charSequence);
        // lookingAt first checks that the pattern matches a prefix of the input. matches then
        // requires the whole input to fit, so extra trailing digits give false.
        if (matcher.lookingAt()) {
            matches = matcher.matches();
        } else {
            matches = false;
        }
        return matches;
    }

    public final String encode(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            // An IOException is swallowed, so the result is whatever text was written before it,
            // possibly empty.
            encode(obj, stringWriter);
        } catch (IOException unused) {
        }
        return stringWriter.toString();
    }

    public final void encode(Object obj, Writer writer) throws IOException {
        EncoderRegistry registry = (EncoderRegistry) this.target;
        // The context takes the registry's object and value encoders, fallback encoder and
        // null-value setting, so the registry decides how each type is written.
        JsonEncoderContext encoderContext = new JsonEncoderContext(writer, registry.objectEncoders, registry.valueEncoders,
                registry.fallbackEncoder, registry.ignoreNullValues);
        // The object is written and the context closed before jsonWriter is flushed, so pushing
        // the text to writer is the last step.
        encoderContext.add(obj);
        encoderContext.close();
        encoderContext.jsonWriter.flush();
    }

    /**
     * Each analytics event bundle is forwarded unchanged to the connector's logEvent with a fixed
     * origin and event name; target must be an AnalyticsConnectorImpl.
     */
    @Override
    public final void onEvent(Bundle bundle) {
        ((AnalyticsConnectorImpl) ((AnalyticsConnector) this.target)).logEvent("clx", "_ae", bundle);
    }
}
