/*
 * Stores the root and one action view as given, without checks, for screens that found both
 * themselves.
 */
package binding;

import android.view.View;

/**
 * View binding of a small dialog: its root and its one action view (kind 5: the snooze help
 * dialog's understood button).
 */
public final class MergedViewBinding {
    public final View root;
    public final View primaryView;

    public MergedViewBinding(int kind, View root, View primaryView) {
        this.root = root;
        this.primaryView = primaryView;
    }
}
