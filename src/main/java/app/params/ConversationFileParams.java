/*
 * Groups a content Uri with team and user ids, a conversation identifier of any type, and a flag
 * for creating a cache file. All five fields take part in equals and hashCode, so the instance can
 * serve as a value key.
 */
package app.params;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class ConversationFileParams {

    public final Uri uri;
    public final long teamId;
    public final long userId;

    /**
     * Typed as Object, so equality depends on the identifier's own equals; for instance, a Long 7
     * and an Integer 7 are not equal.
     */
    public final Object conversationIdentifier;
    public final boolean needCreateCacheFile;

    /**
     * Only the Uri and the identifier are null-checked, since the ids and the flag are primitives.
     */
    public ConversationFileParams(Uri uri, long teamId, long userId, Object conversationIdentifier, boolean needCreateCacheFile) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(conversationIdentifier, "conversationIdentifier");
        this.uri = uri;
        this.teamId = teamId;
        this.userId = userId;
        this.conversationIdentifier = conversationIdentifier;
        this.needCreateCacheFile = needCreateCacheFile;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConversationFileParams)) {
            return false;
        }
        ConversationFileParams conversationFileParams = (ConversationFileParams) other;
        // Any single differing field makes the instances unequal, and the checks stop at the first
        // difference.
        if (!Intrinsics.areEqual(this.uri, conversationFileParams.uri) || this.teamId != conversationFileParams.teamId || this.userId != conversationFileParams.userId || !Intrinsics.areEqual(this.conversationIdentifier, conversationFileParams.conversationIdentifier) || this.needCreateCacheFile != conversationFileParams.needCreateCacheFile) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int uriHash = this.uri.hashCode();
        // Each long is folded into an int by XOR of its high and low halves, as in Long.hashCode.
        int teamIdHash = (int) (this.teamId ^ (this.teamId >>> 32));
        int userIdHash = (int) (this.userId ^ (this.userId >>> 32));
        int hash = this.conversationIdentifier.hashCode() + (((uriHash * 31) + teamIdHash) * 31 + userIdHash) * 31;
        // After a last multiply by 31 the flag adds 1 when true and 0 when false, so instances
        // differing only in the flag hash one apart.
        return (hash * 31) + (this.needCreateCacheFile ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "Params(uri=" + this.uri + ", teamId=" + this.teamId + ", userId=" + this.userId + ", conversationIdentifier=" + this.conversationIdentifier + ", needCreateCacheFile=" + this.needCreateCacheFile + ")";
    }
}
