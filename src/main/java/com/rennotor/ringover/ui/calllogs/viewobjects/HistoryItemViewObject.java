/*
 * Base type for call-history rows. It stores an id and a date, requires subclasses to supply
 * getDate, and carries a click callback that starts null and is assigned after construction.
 */
package com.rennotor.ringover.ui.calllogs.viewobjects;

import kotlin.jvm.functions.Function0;

import java.io.Serializable;
import java.util.Date;

public abstract class HistoryItemViewObject implements Serializable {
    private final Date date;
    private Function0 onClickItem;
    private final Long id;
    private final String uuId;

    public HistoryItemViewObject(Long id, Date date) {
        this.id = id;
        this.uuId = null;
        this.date = date;
        this.onClickItem = null;
    }

    public abstract Date getDate();

    public final Function0 getOnClickItem() {
        return this.onClickItem;
    }

    /**
     * Replaces any earlier callback; passing null clears it.
     */
    public final void setOnClickItem(Function0 onClickItem) {
        this.onClickItem = onClickItem;
    }
}
