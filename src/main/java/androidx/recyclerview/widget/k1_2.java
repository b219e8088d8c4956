package androidx.recyclerview.widget;

import android.view.View;

/** The app's shrunk RecyclerView.ViewHolder. */
public abstract class k1_2 extends RecyclerView.ViewHolder {

    public k1_2(View itemView) {
        super(itemView);
    }
}
