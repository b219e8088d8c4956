/*
 * Event pairing one API message response with its view object. Both are required at construction.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.googlereviews;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationMessageItemViewObject;

import kotlin.jvm.internal.Intrinsics;

public final class ShowMessageItem extends GoogleReviewsEvent {

    public final RingoverApiResponse.ChannelConversationMessageResponse response;
    public final ConversationMessageItemViewObject itemViewObject;

    public ShowMessageItem(RingoverApiResponse.ChannelConversationMessageResponse response, ConversationMessageItemViewObject itemViewObject) {
        // The checks report the names message and itemVo, not the field names, so an error message
        // will show those two names.
        Intrinsics.checkNotNullParameter(response, "message");
        Intrinsics.checkNotNullParameter(itemViewObject, "itemVo");
        this.response = response;
        this.itemViewObject = itemViewObject;
    }
}
