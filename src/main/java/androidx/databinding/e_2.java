package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The app's shrunk ViewDataBinding: B() runs the bindings, C() tells whether any are pending,
 * F() asks for a rebind and E() maps the bound views of a layout.
 */
public abstract class e_2 extends ViewDataBinding {

    protected e_2(View root) {
        super(root);
    }

    /** executeBindings */
    public abstract void B();

    /** hasPendingBindings */
    public abstract boolean C();

    /** mapBindings */
    public static void E(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        mapBindings(view, bindings, viewsWithIds, isRoot);
    }

    /** requestRebind */
    public void F() {
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        return C();
    }

    @Override
    public final void executeBindings() {
        B();
    }
}
