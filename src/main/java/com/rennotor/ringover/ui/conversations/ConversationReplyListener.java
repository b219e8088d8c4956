/*
 * Callback that receives a reply string together with an untyped list of tags.
 */
package com.rennotor.ringover.ui.conversations;

import java.util.List;

public interface ConversationReplyListener {
    void onReply(String reply, List tags);
}
