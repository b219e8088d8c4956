package com.rennotor.ringover.ui.calllogs.viewobjects;

import functions.ClickAction;

import java.io.Serializable;
import java.util.Date;

/**
 * Base for history rows; holds the id and date, plus an optional click action that starts null and
 * is set afterwards.
 */
public abstract class HistoryItemViewObject implements Serializable {
    private final Date date;
    private ClickAction onClickItem;
    private final Long id;
    private final String uuId;

    public HistoryItemViewObject(Long id, Date date) {
        this.id = id;
        this.uuId = null;
        this.date = date;
        this.onClickItem = null;
    }

    /**
     * Subclasses supply the date used by callers instead of reading the private base field.
     */
    public abstract Date getDate();

    public final ClickAction getOnClickItem() {
        return this.onClickItem;
    }

    public final void setOnClickItem(ClickAction onClickItem) {
        this.onClickItem = onClickItem;
    }
}
