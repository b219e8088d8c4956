/*
 * Wraps the four views of a contact row, found from the row's root by bind. bind looks the ids up
 * in a fixed nesting (avatar, status, title, subtitle) and builds the binding only when every one
 * exists; otherwise it falls out of the nesting and throws. The local id always holds the id of
 * the lookup that failed, so the message names that view. The root is cast to LinearLayout, which
 * throws ClassCastException for any other root.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennotor.ringover.R;

/**
 * View binding of a team contact row (item_team_contact): the avatar with its presence dot, the
 * name and the subtitle.
 */
public final class ContactItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatImageView avatar;
    public final View status;
    public final AppCompatTextView title;
    public final AppCompatTextView subtitle;

    /**
     * Private, so bind, with its checks, is the only way to build one.
     */
    private ContactItemBinding(LinearLayout root, AppCompatImageView avatar, View status, AppCompatTextView title,
            AppCompatTextView subtitle) {
        this.root = root;
        this.avatar = avatar;
        this.status = status;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** Finds the bound views under root; throws naming the first one missing. */
    public static ContactItemBinding bind(View root) {
        // findChildViewById searches only root's children and below, never root itself. For
        // example, if title is missing, id is still R.id.title when the throw is reached.
        int id = R.id.avatar;
        AppCompatImageView avatar = ViewBindings.findChildViewById(root, id);
        if (avatar != null) {
            id = R.id.status;
            View status = ViewBindings.findChildViewById(root, id);
            if (status != null) {
                id = R.id.title;
                AppCompatTextView title = ViewBindings.findChildViewById(root, id);
                if (title != null) {
                    id = R.id.subtitle;
                    AppCompatTextView subtitle = ViewBindings.findChildViewById(root, id);
                    if (subtitle != null) {
                        return new ContactItemBinding((LinearLayout) root, avatar, status, title, subtitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
