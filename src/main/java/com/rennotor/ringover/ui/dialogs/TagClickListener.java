/*
 * Holds the dialog and the tag row it was made for. On each click it asks the dialog's view model
 * to toggle that tag's id.
 */
package com.rennotor.ringover.ui.dialogs;

import android.view.View;

import com.rennotor.ringover.ui.components.TagItemViewObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * A tag row's click in the tag sheet (kind 1 of ClickListener, which hands it on here): toggles
 * that tag through the sheet's view model.
 */
public final class TagClickListener implements View.OnClickListener {
    public final ChooseTagsDialog this$0;
    public final TagItemViewObject this$1;

    public TagClickListener(ChooseTagsDialog dialog, TagItemViewObject tag) {
        this.this$0 = dialog;
        this.this$1 = tag;
    }

    @Override
    public final void onClick(View view) {
                ChooseTagsDialog dialog = this.this$0;
                // The tag's id is read through this$1 at click time, not at construction.
                TagItemViewObject tag = this.this$1;
                // Kotlin's checkNotNullParameter throws a NullPointerException if either captured
                // value is null, so no toggle happens.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullParameter(tag, "$tag");
                // Tag toggling goes to the view model; the list refreshes through its observers,
                // not here.
                dialog.getViewModel().toggleTag(tag.getId());
    }
}
