package androidx.lifecycle;

/** The app's shrunk ViewModel base. */
public abstract class x0_2 extends ViewModel {
}
