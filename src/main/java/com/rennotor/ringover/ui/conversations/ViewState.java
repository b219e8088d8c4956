/*
 * Empty abstract base for view states such as ClearState and EmptyState2.
 */
package com.rennotor.ringover.ui.conversations;

public abstract class ViewState {
}
