/*
 * Binds a status LinearLayout to a connection-status view model. It wraps the layout in a
 * StatusBinding, passes the layout with a BindToConnexionStatusClick built from the view model to
 * android.view.c_2.l, and passes the app view model's result LiveData to com.bumptech.glide.c_2.q
 * for the given lifecycle owner.
 */
package com.rennotor.ringover.ui.navigation.components;

import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import app.binding.StatusBinding;

public abstract class ConnexionStatusKt {

  public static final void bindToConnexionStatus(LinearLayout linearLayout, ConnexionStatusVM connexionStatusVM, LifecycleOwner lifecycleOwner) {
    Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
    StatusBinding bind = StatusBinding.bind(linearLayout);
    android.view.c_2.l(linearLayout, new BindToConnexionStatusClick(connexionStatusVM));
    // The cast means any ConnexionStatusVM other than ConnexionStatusVMImpl throws
    // ClassCastException here.
    com.bumptech.glide.c_2.q(((ConnexionStatusVMImpl) connexionStatusVM).appViewModel.getResultLiveData(), lifecycleOwner, new BindToConnexionStatusNetwork(connexionStatusVM, linearLayout, bind));
  }
}
