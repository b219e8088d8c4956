/*
 * Singleton UI state that InCallActionsViewModelImpl.clickOnContact posts to its live data.
 */
package com.rennotor.ringover.ui.incall;

public final class NextDisabledEvent extends InCallUiState {
   public static final NextDisabledEvent instance = new NextDisabledEvent();
}
