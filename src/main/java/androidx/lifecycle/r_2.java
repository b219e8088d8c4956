package androidx.lifecycle;

/** The app's shrunk LifecycleOwner. */
public interface r_2 extends LifecycleOwner {
}
