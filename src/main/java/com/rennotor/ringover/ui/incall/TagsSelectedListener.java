/*
 * Forwards the tags chosen through a tags selection listener to the owning fragment's view model,
 * which updates the call's tags with them.
 */
package com.rennotor.ringover.ui.incall;

import com.rennotor.ringover.ui.dialogs.TagsSelectionListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TagsSelectedListener implements TagsSelectionListener {
    public final InCallTagsFragment owner;

    public TagsSelectedListener(InCallTagsFragment inCallTagsFragment) {
        this.owner = inCallTagsFragment;
    }

    @Override // com.rennotor.ringover.ui.dialogs.TagsSelectionListener
    public final void onTagsSelected(List tagsList) {
        // A null list fails here before the view model is touched.
        Intrinsics.checkNotNullParameter(tagsList, "tagsList");
        int initialIndex = InCallTagsFragment.INITIAL_INDEX;
        this.owner.getViewModel().updateCallTags(tagsList);
    }
}
