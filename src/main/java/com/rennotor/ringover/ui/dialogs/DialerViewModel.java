/*
 * Abstract view model contract: load it with a SnoozeViewModel, items and two flags, read its
 * state and items, set a query, and reset or clear its state.
 */
package com.rennotor.ringover.ui.dialogs;

import java.util.List;

public abstract class DialerViewModel extends androidx.lifecycle.x0_2 {
    public abstract void load(SnoozeViewModel viewModel, List items, boolean enabled, boolean visible);

    public abstract androidx.lifecycle.x_2 getState();

    public abstract androidx.lifecycle.x_2 getItems();

    public abstract void setQuery(String query);

    public abstract void reset();

    public abstract void clearState();
}
