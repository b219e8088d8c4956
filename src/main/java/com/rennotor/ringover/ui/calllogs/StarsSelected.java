/*
 * Event holding the selected stars list, passed to e7.t0_2.l as starListSelected before it is
 * stored as items.
 */
package com.rennotor.ringover.ui.calllogs;

import java.util.List;

public final class StarsSelected extends CallLogEvent {
    public final List items;

    public StarsSelected(List list) {
        super();
        e7.t0_2.l(list, "starListSelected");
        this.items = list;
    }
}
