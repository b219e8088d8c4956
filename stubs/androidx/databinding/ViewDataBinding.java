// Stand-in for androidx.databinding.ViewDataBinding (data binding runtime, not served here): the
// base of generated data bindings; holds the root, maps the bound views and runs the bindings.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    private final View mRoot;

    protected ViewDataBinding(View root) {
        mRoot = root;
    }

    @Override
    public View getRoot() {
        return mRoot;
    }

    public abstract boolean hasPendingBindings();

    public abstract void executeBindings();

    /** Runs the bindings now when any are pending. */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected void requestRebind() {
        // Runs the bindings at once here; the library schedules the rebind for the next frame.
        executePendingBindings();
    }

    /**
     * Walks the tree under view: the root goes to slot 0, every view whose id viewsWithIds maps to
     * a slot goes to that slot (the first one found wins).
     */
    protected static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        // Only ids are matched here; the library also maps views by their binding tags.
        if (isRoot) {
            bindings[0] = view;
        } else if (view.getId() != View.NO_ID && viewsWithIds != null) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }
}
