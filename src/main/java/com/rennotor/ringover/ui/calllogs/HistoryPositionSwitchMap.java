/*
 * Table with one slot per HistoryItemPosition constant; nothing sets an entry here, so every slot
 * stays 0.
 */
package com.rennotor.ringover.ui.calllogs;

import com.rennotor.ringover.ui.calllogs.viewobjects.HistoryCallItemViewObject;

public abstract class HistoryPositionSwitchMap {
    public static final int[] $SwitchMap$com$rennotor$ringover$ui$calllogs$viewobjects$HistoryCallItemViewObject$HistoryItemPosition = new int[HistoryCallItemViewObject.HistoryItemPosition.values().length];
}
