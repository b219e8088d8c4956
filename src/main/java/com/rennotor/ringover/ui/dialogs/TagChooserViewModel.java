/*
 * Abstract contract for a tag chooser: filtered and selected tags as LiveData, text search,
 * setting the selection, a validity check and saving.
 */
package com.rennotor.ringover.ui.dialogs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public abstract class TagChooserViewModel extends ViewModel {
    public abstract LiveData getFilteredTags();

    public abstract LiveData getSelectedTags();

    public abstract boolean isValid();

    public abstract void save();

    public abstract void search(String str);

    public abstract void setSelectedTags(List list);
}
