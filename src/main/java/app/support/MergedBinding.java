/*
 * Stores a kind, a root and one child as given, without checking that the child matches the kind;
 * readers cast child to the view type their sheet expects.
 */
package app.support;

import android.view.View;
import android.widget.LinearLayout;

/**
 * View binding of a sheet built from its root and one child it found; kind is the sheet it was
 * built for (4: the email account chooser, whose child is its list).
 */
public final class MergedBinding {
    public final int kind;
    public final LinearLayout root;
    public final View child;

    public MergedBinding(int kind, LinearLayout root, View child) {
        this.kind = kind;
        this.root = root;
        this.child = child;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
