/*
 * Wraps a one-argument callback as a click listener that records each click's uptime per clicked
 * view in a weak map. The callback runs with the stored view, not the clicked one, only when the
 * clicked view has no earlier record or more than 1000 ms have passed since it.
 */
package android.view;

import android.os.SystemClock;

import e7.t0_2;

import kotlin.jvm.functions.Function1;

import java.util.WeakHashMap;

// Ignores clicks that come within a second of the previous click on the same view
public final class DebouncedClickListener implements View.OnClickListener {

    public final View view;

    public final Function1 listener;

    public final WeakHashMap lastClickTimes;

    public DebouncedClickListener(View view, Function1 oneArgFunction) {
        this.listener = oneArgFunction;
        this.view = view;
        this.lastClickTimes = new WeakHashMap();
    }

    public final void handleClick(View view) {
        t0_2.l(view, "clickedView");
        WeakHashMap weakHashMap = this.lastClickTimes;
        Long lastClickTime = (Long) weakHashMap.get(view);
        long jUptimeMillis = SystemClock.uptimeMillis();
        // The time is stored even when a click is dropped, so taps every 600 ms keep extending the
        // block: a tap at 0 fires, and taps at 600 and 1200 are dropped because each gap is only
        // 600.
        weakHashMap.put(view, Long.valueOf(jUptimeMillis));
        if (lastClickTime == null || Math.abs(jUptimeMillis - lastClickTime.longValue()) > 1000) {
            this.listener.invoke(this.view);
        }
    }

    @Override
    public final void onClick(View view) {
        handleClick(view);
    }
}
