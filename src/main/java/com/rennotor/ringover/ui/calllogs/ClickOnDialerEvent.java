/*
 * Shared singleton event that ContactSearchViewModel.loadMore emits for a dialer click.
 */
package com.rennotor.ringover.ui.calllogs;

public final class ClickOnDialerEvent extends CallLogFlowBase {

    public static final ClickOnDialerEvent INSTANCE = new ClickOnDialerEvent();
}
