/*
 * Holds the conversation type and the participants map by reference. The HashMap is not copied, so
 * entries the caller adds or removes afterwards are seen by whoever reads these params.
 */
package params;

import com.rennotor.appcore.network.RingoverApiResponse;

import java.util.HashMap;

/** A conversation to create (or find): its type and its members (users, or from and to numbers). */
public final class CreateConversationParams {
    public final RingoverApiResponse.ConversationResponse.ConversationType type;
    public final HashMap<String, Object> participants;

    public CreateConversationParams(RingoverApiResponse.ConversationResponse.ConversationType type, HashMap<String, Object> participants) {
        this.type = type;
        this.participants = participants;
    }
}
