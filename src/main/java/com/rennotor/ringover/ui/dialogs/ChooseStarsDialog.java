package com.rennotor.ringover.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennotor.appcore.network.RingoverApiResponse;

import java.util.List;

import dialogbindings.ChooseStarsDialogBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;

/**
 * Star filter sheet of the call logs: one toggle per star, shown opaque when selected. The view
 * model comes from the host activity, so the screen that opens the sheet reads the selection there.
 */
public final class ChooseStarsDialog extends BaseBottomSheet {
    public final List<RingoverApiResponse.CallLogResponse.CallLogStar> initialStars;
    public ChooseStarsDialogBinding binding;
    public final Lazy viewModel = LazyKt.lazy(() -> new ChooseStarsViewModelProvider(requireActivity()).invoke());

    public ChooseStarsDialog() {
        this(EmptyList.INSTANCE);
    }

    public ChooseStarsDialog(List<RingoverApiResponse.CallLogResponse.CallLogStar> initialStars) {
        this.initialStars = initialStars;
    }

    public final CallLogStarViewModel getViewModel() {
        return (CallLogStarViewModel) this.viewModel.getValue();
    }

    /** A selected star's toggle is opaque, an unselected one faded. */
    public final void updateStarAlpha(List<RingoverApiResponse.CallLogResponse.CallLogStar> selected, View toggle,
            RingoverApiResponse.CallLogResponse.CallLogStar star) {
        toggle.setAlpha(selected.contains(star) ? 1.0f : 0.3f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = ChooseStarsDialogBinding.inflate(inflater, container);
        return this.binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewModel().initSelection(this.initialStars);
        View[] toggles = {binding.checkStar1, binding.checkStar2, binding.checkStar3, binding.checkWarning, binding.checkCheck};
        for (int type = 0; type < toggles.length; type++) {
            toggles[type].setOnClickListener(new CallLogStarClickListener(this, type));
        }
        com.bumptech.glide.c_2.q(getViewModel().getSelectedStars(), this, new ChooseStarsListObserver(this));
    }
}
