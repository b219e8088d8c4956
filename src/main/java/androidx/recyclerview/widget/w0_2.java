/*
 * Subclasses override a and b, which do nothing by default; the final overrides pass the same
 * values with the RecyclerView moved to the last argument.
 */
package androidx.recyclerview.widget;

/** The app's shrunk RecyclerView.OnScrollListener: a() on state changes, b() on scrolls. */
public abstract class w0_2 extends RecyclerView.OnScrollListener {

    /** onScrollStateChanged */
    public void a(int newState, RecyclerView recyclerView) {
    }

    /** onScrolled */
    public void b(int dx, int dy, RecyclerView recyclerView) {
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        a(newState, recyclerView);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // dx and dy are the scroll amounts in pixels since the previous call.
        b(dx, dy, recyclerView);
    }
}
