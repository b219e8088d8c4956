/*
 * Common base for in-call UI states, including NextEnabledEvent and NextDisabledEvent.
 */
package com.rennotor.ringover.ui.incall;

public abstract class InCallUiState {
}
