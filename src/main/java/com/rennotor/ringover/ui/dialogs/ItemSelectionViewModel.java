/*
 * Abstract view model contract that exposes item and selection LiveData and toggles an item by its
 * long id.
 */
package com.rennotor.ringover.ui.dialogs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

public abstract class ItemSelectionViewModel extends ViewModel {
    public abstract LiveData getItems();

    public abstract LiveData getSelected();

    public abstract void toggleItem(long j);
}
