/*
 * Holds unrelated static UI helpers with no shared state: showing a dialog under a tag, building
 * an intent for MIUI's permission editor, RxJava's positive-integer check, and attaching listeners
 * to a keypad. Only the keypad wiring has an order to keep, because a key's place in its array is
 * the id its listener sends.
 */
package com.bumptech.glide;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import app.binding.KeypadBinding;

import com.rennotor.ringover.ui.components.ActionClickListener2;
import com.rennotor.ringover.ui.components.DialPadController;
import com.rennotor.ringover.ui.components.DialPadKeyPlus;

import io.reactivex.internal.functions.ObjectHelper;

/** Wiring the keypad, showing a dialog, the MIUI extra permissions screen, and Rx's argument check. */
public final class d_2 {

    private d_2() {
    }

    /** Shows the dialog, tagged with its class name. */
    public static void F(FragmentManager fragmentManager, DialogFragment dialog) {
        // With the class name as tag, a caller can find the shown dialog again through
        // findFragmentByTag under that same name.
        dialog.show(fragmentManager, dialog.getClass().getName());
    }

    /** The intent of MIUI's screen for the app's extra permissions (such as showing on the lock screen). */
    public static Intent G(String packageName) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        // The explicit class targets only that one activity, so the intent resolves only on
        // devices that have it, which a caller should check before starting it.
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
        intent.putExtra("extra_pkgname", packageName);
        return intent;
    }

    /** The value, when it is above zero; else an IllegalArgumentException naming it. */
    public static int I(int value, String name) {
        // For example, 3 returns 3, while 0 or -1 throws.
        return ObjectHelper.verifyPositive(value, name);
    }

    /**
     * Wires each key of the keypad layout under root to the controller (the ids of
     * ActionClickListener2); a long press on 0 enters "+". The owner is the screen holding
     * the keypad.
     */
    public static void e(View root, DialPadController controller, LifecycleOwner owner) {
        KeypadBinding keypad = KeypadBinding.bind(root);
        // The array order sets the ids: one is 0, star 1, hash 2, two 3 and so on up to nine at
        // 10, and zero is 11, so moving a key changes what the controller receives.
        View[] keys = {keypad.oneKey, (View) keypad.starKey, keypad.hashKey, keypad.twoKey, keypad.threeKey,
                keypad.fourKey, keypad.fiveKey, keypad.sixKey, keypad.sevenKey, keypad.eightKey, keypad.nineKey,
                (View) keypad.zeroKey};
        for (int id = 0; id < keys.length; id++) {
            keys[id].setOnClickListener(new ActionClickListener2(controller, id));
        }
        ((View) keypad.zeroKey).setOnLongClickListener(view -> {
            controller.onKeyPressed(new DialPadKeyPlus());
            // Returning true consumes the long press, so releasing it does not also deliver a
            // click for 0.
            return true;
        });
    }
}
