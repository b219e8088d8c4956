/*
 * The tables are built once, in the static block, when the class loads. Each array is sized to its
 * enum's constant count at run time, so any constant not assigned below keeps 0, which a switch
 * treats as its default branch. Every assignment sits in its own try block. If a constant is
 * missing at run time, the resulting NoSuchFieldError is swallowed, that slot stays 0, and the
 * remaining slots still fill in.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import com.rennotor.appcore.network.RingoverApiResponse;
import com.rennotor.ringover.ui.conversations.viewobjects.ConversationMessageItemViewObject;
import com.rennotor.ringover.ui.models.ReceiveChannelMessage;

// Ordinal-to-case tables used by switch statements over these enums.
public abstract class EnumSwitchMaps {
	public static final int[] $SwitchMap$com$rennotor$ringover$ui$models$ReceiveChannelMessage$ChannelMessageType;
	public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$ChannelConversationResponse$ChannelConversationsStatus;
	public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$ChannelConversationMessageResponse$ChannelConversationMessageDirection;
	public static final int[] $SwitchMap$com$rennotor$ringover$ui$conversations$viewobjects$ConversationMessageItemViewObject$ConversationMessageOrigin;

	static {
		// Case numbers are NewMessage 1, ReactMessage 2, UnReactMessage 3 and DeleteMessage 4. For
		// example, messageTypes[ReactMessage.ordinal()] reads 2.
		int[] messageTypes = new int[ReceiveChannelMessage.ChannelMessageType.values().length];
		try {
			messageTypes[ReceiveChannelMessage.ChannelMessageType.NewMessage.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			messageTypes[ReceiveChannelMessage.ChannelMessageType.ReactMessage.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			messageTypes[ReceiveChannelMessage.ChannelMessageType.UnReactMessage.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			messageTypes[ReceiveChannelMessage.ChannelMessageType.DeleteMessage.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$com$rennotor$ringover$ui$models$ReceiveChannelMessage$ChannelMessageType = messageTypes;
		// Case numbers are Active 1, WaitingInternal 2, WaitingExternal 3 and Inactive 4. Any
		// other status reads 0.
		int[] statuses = new int[RingoverApiResponse.ChannelConversationResponse.ChannelConversationsStatus.values().length];
		try {
			statuses[RingoverApiResponse.ChannelConversationResponse.ChannelConversationsStatus.Active.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			statuses[RingoverApiResponse.ChannelConversationResponse.ChannelConversationsStatus.WaitingInternal.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			statuses[RingoverApiResponse.ChannelConversationResponse.ChannelConversationsStatus.WaitingExternal.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		try {
			statuses[RingoverApiResponse.ChannelConversationResponse.ChannelConversationsStatus.Inactive.ordinal()] = 4;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$ChannelConversationResponse$ChannelConversationsStatus = statuses;
		// Only Out is mapped, to 1, so every other direction reads 0 and takes the default branch.
		int[] directions = new int[RingoverApiResponse.ChannelConversationMessageResponse.ChannelConversationMessageDirection.values().length];
		try {
			directions[RingoverApiResponse.ChannelConversationMessageResponse.ChannelConversationMessageDirection.Out.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$ChannelConversationMessageResponse$ChannelConversationMessageDirection = directions;
		// Messenger, Instagram and WhatsApp map to cases 1, 2 and 3 (by their ordinals, whatever
		// the enum's order); any other origin stays 0.
		int[] origins = new int[ConversationMessageItemViewObject.ConversationMessageOrigin.values().length];
		try {
			origins[ConversationMessageItemViewObject.ConversationMessageOrigin.MESSENGER.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		try {
			origins[ConversationMessageItemViewObject.ConversationMessageOrigin.INSTAGRAM.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}
		try {
			origins[ConversationMessageItemViewObject.ConversationMessageOrigin.WHATSAPP.ordinal()] = 3;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$com$rennotor$ringover$ui$conversations$viewobjects$ConversationMessageItemViewObject$ConversationMessageOrigin = origins;
	}
}
