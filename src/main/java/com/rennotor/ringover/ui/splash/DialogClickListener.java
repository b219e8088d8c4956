/*
 * Dialog button handler for the splash screen. Each click dismisses the dialog and finishes the
 * splash activity. Variant values other than 0 first open the no-permissions navigation screen.
 */
package com.rennotor.ringover.ui.splash;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.rennotor.ringover.ui.navigation.NavigationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final SplashActivity activity;

    public DialogClickListener(SplashActivity splashActivity, int i) {
        this.variant = i;
        this.activity = splashActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SplashActivity splashActivity = this.activity;
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                // Variant 0 only closes the dialog and ends the splash screen, opening nothing
                // else.
                dialogInterface.dismiss();
                splashActivity.finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                dialogInterface.dismiss();
                // Any other variant starts the intent from
                // NavigationActivity.Companion.noPermissionsIntent(null) before finishing, so that
                // screen takes the place of the splash screen.
                Intent intent = NavigationActivity.Companion.noPermissionsIntent(null);
                // Forward the extras the splash screen was started with.
                Bundle extras = splashActivity.getIntent().getExtras();
                if (extras != null) {
                    intent.putExtras(extras);
                }
                splashActivity.startActivity(intent);
                splashActivity.finish();
                return;
        }
    }
}
