/*
 * Shared singleton event that ContactSearchViewModel.reset emits for a contact click.
 */
package com.rennotor.ringover.ui.calllogs;

public final class ClickOnContactEvent extends CallLogFlowBase {

    public static final ClickOnContactEvent INSTANCE = new ClickOnContactEvent();
}
