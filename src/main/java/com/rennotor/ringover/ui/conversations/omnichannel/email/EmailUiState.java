/*
 * Empty abstract base type that the email screen states extend.
 */
package com.rennotor.ringover.ui.conversations.omnichannel.email;

public abstract class EmailUiState {}
