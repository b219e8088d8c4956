/*
 * Holds only the MeetIds enum, four constants nested in an otherwise empty interface.
 */
package com.rennotor.ringover.ui.account.statistics;

/**
 * Names shared by the statistics screen: the meeting providers a visio row is counted for.
 */
public interface StatisticsViewModelInterface {
    enum MeetIds { Zoom, Ringover, GoogleMeet, TeamsMeet }
}
