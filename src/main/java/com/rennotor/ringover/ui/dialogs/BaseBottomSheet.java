/*
 * Base sheet that gives its dialog a BottomSheetShowListener in mode 0 when the dialog is created,
 * and disposes the shared CompositeDisposable when the fragment is destroyed.
 */
package com.rennotor.ringover.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;

public class BaseBottomSheet extends b5.g_2 {
    public static final int DEFAULT_MODE;
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new BottomSheetShowListener((b5.f_2) dialog, this, 0));
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here ends the subscriptions that subclasses added, so none of them outlives
        // the fragment.
        this.disposables.dispose();
    }

    static {
        DEFAULT_MODE = 0;
    }
}
