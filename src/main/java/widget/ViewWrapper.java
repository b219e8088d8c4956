/*
 * Holds the single view of a one-view layout as its binding, so that view is also the layout's
 * root.
 */
package widget;

import android.view.View;

/**
 * View binding of a layout that is one view only (a time zone row is one MaterialButton); the
 * trailing int says which layout it is.
 */
public final class ViewWrapper {
    public final View view;

    public ViewWrapper(View view, int kind) {
        this.view = view;
    }
}
