package androidx.appcompat.widget;

/**
 * Shrinker output: several seven-slot holders merged into one class. The slots c, e, k, l, m, n, o
 * take the constructor's arguments in order: the contacts screen's views (root, add button, app
 * bar, tabs, search field, reset button, pager), a component's seven adapters, or the crash
 * reporter's user metadata (its background worker in e, the user id reference in o). Readers cast
 * each slot to the type that its constructor put there.
 */
public final class g4_2 {
    public final Object c;
    public final Object e;
    public final Object k;
    public final Object l;
    public final Object m;
    public final Object n;
    public final Object o;

    public g4_2(Object c, Object e, Object k, Object l, Object m, Object n, Object o) {
        this.c = c;
        this.e = e;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
    }
}
