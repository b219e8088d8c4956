/*
 * Empty abstract base for events posted on the view model's event stream.
 */
package com.rennotor.ringover.ui.account.statistics;

public abstract class StatisticsEvent {
}
