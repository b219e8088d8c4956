/*
 * Holds tag-filter state for the call logs filters. allTags keeps the full list, selectedTags a
 * snapshot of the tags selected when setTags ran, and tags publishes the list currently shown.
 * toggleTag flips the selected flag on the matching object in the published list and republishes
 * it. filterTags rebuilds the published list from allTags by a case-insensitive title test, and
 * hasSelectionChanged compares the selected IDs in the published list with the snapshot. The same
 * TagItemViewObject instances are shared by all three collections, so a toggle is seen through
 * allTags too.
 */
package com.rennotor.ringover.ui.dialogs;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.rennotor.ringover.AppUtils;
import com.rennotor.ringover.ui.components.TagItemViewObject;
import com.rennotor.ringover.ui.conversations.viewobjects.ViewObjectComparator;

import e7.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.EmptyList;

import app.logging.Loggers;

import tagging.TaggingManager;

public final class TagFilterViewModel extends BaseTagFilterViewModel {
    public final MutableLiveData _selection;
    /**
     * Filled only by setTags; filterTags always starts from here, so filtering never removes tags
     * from it.
     */
    public final ArrayList<TagItemViewObject> allTags;
    public final MutableLiveData<List<TagItemViewObject>> tags;
    public final TaggingManager taggingManager;
    public final MutableLiveData<String> searchText;
    /**
     * Snapshot taken by setTags; only its elements' IDs are compared, so later flag flips on the
     * shared objects do not change the baseline.
     */
    public ArrayList<TagItemViewObject> selectedTags;

    public TagFilterViewModel(Context context, TaggingManager taggingManager) {
        Intrinsics.l(context, "context");
        Intrinsics.l(taggingManager, "taggingManager");
        this.taggingManager = taggingManager;
        this._selection = new MutableLiveData();
        this.tags = new MutableLiveData<>();
        this.searchText = new MutableLiveData<>();
        this.allTags = new ArrayList<>();
        this.selectedTags = new ArrayList<>();
    }

    @Override
    public LiveData getSelection() {
        return _selection;
    }

    @Override
    public void toggleTag(String id) {
        Intrinsics.l(id, "id");
        Loggers.multiLogger.log("clickOnTag => id = " + id);
        // The filter event goes to taggingManager on each call, before the lookup, so a click on
        // an unknown ID is still reported.
        com.google.android.play.core.assetpacks.l0_2.k(taggingManager, "call_logs_filter_tags", "callLogs_filters_event",
                "call_logs_filter_tags", null, 56);

        // Does nothing when no tags have been published yet, not even republishing.
        List<TagItemViewObject> tagList = tags.getValue();
        if (tagList != null) {
            TagItemViewObject selectedTag = null;
            Iterator iterator = tagList.iterator();
            // The first tag with an equal ID is taken; if none matches, no flag changes but the
            // list is still republished.
            while (iterator.hasNext()) {
                Object observableTag = iterator.next();
                TagItemViewObject tagItem = (TagItemViewObject) observableTag;
                boolean condition = Intrinsics.areEqual(tagItem.getId(), id);

                if (condition) {
                    selectedTag = (TagItemViewObject) observableTag;
                    break;
                }
            }

            if (selectedTag != null)
                selectedTag.setSelected(!selectedTag.isSelected());

            Loggers.multiLogger.log(AppUtils.concatList("clickOnTag => tagList: ", tagList));
            // Republishing with ViewObjectComparator(9) notifies observers even though the change
            // was made in place on the object.
            tags.setValue(kotlin.collections.n_2.c0(tagList, new ViewObjectComparator(9)));
        }
    }

    @Override
    public LiveData getTags() {
        return tags;
    }

    @Override
    public void setTags(List tagList) {
        Intrinsics.l(tagList, "tagList");
        // Previous contents are dropped; the caller's objects are shared, not copied.
        allTags.clear();
        allTags.addAll(tagList);

        // Tags selected at this moment become the baseline for hasSelectionChanged; with none
        // selected it is empty.
        Iterable list = tagList;
        ArrayList sourceList = new ArrayList();

        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            TagItemViewObject tagItem = (TagItemViewObject) element;
            if (tagItem.isSelected()) {
                sourceList.add(element);
            }
        }
        this.selectedTags = (ArrayList<TagItemViewObject>) sourceList;

        tags.setValue(kotlin.collections.n_2.c0(allTags, new ViewObjectComparator(10)));
    }

    @Override
    public boolean hasSelectionChanged() {
        // Works on the published list, which filterTags may have narrowed; a null value counts as
        // no tags.
        List<TagItemViewObject> tagList = tags.getValue();
        if (tagList == null) {
            tagList = (List) EmptyList.INSTANCE;
        }

        Iterable tagListIterable = tagList;
        Collection list = new ArrayList();

        Iterator tagListIterator = tagListIterable.iterator();
        while (tagListIterator.hasNext()) {
            Object observableTag = tagListIterator.next();
            TagItemViewObject tagItem = (TagItemViewObject) observableTag;
            if (tagItem.isSelected()) {
                list.add(observableTag);
            }
        }

        Iterable iterator = (List) list;
        Collection tagIds = new ArrayList(kotlin.collections.k_2.K(iterator, 10));

        Iterator idIterator = iterator.iterator();
        while (idIterator.hasNext()) {
            TagItemViewObject viewObject = (TagItemViewObject) idIterator.next();
            tagIds.add(viewObject.getId());
        }

        // Both ID lists go through the same kotlin.collections.n_2.b0 step before Arrays.equals,
        // which compares length and each element in order. If the arrays come out as [a] and [a,
        // b], for example, the lengths differ and the result is true.
        String[] allTagIds = (String[]) ((Collection) kotlin.collections.n_2.b0((List) tagIds)).toArray(new String[0]);

        List selectedTagIds = this.selectedTags;
        Iterable selectedTagsIterable = selectedTagIds;
        Collection selectedIds = new ArrayList(kotlin.collections.k_2.K(selectedTagsIterable, 10));

        Iterator selectedIterator = selectedTagsIterable.iterator();
        while (selectedIterator.hasNext()) {
            TagItemViewObject tagItem = (TagItemViewObject) selectedIterator.next();
            selectedIds.add(tagItem.getId());
        }

        String[] selectedTagIdsArray = (String[]) ((Collection) kotlin.collections.n_2.b0((List) selectedIds)).toArray(new String[0]);

        boolean selectionChanged = !Arrays.equals(allTagIds, selectedTagIdsArray);
        return selectionChanged;
    }

    @Override
    public void clearSearch() {
        // Only sets searchText to empty; the published tags stay as they are until filterTags
        // runs.
        this.searchText.setValue("");
    }

    @Override
    public void filterTags(String search) {
        Intrinsics.l(search, "search");
        List sortedTags;
        // An empty search publishes every tag from allTags, ordered with ViewObjectComparator(11).
        if (search.length() == 0) {
            sortedTags = kotlin.collections.n_2.c0(allTags, new ViewObjectComparator(11));
        } else {
            Iterable iterator = allTags;
            Collection arrayList = new ArrayList();
            Iterator iterator2 = iterator.iterator();
            while (iterator2.hasNext()) {
                Object element = iterator2.next();
                String tagName = ((TagItemViewObject) element).getTitle();
                // A null title is treated as empty text.
                if (tagName == null) {
                    tagName = "";
                }

                // Title and search are both lowercased with Locale.ROOT before the
                // kotlin.text.n_2.k0 test, so "VIP" and "vip" give the same search text regardless
                // of device locale.
                Locale locale = Locale.ROOT;
                String tagNameLower = tagName.toLowerCase(locale);
                Intrinsics.k(tagNameLower, "this as java.lang.String).toLowerCase(Locale.ROOT)");

                String searchLower = search;
                String searchText = searchLower.toLowerCase(locale);
                Intrinsics.k(searchText, "this as java.lang.String).toLowerCase(Locale.ROOT)");

                boolean containsSearch = kotlin.text.n_2.k0(tagNameLower, searchText);
                if (containsSearch) {
                    arrayList.add(element);
                }
            }

            sortedTags = kotlin.collections.n_2.c0((List) arrayList, new ViewObjectComparator(12));
        }

        // Replaces the published list, so toggles after a search act on the filtered list, whose
        // objects are still the ones held in allTags.
        this.tags.setValue(sortedTags);
    }
}
