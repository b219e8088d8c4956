/*
 * Pairs a layout resource id with a binder whose object type is a wildcard; bindView casts that
 * wildcard away, so a view object of the wrong type is only caught inside the binder.
 */
package com.rennotor.uicore;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A row layout and the function that binds one view object to a view inflated from it.
 */
public class LayoutDefinition {
    public final int layoutId;
    public final Function2<? super View, ?, Unit> bind;

    public LayoutDefinition(int layoutId, Function2<? super View, ?, Unit> bind) {
        this.layoutId = layoutId;
        this.bind = bind;
    }

    /** Binds the view object to a view inflated from this layout. */
    @SuppressWarnings("unchecked")
    public void bindView(View view, Object viewObject) {
        ((Function2<View, Object, Unit>) bind).invoke(view, viewObject);
    }
}
