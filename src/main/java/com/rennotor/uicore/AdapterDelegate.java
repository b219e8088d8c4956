/*
 * Adds nothing to LayoutDefinition; it is a layout id and a binder, typed so that DelegateAdapter
 * accepts it as a delegate.
 */
package com.rennotor.uicore;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A layout definition that a {@link DelegateAdapter} is given for one kind of row.
 */
public class AdapterDelegate extends LayoutDefinition {
    public AdapterDelegate(int layoutId, Function2<? super View, ?, Unit> bind) {
        super(layoutId, bind);
    }
}
