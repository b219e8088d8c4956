/*
 * Common base type for dialog events such as LongValue and OnBack.
 */
package com.rennotor.ringover.ui.dialogs;

public abstract class DialogEvent {
}
