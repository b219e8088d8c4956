/*
 * Bottom sheet that shows the outbound numbers given to its constructor in a vertical
 * RecyclerView. onCreateView inflates the layout binding and stores it, and onViewCreated reads
 * that stored binding. onViewCreated must therefore follow onCreateView, or it throws the
 * uninitialized-property exception. Rows use a single item definition that pairs the
 * row_output_dialer_number_dropdown layout with an OutNumbersGetter and a NumberItemBinder, both
 * built around this sheet.
 */
package com.rennotor.ringover.ui.conversations.external;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennotor.ringover.R;
import com.rennotor.ringover.business.OutputNumber;
import com.rennotor.ringover.ui.dialogs.BaseBottomSheet;
import com.rennotor.uicore.AdapterItemDefinition;
import com.rennotor.uicore.BindableAdapter;
import com.google.android.play.core.assetpacks.AssetPackUtils;

import app.binding.ChooseNumberBottomSheetBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OutboundNumberBottomSheet extends BaseBottomSheet {
    public static final int DEFAULT_INDEX = 0;
    public ChooseNumberBottomSheetBinding binding;
    /**
     * Supplied at construction and kept as given; the constructor rejects null.
     */
    public final List<OutputNumber> outNumbers;
    public ExternalContactsActionListener viewModel;

    public OutboundNumberBottomSheet(List<OutputNumber> outNumbers) {
        super();
        Intrinsics.checkNotNullParameter(outNumbers, "outNumbers");
        this.outNumbers = outNumbers;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The assignment inside the expression stores the binding before root is read, so
        // onViewCreated later finds it set.
        LinearLayout root = (binding = ChooseNumberBottomSheetBinding.inflate(inflater, group)).root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ChooseNumberBottomSheetBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = binding.recyclerOutNumbers;
        // Nested scrolling is disabled, and the fixed-size flag tells RecyclerView that item
        // changes do not alter its own size.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        requireContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the normal, non-reversed
        // order.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
        OutNumbersGetter onNumberSelected = new OutNumbersGetter(this);
        NumberItemBinder onNumberAction = new NumberItemBinder(this);
        // There is only one definition, so every row shares the same layout and the same two
        // callbacks built from this sheet.
        List items = AssetPackUtils.listOf(new AdapterItemDefinition(R.layout.row_output_dialer_number_dropdown, onNumberSelected, onNumberAction));
        recyclerView.setAdapter(new BindableAdapter(items));
    }
}
