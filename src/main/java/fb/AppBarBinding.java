/*
 * Keeps the permission page's views exactly as the caller passes them, typed View so callers cast
 * each one; nothing is looked up. The class does not implement ViewBinding, and getRoot returns
 * the root LinearLayout.
 */
package fb;

import android.view.View;
import android.widget.LinearLayout;

/**
 * View binding of an onboarding permission page (fragment_onboarding_permission, kind 6): its
 * picture, title, mandatory/optional mark and description.
 */
public final class AppBarBinding {
    public final LinearLayout root;
    public final View description;
    public final View mandatory;
    public final View picto;
    public final View title;

    public AppBarBinding(LinearLayout root, View description, View mandatory, View picto, View title, int kind) {
        this.root = root;
        this.description = description;
        this.mandatory = mandatory;
        this.picto = picto;
        this.title = title;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
