/*
 * Binds a media file row to its icon, title and subtitle by plain findViewById, so any id missing
 * from the row leaves that field null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.rennotor.ringover.R;

/**
 * View binding of a file row of a conversation's media (item_media_file): icon, title and subtitle.
 */
public final class ChooseNumberTemplateBinding implements ViewBinding {
    public final View root;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;

    /**
     * No checks on the lookups: a missing id leaves a null field instead of failing.
     */
    private ChooseNumberTemplateBinding(View root) {
        this.root = root;
        this.icon = root.findViewById(R.id.icon);
        this.title = root.findViewById(R.id.title);
        this.subtitle = root.findViewById(R.id.subtitle);
    }

    public static ChooseNumberTemplateBinding bind(View root) {
        return new ChooseNumberTemplateBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
