/*
 * Holds a root, a progress overlay and a list that a page found itself. No lookup, check or
 * inflating happens here, and kind is stored as any int without validation, so the caller decides
 * which page it means.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a details list page (the call flow of a call log, the numbers of a contact):
 * the list under a progress overlay. Both pages build it from the views they found; the trailing
 * int says which page (0 call flow, 1 contact numbers).
 */
public final class FragmentCallLogDetailsCallFlowBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout progressBar;
    public final RecyclerView recyclerView;
    public final int kind;

    public FragmentCallLogDetailsCallFlowBinding(FrameLayout root, FrameLayout progressBar, RecyclerView recyclerView, int kind) {
        this.root = root;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.kind = kind;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
