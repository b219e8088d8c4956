/*
 * Pairs layout item_custom_output_number with CustomOutputNumberItemDef.INSTANCE in one static
 * LayoutDefinition, created when the class loads.
 */
package com.rennotor.ringover.ui.dialogs.viewobjects;

import com.rennotor.ringover.R;
import com.rennotor.uicore.LayoutDefinition;

public abstract class CustomOutputNumberItemDefinitions {
    public static final LayoutDefinition customOutputNumberItem = new LayoutDefinition(R.layout.item_custom_output_number, CustomOutputNumberItemDef.INSTANCE);
}
