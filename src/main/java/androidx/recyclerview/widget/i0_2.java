/*
 * Subclasses implement a, f and g, and the final overrides route RecyclerView's calls to them, so
 * the standard names can't be overridden again.
 */
package androidx.recyclerview.widget;

import android.view.ViewGroup;

/**
 * The app's shrunk RecyclerView.Adapter: a() counts the items, g() creates a holder and f() binds
 * one.
 */
public abstract class i0_2 extends RecyclerView.Adapter<k1_2> {

    /** getItemCount */
    public abstract int a();

    /** onBindViewHolder */
    public abstract void f(k1_2 holder, int position);

    /** onCreateViewHolder */
    public abstract k1_2 g(RecyclerView parent, int viewType);

    /** notifyDataSetChanged */
    public final void d() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(k1_2 holder, int position) {
        f(holder, position);
    }

    @Override
    public final k1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast holds because RecyclerView passes itself as the parent when it creates holders.
        return g((RecyclerView) parent, viewType);
    }
}
