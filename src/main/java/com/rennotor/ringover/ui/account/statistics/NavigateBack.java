/*
 * Singleton event refresh() posts after calling navigateBack on the account view model.
 */
package com.rennotor.ringover.ui.account.statistics;

public final class NavigateBack extends StatisticsEvent {
   public static final NavigateBack INSTANCE = new NavigateBack();
}
