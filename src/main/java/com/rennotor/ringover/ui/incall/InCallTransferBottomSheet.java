/*
 * Bottom sheet for transferring an ongoing call, with a title button, dialer and contact buttons,
 * and a container where child screens are swapped. Its view models are created lazily on first
 * use. onCreateView links the sheet's view model to the parent view model and inflates the layout.
 * onViewCreated then passes the Me and SIP view models and the call to setup, shows
 * InCallPickupContactFragment as the recents tab, and connects handler objects to the three
 * buttons and to the view model's dialer state, selected contact and contacts data.
 */
package com.rennotor.ringover.ui.incall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.RingoverCall;
import com.rennotor.ringover.business.SipViewModel;
import com.rennotor.ringover.ui.dialogs.BaseBottomSheet;

public final class InCallTransferBottomSheet extends BaseBottomSheet {

    public static final int STABILITY;

    /**
     * Set in onCreateView. Every method here that reads it throws
     * UninitializedPropertyAccessException if it runs before the view has been created.
     */
    public sheetbinding.ChooseIvrsDialogBinding binding;

    /**
     * The call being transferred. It is fixed at construction and handed to the view model's setup
     * in onViewCreated.
     */
    public final RingoverCall ringoverCall;
    /**
     * Each lazy creates its value on the first getValue. In the code shown, that first happens in
     * onCreateView, so nothing is resolved while the sheet is only constructed.
     */
    private final kotlin.Lazy parentViewModel;
    private final kotlin.Lazy viewModel;
    private final kotlin.Lazy meViewModel;
    private final kotlin.Lazy sipViewModel;

    static {
        STABILITY = 0;
    }

    public final DialerViewModel getViewModel() {
        return (DialerViewModel) this.viewModel.getValue();
    }

    /**
     * Needs binding, so it can only run after onCreateView. The fragment is placed in the
     * binding's container by id, and after the transaction calls the tab type goes to
     * fragmentChanged, so the view model's button state follows the requested screen.
     */
    public final void replaceFragment(Fragment fragment, TransferTabCategory type) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(childFragmentManager);
        sheetbinding.ChooseIvrsDialogBinding binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        transaction.e(fragment, ((FrameLayout) binding.container).getId());
        transaction.c(null);
        transaction.g();
        getViewModel().fragmentChanged(type);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        getViewModel().setParentViewModel((InCallViewModelInterface) this.parentViewModel.getValue());
        sheetbinding.ChooseIvrsDialogBinding binding = sheetbinding.ChooseIvrsDialogBinding.inflate(layoutInflater, viewGroup);
        this.binding = binding;
        ConstraintLayout root = binding.getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        getViewModel().setup((MeViewModel) this.meViewModel.getValue(), (SipViewModel) this.sipViewModel.getValue(), this.ringoverCall);
        replaceFragment(new InCallPickupContactFragment(), RecentsTabCategory.instance);
        sheetbinding.ChooseIvrsDialogBinding binding = this.binding;
        // Each nested check re-reads the field and throws UninitializedPropertyAccessException
        // when it is null, so a missing binding stops the wiring at the first button.
        if (binding != null) {
            AppCompatButton transferTitle = (AppCompatButton) binding.transferTitle;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(transferTitle, "transferTitle");
            android.view.c_2.l(transferTitle, new InCallTransferBottomSheetOnViewCreated1(this));
            sheetbinding.ChooseIvrsDialogBinding binding2 = this.binding;
            if (binding2 != null) {
                AppCompatImageButton transferDialerBtn = (AppCompatImageButton) binding2.transferDialerBtn;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(transferDialerBtn, "transferDialerBtn");
                android.view.c_2.l(transferDialerBtn, new InCallTransferBottomSheetOnViewCreated2(this));
                sheetbinding.ChooseIvrsDialogBinding binding3 = this.binding;
                if (binding3 != null) {
                    AppCompatImageButton transferContactBtn = (AppCompatImageButton) binding3.transferContactBtn;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(transferContactBtn, "transferContactBtn");
                    android.view.c_2.l(transferContactBtn, new InCallTransferBottomSheetOnViewCreated3(this));
                    com.bumptech.glide.c_2.q(getViewModel().getDialerState(), this, new InCallTransferBottomSheetInitObservables1(this));
                    com.bumptech.glide.c_2.r(getViewModel().getSelectedContact(), this, new InCallTransferBottomSheetInitObservables2(this));
                    com.bumptech.glide.c_2.q(getViewModel().getContactsLiveData(), this, new InCallTransferBottomSheetInitObservables3(this));
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Only stores the call and builds the lazies. No view model is resolved here.
     */
    public InCallTransferBottomSheet(RingoverCall ringoverCall) {
        this.ringoverCall = ringoverCall;
        InCallTransferBottomSheetSharedViewModelDefault1 ownerProducer = new InCallTransferBottomSheetSharedViewModelDefault1(this);
        this.parentViewModel = kotlin.LazyKt.lazy(new InCallTransferBottomSheetSharedViewModelDefault2(this, ownerProducer));
        this.viewModel = kotlin.LazyKt.lazy(new InCallTransferBottomSheetViewModelDefault1(this));
        this.meViewModel = kotlin.LazyKt.lazy(new InCallTransferBottomSheetInjectDefault1(this));
        this.sipViewModel = kotlin.LazyKt.lazy(new InCallTransferBottomSheetInjectDefault2(this));
    }
}
