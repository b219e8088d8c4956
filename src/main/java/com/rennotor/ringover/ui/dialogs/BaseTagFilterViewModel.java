/*
 * Declares the tag-filter contract a ViewModel must provide: LiveData for selection and tags,
 * loading, toggling and searching tags, and a changed-selection test.
 */
package com.rennotor.ringover.ui.dialogs;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public abstract class BaseTagFilterViewModel extends ViewModel {

    public abstract LiveData getSelection();

    public abstract LiveData getTags();

    public abstract void setTags(List tagList);

    public abstract void toggleTag(String id);

    public abstract boolean hasSelectionChanged();

    public abstract void clearSearch();

    public abstract void filterTags(String search);
}
