/*
 * Keeps the item view in field a as well, so subclasses read it without the itemView name.
 */
package androidx.recyclerview.widget;

import android.view.View;

/** The app's shrunk RecyclerView.ViewHolder. */
public abstract class k1_2 extends RecyclerView.ViewHolder {

    /** itemView */
    public final View a;

    public k1_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
