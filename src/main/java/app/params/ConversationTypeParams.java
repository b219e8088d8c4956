/*
 * Wraps a single conversation type so it can be passed and compared as a value object.
 */
package app.params;

import com.rennotor.appcore.network.RingoverApiResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationTypeParams {

    public final RingoverApiResponse.ConversationsUnreadResponse.ConversationType type;

    public ConversationTypeParams(RingoverApiResponse.ConversationsUnreadResponse.ConversationType type) {
        // A null type throws here, which keeps hashCode free of null handling.
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConversationTypeParams)) {
            return false;
        }
        // The types are compared with ==, so equality means the very same type instance.
        if (this.type == ((ConversationTypeParams) other).type) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is taken directly from the wrapped type.
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        return "Params(type=" + this.type + ")";
    }
}
