/*
 * Builds Intents for four activities by class name, each from the context that
 * ToastUtils.getAppContext returns, and adds the extras the target reads. Every method returns the
 * Intent without starting it, so callers start it and add any flags themselves.
 */
package io.reactivex.internal.operators.observable;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import utils.ToastUtils;

/**
 * The app's shrunk screen intents that the shrinker filed under this package: each builds the
 * Intent that opens one screen, with the extras that screen reads.
 */
public final class y_2 {

    private y_2() {
    }

    /**
     * setClassName with this context names the class within that context's package, so each name
     * must match an activity declared there.
     */
    private static Intent intentFor(String activityClassName) {
        Context context = ToastUtils.getAppContext();
        return new Intent().setClassName(context, activityClassName);
    }

    /**
     * The contact details screen of the contact: its id, its type (CONTACT_TYPE_TEAM,
     * CONTACT_TYPE_EXTERNAL or CONTACT_TYPE_PHONE) and the screen it is opened from.
     */
    public static Intent i(long contactId, String contactType, String openFrom) {
        Intent intent = intentFor("com.rennotor.ringover.ui.contacts.ContactDetailsActivity");
        // These keys must match the names the target screen reads, or it will not find its
        // arguments.
        intent.putExtra("CONTACT_ID", contactId);
        intent.putExtra("CONTACT_TYPE", contactType);
        intent.putExtra("OPEN_FROM", openFrom);
        return intent;
    }

    /** The in-call screen of the call with this Ringover call id. */
    public static Intent j(String ringoverCallId) {
        Intent intent = intentFor("com.rennotor.ringover.ui.incall.InCallActivity");
        intent.putExtra("RINGOVER_CALL_ID", ringoverCallId);
        return intent;
    }

    /** The image viewer over the image urls, opened at the position given. */
    public static Intent l(List<String> imageUrls, int initialPosition) {
        Intent intent = intentFor("com.rennotor.ringover.ui.conversations.ImageViewerActivity");
        // The copy gives a Serializable ArrayList, so later changes to imageUrls do not reach the
        // Intent.
        intent.putExtra("ARGS_IMAGE_URLS", new ArrayList<>(imageUrls));
        intent.putExtra("ARGS_INITIAL_POSITION", initialPosition);
        return intent;
    }

    /**
     * The conversation info screen (files, images, PDFs) of a conversation: its numeric id, or
     * its uuid and channel. Bits 2 and 4 of defaults leave the uuid and the channel unset.
     */
    public static Intent m(Long conversationId, String conversationUuid, String channel, int defaults) {
        Intent intent = intentFor("com.rennotor.ringover.ui.conversations.ConversationInfoActivity");
        intent.putExtra("CONVERSATION_ID", conversationId);
        // Worked values: defaults 2 nulls only the uuid, 6 nulls both, and 0 keeps both. Bit 1 is
        // not read, so defaults 1 behaves like 0.
        intent.putExtra("CONVERSATION_UUID", (defaults & 2) != 0 ? null : conversationUuid);
        intent.putExtra("CONVERSATION_CHANNEL", (defaults & 4) != 0 ? null : channel);
        return intent;
    }
}
