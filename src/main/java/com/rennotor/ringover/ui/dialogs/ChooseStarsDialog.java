/*
 * Shows five toggles, each bound to a CallLogStarViewModel through its index, 0 to 4. The view
 * model is seeded with the given stars every time the view is created. Its selected list is
 * observed so that each toggle can be redrawn through updateStarAlpha. The view model is only
 * built on the first getViewModel call, through ChooseStarsViewModelProvider bound to this
 * fragment. On dismiss, a null selection is reported to the callback as an empty list.
 */
package com.rennotor.ringover.ui.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.r_2;

import com.rennotor.appcore.network.RingoverApiResponse;

import java.util.List;

import dialogbindings.ChooseStarsDialogBinding;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;

/**
 * Bottom sheet for picking the stars the call-log filters keep: each star toggles, chosen ones are
 * shown opaque, and the selection goes to the callback on dismiss when it changed.
 */
public final class ChooseStarsDialog extends BaseBottomSheet implements r_2 {
    public ChooseStarsDialogBinding binding;
    /**
     * The no-argument constructor, which the framework uses when it recreates a fragment, starts
     * from an empty list.
     */
    public final List starList;
    /**
     * Set from outside; while it is null, dismissing reports nothing.
     */
    public ChooseIvrsCallback callback;
    public final Lazy viewModelLazy;

    public ChooseStarsDialog() {
        this(EmptyList.INSTANCE);
    }

    public ChooseStarsDialog(List starList) {
        this.starList = starList;
        ChooseStarsViewModelProvider provider = new ChooseStarsViewModelProvider(this);
        // The view model is built only when getViewModel first runs, and the lazy holder calls the
        // provider at most once.
        this.viewModelLazy = LazyKt.lazy(() -> (CallLogStarViewModel) provider.invoke());
    }

    public final CallLogStarViewModel getViewModel() {
        return (CallLogStarViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ChooseStarsDialogBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getViewModel().initSelection(starList);
        // The second argument is the index handed to the view model. checkWarning and checkCheck
        // take 3 and 4, after the three stars.
        binding.checkStar1.setOnClickListener(new CallLogStarClickListener(this, 0));
        binding.checkStar2.setOnClickListener(new CallLogStarClickListener(this, 1));
        binding.checkStar3.setOnClickListener(new CallLogStarClickListener(this, 2));
        binding.checkWarning.setOnClickListener(new CallLogStarClickListener(this, 3));
        binding.checkCheck.setOnClickListener(new CallLogStarClickListener(this, 4));
        ChooseStarsListObserver observer = new ChooseStarsListObserver(this);
        // Tied to the view's lifecycle, so updates stop when the view is destroyed, even while the
        // dialog object still exists.
        getViewModel().getSelectedStars().observe(getViewLifecycleOwner(), observer::invoke);
    }

    /** A chosen star is shown opaque, the others faded. */
    public final void updateStarAlpha(List selected, View star, RingoverApiResponse.CallLogResponse.CallLogStar value) {
        // contains compares with equals, so a star is opaque only if an equal value is in the
        // observed list.
        star.setAlpha(selected.contains(value) ? 1f : 0.3f);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getViewModel().hasChanges() && callback != null) {
            List selected = (List) getViewModel().getSelectedStars().getValue();
            // A null LiveData value is sent as an empty list, so the callback never receives null.
            callback.onIvrsSelected(selected == null ? EmptyList.INSTANCE : selected);
        }
    }
}
