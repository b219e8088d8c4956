/*
 * Stores its kind, listener and view when posted. run reads listener.navigator only when it fires,
 * so the navigator present at that moment gets onDialerClick, and a null one throws.
 */
package runnables;

import android.view.View;

import com.rennotor.ringover.ui.utils.DebouncedClickListener;

/**
 * The delayed half of a debounced click (kind 15): hands the click to the listener's navigator.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final DebouncedClickListener listener;
    public final View view;

    public DispatchRunnable(int kind, DebouncedClickListener listener, View view) {
        this.kind = kind;
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void run() {
        listener.navigator.onDialerClick();
    }
}
