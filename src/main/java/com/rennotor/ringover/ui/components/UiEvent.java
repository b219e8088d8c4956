/*
 * Common base for the contact and message events passed to the UI.
 */
package com.rennotor.ringover.ui.components;

public abstract class UiEvent {
}
