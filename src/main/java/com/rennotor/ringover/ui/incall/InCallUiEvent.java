/*
 * Common base for in-call UI events such as CallDetailsEvent and OnSilentMode.
 */
package com.rennotor.ringover.ui.incall;

public abstract class InCallUiEvent {

    public InCallUiEvent() {
    }
}
