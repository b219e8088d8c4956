/*
 * Pairs the output-number row layout with OutputNumberItemDef.INSTANCE in one shared
 * LayoutDefinition that adapters can reference.
 */
package com.rennotor.ringover.ui.dialogs.viewobjects;

import com.rennotor.ringover.R;
import com.rennotor.uicore.LayoutDefinition;

public abstract class OutputNumberItemDefinitions {
    public static final LayoutDefinition outputNumberItem = new LayoutDefinition(R.layout.item_ouput_number, OutputNumberItemDef.INSTANCE);
}
