/*
 * Common base type for the debug screen's states, such as InitialState and ErrorState.
 */
package com.rennotor.ringover.ui.account.settings.debug;

public abstract class DebugState {
}
