package com.rennotor.ringover.ui.account.settings.callforwarding;

import support.UiState;

/**
 * Two shared instances; they carry no fields, so they can only be told apart by identity.
 */
public final class StatisticsUiState extends UiState {

    public static final StatisticsUiState first = new StatisticsUiState();
    public static final StatisticsUiState second = new StatisticsUiState();
}
