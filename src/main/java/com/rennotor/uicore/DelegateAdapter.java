/*
 * Narrows ContactListAdapter's provider constructor to AdapterDelegate definitions; rows come from
 * invoking the provider, and there is no click callback.
 */
package com.rennotor.uicore;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * A {@link ContactListAdapter} built from adapter delegates.
 */
public class DelegateAdapter extends ContactListAdapter {
    public DelegateAdapter(Function0<?> items, List<? extends AdapterDelegate> delegates) {
        super(items, delegates);
    }
}
