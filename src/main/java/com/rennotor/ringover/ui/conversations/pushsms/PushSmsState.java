/*
 * Common base type for all the push SMS screen states.
 */
package com.rennotor.ringover.ui.conversations.pushsms;

public abstract class PushSmsState {}
