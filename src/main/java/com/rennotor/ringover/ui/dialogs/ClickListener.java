/*
 * Shared click handler for rows of the two selection sheets, which picks its behaviour by kind.
 * Kind 0 treats the objects as a ChooseMyNumbersDialog and an OutputNumber and flips that number's
 * selected flag in the dialog's list. Any other kind treats them as a ChooseTagsDialog and a
 * TagItemViewObject and hands the click to a new TagClickListener. A kind that does not match the
 * object types fails with ClassCastException.
 */
package com.rennotor.ringover.ui.dialogs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChooseNumberBottomSheetBinding;

import com.rennotor.ringover.business.OutputNumber;
import com.rennotor.ringover.ui.components.TagItemViewObject;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import app.logging.Loggers;

public final class ClickListener implements View.OnClickListener {
    /**
     * 0 for number rows; any other value for tag rows.
     */
    public final int kind;
    public final BaseBottomSheet this$0;
    public final Object this$1;

    public ClickListener(BaseBottomSheet obj, Object obj2, int i) {
        this.kind = i;
        this.this$0 = obj;
        this.this$1 = obj2;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj2 = this.this$1;
        BaseBottomSheet obj = this.this$0;
        switch (kind) {
            case 0: {
                // Toggles the selection of the clicked number and refreshes the list
                ChooseMyNumbersDialog dialog = (ChooseMyNumbersDialog) obj;
                OutputNumber state = (OutputNumber) obj2;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullParameter(state, "$state");
                Long id = state.id;
                Loggers.multiLogger.debug("clickOnNumber => id: " + id);
                // Linear search by id using null-safe areEqual, so a null id matches the first
                // number with a null id. With ids [5, 7] and a click on 7, the loop skips 5 and
                // stops on 7.
                Iterator iterator = ((Iterable) dialog.numbers).iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!Intrinsics.areEqual(((OutputNumber) found).id, id));
                OutputNumber outputNumber = (OutputNumber) found;
                // No match leaves the list unchanged, but the rows are still refreshed.
                if (outputNumber != null) {
                    outputNumber.selected ^= true;
                }
                ChooseNumberBottomSheetBinding binding = dialog.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView.Adapter adapter = binding.recyclerOutNumbers.getAdapter();
                if (adapter != null) {
                    // Rebinds all rows so they pick up the flipped flag.
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            default: {
                // A new TagClickListener is built on each click.
                new TagClickListener((ChooseTagsDialog) obj, (TagItemViewObject) obj2).onClick(view);
                return;
            }
        }
    }
}
