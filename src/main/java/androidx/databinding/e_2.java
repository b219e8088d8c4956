/*
 * Subclasses supply C and B, which the framework reaches through the overriding methods.
 * Subclasses call F to schedule a rebind and E to collect tagged views while binding.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * ViewDataBinding under its shrunk member names: C is hasPendingBindings, B executeBindings, F
 * requestRebind and E mapBindings.
 */
public abstract class e_2 extends ViewDataBinding {
    protected e_2(View root) {
        super(root);
    }

    public abstract boolean C();

    public abstract void B();

    @Override
    public boolean hasPendingBindings() {
        return C();
    }

    @Override
    public void executeBindings() {
        B();
    }

    public final void F() {
        requestRebind();
    }

    public static void E(View root, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        mapBindings(root, bindings, viewsWithIds, isRoot);
    }
}
