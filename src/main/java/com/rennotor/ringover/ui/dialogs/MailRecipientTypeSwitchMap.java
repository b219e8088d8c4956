/*
 * Builds a lookup once, at class load, from each mail recipient type's enum ordinal to a fixed
 * case number (To 1, From 2, Cc 3, Bcc 4) for use in switch statements.
 */
package com.rennotor.ringover.ui.dialogs;

import com.rennotor.appcore.network.RingoverApiResponse;

/**
 * Maps mail recipient types to switch indices.
 */
public abstract class MailRecipientTypeSwitchMap {

	/**
	 * Indexed by ordinal; a slot left at 0 means that type has no case number, which is the case
	 * for any constant not listed below.
	 */
	public static final int[] $SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$ChannelConversationMailRecipientResponse$ChannelConversationMailRecipientType;

	static {
		// Sized by the current number of constants, so every ordinal is a valid index.
		int[] is = new int[RingoverApiResponse.ChannelConversationMailRecipientResponse.ChannelConversationMailRecipientType.values().length];
		// Each assignment is guarded on its own: if a constant is missing at run time, the
		// NoSuchFieldError is swallowed and only that entry stays 0.
		try {
			is[RingoverApiResponse.ChannelConversationMailRecipientResponse.ChannelConversationMailRecipientType.To.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			is[RingoverApiResponse.ChannelConversationMailRecipientResponse.ChannelConversationMailRecipientType.From.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			is[RingoverApiResponse.ChannelConversationMailRecipientResponse.ChannelConversationMailRecipientType.Cc.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			is[RingoverApiResponse.ChannelConversationMailRecipientResponse.ChannelConversationMailRecipientType.Bcc.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		$SwitchMap$com$rennotor$appcore$network$RingoverApiResponse$ChannelConversationMailRecipientResponse$ChannelConversationMailRecipientType = is;
	}
}
