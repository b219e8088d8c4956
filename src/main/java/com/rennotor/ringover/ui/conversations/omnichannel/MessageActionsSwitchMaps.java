package com.rennotor.ringover.ui.conversations.omnichannel;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationMessageItemViewObject;

/**
 * The message actions sheet's tables: a Google review reply is origin case 1 (the user may edit
 * and delete it), an outgoing message direction case 1; anything else stays 0.
 */
public abstract class MessageActionsSwitchMaps {
	public static final int[] $SwitchMap$com$rennotor$ringover$ui$conversations$viewobjects$ConversationMessageItemViewObject$ConversationMessageOrigin;
	public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$ChannelConversationMessageResponse$ChannelConversationMessageDirection;

	static {
		int[] origins = new int[ConversationMessageItemViewObject.ConversationMessageOrigin.values().length];
		origins[ConversationMessageItemViewObject.ConversationMessageOrigin.GOOGLE_REVIEW.ordinal()] = 1;
		$SwitchMap$com$rennotor$ringover$ui$conversations$viewobjects$ConversationMessageItemViewObject$ConversationMessageOrigin = origins;
		int[] directions = new int[RingoverApiResponse.ChannelConversationMessageResponse.ChannelConversationMessageDirection.values().length];
		directions[RingoverApiResponse.ChannelConversationMessageResponse.ChannelConversationMessageDirection.Out.ordinal()] = 1;
		$SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$ChannelConversationMessageResponse$ChannelConversationMessageDirection = directions;
	}
}
