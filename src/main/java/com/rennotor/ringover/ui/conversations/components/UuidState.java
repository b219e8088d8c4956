/*
 * An ActionState carrying a uuid, passed through e7.t0_2.l, and a name stored without any check.
 */
package com.rennotor.ringover.ui.conversations.components;

public final class UuidState extends ActionState {

    public final String uuId;

    public final String name;

    public UuidState(String uuId, String name) {
        e7.t0_2.l(uuId, "uuId");
        this.uuId = uuId;
        this.name = name;
    }
}
