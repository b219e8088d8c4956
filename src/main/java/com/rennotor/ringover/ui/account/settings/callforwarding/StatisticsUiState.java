/*
 * Holds two shared, stateless StatisticsEvent instances, first and second, that observers can tell
 * apart by identity.
 */
package com.rennotor.ringover.ui.account.settings.callforwarding;

import com.rennotor.ringover.ui.account.statistics.StatisticsEvent;

public final class StatisticsUiState extends StatisticsEvent {

    public static final StatisticsUiState first = new StatisticsUiState();
    public static final StatisticsUiState second = new StatisticsUiState();
}
