/*
 * Wraps one FragmentTransaction begun at construction. Calls chain on the same object and g
 * commits it, so each a_2 serves a single commit.
 */
package androidx.fragment.app;

/** The app's shrunk back-stack record: a transaction on the given FragmentManager. */
public final class a_2 {

    private final FragmentTransaction transaction;

    public a_2(FragmentManager fragmentManager) {
        this.transaction = fragmentManager.beginTransaction();
    }

    /** addToBackStack */
    public a_2 c(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    /** replace: the fragment takes the place of whatever the container holds. */
    public a_2 e(Fragment fragment, int containerViewId) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    /** commit */
    public int g() {
        // commit returns the back-stack entry id when c was called first, otherwise a negative
        // number.
        return transaction.commit();
    }
}
