/*
 * Stores the sheet's root and the container view that child fragments are placed in, exactly as
 * the caller passes them.
 */
package bindings;

import android.view.View;

/** View binding of a sheet that only hosts child fragments (kind 4: dialog_choose_out_number). */
public final class DialogContainerBinding {
    public final View root;
    public final View container;

    public DialogContainerBinding(int kind, View root, View container) {
        this.root = root;
        this.container = container;
    }
}
