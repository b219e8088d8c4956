/*
 * Bottom sheet that lists the user's own output numbers as selectable rows and reports the chosen
 * number ids when it closes. onCreateView builds the binding. onViewCreated records the ids
 * selected at opening in oriSelected and attaches the adapter. ClickListener then flips
 * OutputNumber.selected directly inside the shared numbers list. On dismiss, the current selected
 * ids are compared with that record, and only a difference is passed on: the dialog casts the
 * listener and routes the ids to one of two view model setters.
 */
package com.rennotor.ringover.ui.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChooseNumberBottomSheetBinding;

import com.rennotor.ringover.R;
import com.rennotor.ringover.business.OutputNumber;
import com.rennotor.ringover.ui.conversations.external.ConversationsExternalFiltersActivity;
import com.rennotor.ringover.ui.conversations.external.ConversationsExternalFiltersDialogListener;
import com.rennotor.uicore.BaseRecyclerAdapter;
import com.rennotor.uicore.ItemDelegate;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import app.logging.Loggers;

public final class ChooseMyNumbersDialog extends BaseBottomSheet {
    public static final int $stable = 0;
    /**
     * When true, onDismiss skips the comparison and reports nothing; when false, a changed
     * selection is sent to the listener on dismiss.
     */
    public final boolean commitOnDismiss;
    public ChooseNumberBottomSheetBinding binding;
    public SelectionListener listener;
    /**
     * Ids selected when the view was created; this is the baseline that onDismiss compares
     * against.
     */
    public ArrayList oriSelected;
    /**
     * Mutable list of OutputNumber shared with the row click handler, which toggles selected on
     * these objects in place, so it always holds the live selection.
     */
    public final List numbers;

    /**
     * No-argument form with an empty list and commitOnDismiss false; with no numbers both id
     * arrays are empty, so dismissing reports nothing.
     */
    public ChooseMyNumbersDialog() {
        this(EmptyList.INSTANCE, false);
    }

    public ChooseMyNumbersDialog(List myNumbers, boolean commitOnDismiss) {
        Intrinsics.checkNotNullParameter(myNumbers, "myNumbers");
        this.numbers = myNumbers;
        this.commitOnDismiss = commitOnDismiss;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Views are looked up by hand; i tracks which required ID to name if one is missing,
        // starting with the recycler.
        View inflate = layoutInflater.inflate(R.layout.dialog_choose_my_numbers, viewGroup, false);
        int i = R.id.recycler_out_numbers;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recycler_out_numbers);
        if (recyclerView != null) {
            if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.title)) != null) {
                LinearLayout linearLayout = (LinearLayout) inflate;
                this.binding = new ChooseNumberBottomSheetBinding(linearLayout, recyclerView, 0);
                return linearLayout;
            }
            // The recycler was found but the title was not, so the error names the title instead.
            i = R.id.title;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        if (!this.commitOnDismiss) {
            Iterable iterable = (Iterable) this.numbers;
            ArrayList selectedNumbers = new ArrayList();
            for (Object obj : iterable) {
                if (((OutputNumber) obj).selected) {
                    selectedNumbers.add(obj);
                }
            }
            // Numbers without an id are dropped here and in onViewCreated, so toggling them can
            // never make the two arrays differ.
            ArrayList selectedIds = new ArrayList();
            for (OutputNumber outputNumber : (ArrayList<OutputNumber>) selectedNumbers) {
                Long id = outputNumber.id;
                if (id != null) {
                    selectedIds.add(id);
                }
            }
            // The comparison is by position, and both arrays follow the order of numbers. For ids
            // 1, 2, 3 with 1 selected at opening, selecting 3 gives [1, 3] against [1] and
            // triggers the callback; deselecting and then reselecting 3 gives [1] again and does
            // not.
            Object[] array = selectedIds.toArray(new Long[0]);
            // oriSelected is set in onViewCreated; dismissing before that throws the
            // uninitialized-property exception.
            ArrayList arrayList = this.oriSelected;
            if (arrayList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("oriSelected");
                throw null;
            }
            if (!Arrays.equals(array, arrayList.toArray(new Long[0]))) {
                SelectionListener selectionListener = this.listener;
                // A null listener means the change is dropped; a non-null one must be a
                // ConversationsExternalFiltersDialogListener or the cast throws.
                if (selectionListener != null) {
                    ConversationsExternalFiltersDialogListener conversationsExternalFiltersDialogListener = (ConversationsExternalFiltersDialogListener) selectionListener;
                    int position = conversationsExternalFiltersDialogListener.menu;
                    ConversationsExternalFiltersActivity activity = conversationsExternalFiltersDialogListener.activity;
                    // A menu value of 0 sends the ids to setCustomNumbers; any other value sends
                    // them to setCustomIvrNumbers.
                    switch (position) {
                        case 0:
                            Loggers.multiLogger.debug(android.support.v4.media.c_2.o("showMyNumbersDialog => onChooseOutNumber: ",
                                    selectedIds));
                            activity.getViewModel().setCustomNumbers(selectedIds);
                            break;
                        default:
                            Loggers.multiLogger.debug(android.support.v4.media.c_2.o("showMyNumbersDialog => onChooseOutNumber: ",
                                    selectedIds));
                            activity.getViewModel().setCustomIvrNumbers(selectedIds);
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Same selected-id extraction as in onDismiss, taken before any click so it serves as the
        // baseline.
        Iterable iterable = (Iterable) this.numbers;
        ArrayList selectedNumbers = new ArrayList();
        for (Object obj : iterable) {
            if (((OutputNumber) obj).selected) {
                selectedNumbers.add(obj);
            }
        }
        ArrayList selectedIds = new ArrayList();
        for (OutputNumber outputNumber : (ArrayList<OutputNumber>) selectedNumbers) {
            Long id = outputNumber.id;
            if (id != null) {
                selectedIds.add(id);
            }
        }
        this.oriSelected = selectedIds;
        ChooseNumberBottomSheetBinding chooseNumberBottomSheetBinding = this.binding;
        if (chooseNumberBottomSheetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = chooseNumberBottomSheetBinding.recyclerOutNumbers;
        recyclerView.setHasFixedSize(true);
        // Keeps up to 50 off-screen rows bound before they are recycled.
        recyclerView.setItemViewCacheSize(50);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(1048576);
        // requireContext throws if the fragment is not attached, so that failure happens before
        // the layout manager is built.
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        // Both row callbacks receive the dialog; together with the row layout they form the item
        // delegate given to the adapter.
        NumbersProvider onViewCreated$3$1 = new NumbersProvider(this);
        OutputNumberBinder onViewCreated$3$2 = new OutputNumberBinder(this);
        List delegates = com.google.android.play.core.assetpacks.l0_2.t(new ItemDelegate(R.layout.row_my_number,
                onViewCreated$3$1, onViewCreated$3$2));
        BaseRecyclerAdapter baseRecyclerAdapter = new BaseRecyclerAdapter(delegates);
        recyclerView.setAdapter(baseRecyclerAdapter);
    }
}
