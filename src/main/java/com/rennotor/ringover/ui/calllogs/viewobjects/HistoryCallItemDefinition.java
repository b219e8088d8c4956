/*
 * Pairs the history-call row layout with its binding object in one shared static layout
 * definition.
 */
package com.rennotor.ringover.ui.calllogs.viewobjects;

import com.rennotor.ringover.R;
import com.rennotor.uicore.LayoutDefinition;

public abstract class HistoryCallItemDefinition {
    public static final LayoutDefinition definition = new LayoutDefinition(R.layout.item_history_call, HistoryCallItemBinding.INSTANCE);
}
