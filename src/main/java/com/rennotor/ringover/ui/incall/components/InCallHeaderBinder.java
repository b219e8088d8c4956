/*
 * Wires an in-call header layout to its data source. It binds the call item views from the layout
 * and passes ClickContactLambda and ClickServiceLambda, each with the data, to c_2.l for the two
 * avatar cards. It then passes callStatus, durationText and the SIP call-state LiveData to c_2.q,
 * each together with the lifecycle owner and its own lambda.
 */
package com.rennotor.ringover.ui.incall.components;

import androidx.appcompat.widget.g4_2;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import app.binding.CallItemBinding;

public abstract class InCallHeaderBinder {
    public static final void bindToInCallHeader(ConstraintLayout layout, InCallHeaderSource data, LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        CallItemBinding callItem = CallItemBinding.bind(layout);
        g4_2 binding = callItem.avatarsBinding;
        CardView avatarLayout = (CardView) binding.l;
        Intrinsics.checkNotNullExpressionValue(avatarLayout, "avatarLayout");
        android.view.c_2.l(avatarLayout, new ClickContactLambda(data));
        CardView avatarLayout2 = (CardView) binding.m;
        Intrinsics.checkNotNullExpressionValue(avatarLayout2, "avatarLayout2");
        android.view.c_2.l(avatarLayout2, new ClickServiceLambda(data));
        // data must actually be an InCallHeaderViewModel. Any other InCallHeaderSource throws a
        // ClassCastException here, after both avatar cards have already been handed their lambdas.
        InCallHeaderViewModel headerVM = (InCallHeaderViewModel) data;
        com.bumptech.glide.c_2.q(headerVM.callStatus, lifecycleOwner, new UpdateStateLambda(data, layout, callItem));
        com.bumptech.glide.c_2.q(headerVM.durationText, lifecycleOwner, new SetDurationTextLambda(callItem));
        com.bumptech.glide.c_2.q(headerVM.sipViewModel.getCallStateLiveData(), lifecycleOwner, new UpdateCallStatusLambda(data));
    }
}
