/*
 * Shared singleton InCallState2 that clickOnContact in InCallViewModel2 pushes into transferState.
 */
package com.rennotor.ringover.ui.incall;

public final class ClickOnContactEvent extends InCallState2 {

    public static final ClickOnContactEvent INSTANCE = new ClickOnContactEvent();
}
