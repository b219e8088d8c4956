/*
 * Shows a bottom sheet for picking an outgoing number by hosting an OutputNumberFragment built
 * from outNumbers, showFlags and enableSearch. onCreateView inflates the layout and builds the
 * binding around the required container FrameLayout. onViewCreated then places the child fragment
 * in that container through the child fragment manager, so it depends on the binding set just
 * before. It also hands the view model's result, this dialog and a ChooseOutNumberEventHandler to
 * one call, which ties the dialog's reaction to events from the view model.
 */
package com.rennotor.ringover.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.DialogContainerBinding;

import com.rennotor.ringover.R;
import com.rennotor.ringover.business.OutputNumber;

import java.util.List;

import kotlin.collections.EmptyList;

public final class ChooseOutNumberBottomSheetDialog extends BaseBottomSheet {

    public final List<OutputNumber> outNumbers;
    public final boolean showFlags;
    public final boolean enableSearch;
    public ValueCallback valueCallback;
    public String ignored;
    public String ignoredName;
    public String selectedFlag;

    public static final int INITIAL_VALUE = 0;

    /**
     * Defaults to an empty number list with flags shown and search enabled.
     */
    public ChooseOutNumberBottomSheetDialog() {
        this(EmptyList.INSTANCE, true, true);
    }

    public ChooseOutNumberBottomSheetDialog(List outNumbers, boolean showFlags, boolean enableSearch) {
        this.outNumbers = outNumbers;
        this.showFlags = showFlags;
        this.enableSearch = enableSearch;

        // The Lazy is built from a provider holding this dialog; its value is first read in
        // onViewCreated, after construction is complete.
        viewModel = kotlin.a_2.d(new ChooseOutNumberViewModelProvider(this));
    }


    public final kotlin.Lazy viewModel;


    public DialogContainerBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        e7.t0_2.l(inflater, "inflater");

        View view = inflater.inflate(R.layout.dialog_choose_out_number, container, false);
        // Kept so the exception below names the id that could not be found.
        int missingId = R.id.container;
        FrameLayout frameLayout = (FrameLayout) e6.b_2.i(R.id.container, view);
        if (frameLayout != null) {
            DialogContainerBinding containerBinding = new DialogContainerBinding(4, (ConstraintLayout) view, frameLayout);
            // Must be set here, because onViewCreated throws when binding is still null.
            this.binding = containerBinding;
            return (ConstraintLayout) containerBinding.root;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        e7.t0_2.l(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The dialog's three settings are copied into the child fragment at creation, so later
        // changes to the dialog do not reach it.
        OutputNumberFragment outputNumberFragment =
                new OutputNumberFragment(8, this.outNumbers, this.showFlags, this.enableSearch);
        androidx.fragment.app.FragmentManager childFragmentManager = getChildFragmentManager();
        childFragmentManager.getClass();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(childFragmentManager);
        DialogContainerBinding containerBinding = this.binding;
        if (containerBinding == null) {
            e7.t0_2.J("binding");
            throw null;
        }
        // The container's id decides where the child fragment is placed in this dialog's layout.
        transaction.e(outputNumberFragment, ((FrameLayout) containerBinding.container).getId());
        transaction.c(null);
        transaction.g();
        // The view model value is cast to SnoozeViewModel, so the provider has to produce that
        // type or this line fails.
        com.bumptech.glide.c_2.r(((SnoozeViewModel) viewModel.getValue()).getResult(), this, new ChooseOutNumberEventHandler(this));
    }
}
