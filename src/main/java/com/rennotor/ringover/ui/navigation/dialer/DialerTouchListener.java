/*
 * One touch listener that dispatches on listenerType: 0 hides the dialpad when the finger moves
 * over a non-empty contact list, 1 hides an open SearchView, and any other value tracks repeated
 * taps on a PlaybackController. Every branch returns false, so the touch is never consumed.
 */
package com.rennotor.ringover.ui.navigation.dialer;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.search.SearchView;

import e7.Intrinsics;

public final class DialerTouchListener implements View.OnTouchListener {
    public final int listenerType;
    public final Object target;

    /**
     * The target is cast by type, so the pair must match: a DialerFragment for 0, a SearchView for
     * 1, a PlaybackController otherwise, or the cast throws ClassCastException.
     */
    public DialerTouchListener(Object obj, int i) {
        this.listenerType = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.listenerType) {
            case 0:
                DialerFragment fragment = (DialerFragment) this.target;
                int i = DialerFragment.DEFAULT_INDEX;
                Intrinsics.l(fragment, "this$0");
                // Action 2 is MotionEvent.ACTION_MOVE; with an empty contact list nothing happens.
                if (motionEvent.getAction() == 2 && !fragment.contacts.isEmpty()) {
                    fragment.getViewModel().hideDialpad();
                    databinding.FragmentDialerBinding conversationItemBinding = fragment.binding;
                    // An unset binding ends in a thrown exception instead of a return.
                    if (conversationItemBinding == null) {
                        Intrinsics.J("binding");
                        throw null;
                    }
                    EditText edtNumber = (EditText) conversationItemBinding.edtNumber;
                    Intrinsics.k(edtNumber, "edtNumber");
                    android.view.c_2.i(edtNumber);
                    return false;
                }
                return false;
            case 1:
                SearchView searchView = (SearchView) this.target;
                if (searchView.isShowing()) {
                    searchView.hide();
                    return false;
                }
                return false;
            default:
                a6.PlaybackController playbackController = (a6.PlaybackController) this.target;
                // Action 1 is ACTION_UP. Example: a previous up at 1000 ms and this one at 1250 ms
                // keep the flag true for onTouchUp, while 1400 ms clears it first; the flag is
                // then set and the time stored for the next tap.
                if (motionEvent.getAction() == 1) {
                    long currentTimeMillis = System.currentTimeMillis() - playbackController.lastTouchTime;
                    // Only a tap within 300 ms of the previous one keeps the repeated-tap flag set
                    if (!(currentTimeMillis >= 0 && currentTimeMillis <= 300)) {
                        playbackController.isRepeatedTap = false;
                    }
                    playbackController.onTouchUp();
                    playbackController.isRepeatedTap = true;
                    playbackController.lastTouchTime = System.currentTimeMillis();
                }
                return false;
        }
    }
}
