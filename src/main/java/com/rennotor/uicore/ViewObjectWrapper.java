/*
 * Pairs a row's data with its definition; ContactListAdapter reads the view type (the layout id)
 * and the binder from the definition.
 */
package com.rennotor.uicore;

/**
 * One row of a {@link ContactListAdapter}: the view object and the layout definition that shows it.
 */
public final class ViewObjectWrapper {
    public final LayoutDefinition definition;
    public final Object viewObject;

    public ViewObjectWrapper(LayoutDefinition definition, Object viewObject) {
        this.definition = definition;
        this.viewObject = viewObject;
    }
}
