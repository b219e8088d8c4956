/*
 * Singleton UI state that InCallActionsViewModelImpl.clickOnDialer posts to its live data.
 */
package com.rennotor.ringover.ui.incall;

public final class NextEnabledEvent extends InCallUiState {
   public static final NextEnabledEvent instance = new NextEnabledEvent();
}
