/*
 * Touch listener that returns true for every event, so the view it is set on consumes all touches.
 */
package com.rennotor.ringover.ui.conversations;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int initialValue = MessageVocalDialog.INITIAL_VALUE;
        return true;
    }
}
