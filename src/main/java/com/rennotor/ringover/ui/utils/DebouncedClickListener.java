/*
 * Click listener that does not act on a click at once. Each click increments clickCount and posts
 * a DispatchRunnable carrying this listener and the view, which runs 200 ms later on the Handler's
 * thread.
 */
package com.rennotor.ringover.ui.utils;

import android.os.Handler;
import android.view.View;

import com.rennotor.ringover.ui.navigation.NavigationActivityHolder;

import kotlin.jvm.internal.Intrinsics;

import runnables.DispatchRunnable;

public final class DebouncedClickListener implements View.OnClickListener {
    public int clickCount;
    public boolean clicking;
    public final long debounceMillis;
    public final Handler handler;
    public final NavigationActivityHolder navigator;

    public DebouncedClickListener(NavigationActivityHolder navigationActivityHolder) {
        this.debounceMillis = 200;
        // The no-argument Handler binds to the calling thread's Looper, so the listener must be
        // built on a thread that has one.
        this.handler = new Handler();
        this.navigator = navigationActivityHolder;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (!this.clicking) {
            this.clicking = true;
            this.clickCount++;
            // The click is handled by the posted runnable after the delay.
            this.handler.postDelayed(new DispatchRunnable(15, this, view), this.debounceMillis);
            this.clicking = false;
        }
    }
}
