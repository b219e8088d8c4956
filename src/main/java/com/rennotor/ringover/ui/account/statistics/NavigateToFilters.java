/*
 * Singleton event clear() posts after tagging the statistics filter screen.
 */
package com.rennotor.ringover.ui.account.statistics;

public final class NavigateToFilters extends StatisticsEvent {
   public static final NavigateToFilters INSTANCE = new NavigateToFilters();
}
