/*
 * Binds an email attachment row by looking up its name label and remove button once, in the
 * constructor, so list code can reuse them.
 */
package app.itembinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.rennotor.ringover.R;

/**
 * View binding of a file attached to an email (item_email_file): its name and remove button.
 */
public final class ItemEmailFileBinding implements ViewBinding {
    public final View root;
    public final TextView name;
    public final ImageView itemMailFileRemoveBtn;

    /**
     * Plain findViewById returns null for an id the layout lacks instead of throwing, so such a
     * layout leaves name or the button null.
     */
    private ItemEmailFileBinding(View root) {
        this.root = root;
        this.name = root.findViewById(R.id.name);
        this.itemMailFileRemoveBtn = root.findViewById(R.id.item_mail_file_remove_btn);
    }

    /**
     * The only way to build one, since the constructor is private.
     */
    public static ItemEmailFileBinding bind(View root) {
        return new ItemEmailFileBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
