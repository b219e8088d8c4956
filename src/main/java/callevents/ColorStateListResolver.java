/*
 * Gives the call event types a common superclass and gathers static helpers the screens call
 * directly. resolve delegates to the Material helper, which reads the attribute at index from the
 * typed array. add and addDisposable do the same thing: each hands a subscription to the given
 * disposables container.
 */
package callevents;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.view.View;

import com.google.android.material.resources.MaterialResources;

import disposables.CompositeDisposable;

/**
 * The base of the SIP manager's call events (CallAccepted, CallEnded, CallError, ...), and view-state
 * helpers the screens share: a styled attribute read as a ColorStateList, buttons whose tint follows
 * their enabled state, and a subscription handed to the screen's disposables.
 */
public abstract class ColorStateListResolver extends sip.SipCallState {

    protected ColorStateListResolver() {
    }

    public static ColorStateList resolve(Context context, TypedArray attributes, int index) {
        return MaterialResources.getColorStateList(context, attributes, index);
    }

    /** Enables or disables the buttons; an enabled button is shown too (one may start hidden). */
    public static void setButtonsEnabled(boolean enabled, View... buttons) {
        // Disabling only sets enabled and leaves visibility as it was, so a shown button stays
        // shown but inactive.
        for (View button : buttons) {
            button.setEnabled(enabled);
            if (enabled) {
                button.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void add(io.reactivex.rxjava3.disposables.Disposable disposable, CompositeDisposable disposables) {
        disposables.add(disposable);
    }

    public static void addDisposable(io.reactivex.rxjava3.disposables.Disposable disposable, CompositeDisposable disposables) {
        disposables.add(disposable);
    }
}
