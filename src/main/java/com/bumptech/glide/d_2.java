package com.bumptech.glide;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import io.reactivex.internal.functions.ObjectHelper;

/** Showing a dialog, the MIUI extra permissions screen, and Rx's argument check. */
public final class d_2 {

    private d_2() {
    }

    /** Shows the dialog, tagged with its class name. */
    public static void F(FragmentManager fragmentManager, DialogFragment dialog) {
        dialog.show(fragmentManager, dialog.getClass().getName());
    }

    /** The intent of MIUI's screen for the app's extra permissions (such as showing on the lock screen). */
    public static Intent G(String packageName) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
        intent.putExtra("extra_pkgname", packageName);
        return intent;
    }

    /** The value, when it is above zero; else an IllegalArgumentException naming it. */
    public static int I(int value, String name) {
        return ObjectHelper.verifyPositive(value, name);
    }
}
