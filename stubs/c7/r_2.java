package c7;

import com.google.firebase.crashlytics.internal.common.a_2;

/** Stand-in for the Crashlytics core: d is its start time, g its controller. */
public final class r_2 {
    public final long d = System.currentTimeMillis();
    public final a_2 g = new a_2();
}
