/*
 * Common base type for email UI states such as account selection.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email;

public abstract class EmailUiState2 { }
