package com.rennotor.ringover.ui.conversations.omnichannel;

/**
 * Told which template was chosen in the number template sheet: its uuId and its data.
 */
public interface NumberTemplateListener {
    void onMessageAction(String uuId, String data);
}
