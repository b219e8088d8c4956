/*
 * Pairs layout item_header_ouput_number with HeaderOutputNumberItemDef.INSTANCE in one static
 * LayoutDefinition, created when the class loads.
 */
package com.rennotor.ringover.ui.dialogs.viewobjects;

import com.rennotor.ringover.R;
import com.rennotor.uicore.LayoutDefinition;

public abstract class HeaderOutputNumberItemDefinitions {
    public static final LayoutDefinition headerOutputNumberItem = new LayoutDefinition(R.layout.item_header_ouput_number, HeaderOutputNumberItemDef.INSTANCE);
}
