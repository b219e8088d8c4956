/*
 * Event listing the SMS-capable output numbers offered as sender; clickOnFrom posts it only when
 * that count is not exactly one.
 */
package com.rennotor.ringover.ui.conversations.external;

import com.rennotor.ringover.business.OutputNumber;

import java.util.ArrayList;
import java.util.List;

public final class FromNumberOptionsEvent extends ExternalConversationsBase {

    public final List<OutputNumber> options;

    public FromNumberOptionsEvent(ArrayList<OutputNumber> options) {
        this.options = options;
    }
}
