/*
 * Empty abstract base for dialog event types such as OnShowIvrsDialog.
 */
package com.rennotor.ringover.ui.conversations.external;

public abstract class DialogEvent  {}
