/*
 * Shows a list of internal numbers in a bottom sheet. The constructor stores the list.
 * onCreateView inflates the view binding and keeps it in binding. onViewCreated, which runs after
 * it, gives the recycler a vertical LinearLayoutManager and a BindableAdapter built from a single
 * item definition. onCreateDialog takes the dialog from the base class and installs a
 * DialogShowListener with code 2 before returning it.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ChooseNumberBottomSheetBinding;
import com.rennotor.ringover.ui.dialogs.BaseBottomSheet;
import b5.f_2;
import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.account.settings.workinghours.DialogShowListener;
import com.rennotor.uicore.AdapterItemDefinition;
import com.rennotor.uicore.BindableAdapter;
import com.google.android.play.core.assetpacks.l0_2;

import java.util.List;

public final class ChooseChannelInternalNumberBottomSheet extends BaseBottomSheet {

	public static final int $stable = 0;

	/**
	 * The list is kept exactly as passed, with no copy and no null check in this class.
	 */
	public final List internalNumbers;
	public ChooseNumberBottomSheetBinding binding;
	public ActivityRef adapter;

	public ChooseChannelInternalNumberBottomSheet(List internalNumbers) {
		this.internalNumbers = internalNumbers;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// binding must be set here, because onViewCreated reads binding.recyclerOutNumbers and
		// would hit null if this had not run first.
		binding = ChooseNumberBottomSheetBinding.inflate(inflater, container);
		return binding.root;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		f_2 d = (f_2) super.onCreateDialog(savedInstanceState);
		d.setOnShowListener(new DialogShowListener(d, 2));
		return d;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		RecyclerView rvNumbers = binding.recyclerOutNumbers;
		// Turning off nested scrolling stops the list from dispatching nested scroll events to its
		// parent. A fixed size tells RecyclerView that item changes will not resize the view
		// itself.
		rvNumbers.setNestedScrollingEnabled(false);
		rvNumbers.setHasFixedSize(true);
		// fails early if the sheet is not attached to a context
		requireContext();
		rvNumbers.setLayoutManager(new LinearLayoutManager(requireContext()));
		// One definition pairs the row_output_dialer_number_dropdown row layout with two
		// callbacks, each constructed with this sheet.
		List items = l0_2.t(
				new AdapterItemDefinition(R.layout.row_output_dialer_number_dropdown,
						new ChooseChannelInternalNumberBottomSheetOnViewCreated11(this),
						new ChooseChannelInternalNumberBottomSheetOnViewCreated12(this))
		);
		rvNumbers.setAdapter(new BindableAdapter(items));
	}

}
