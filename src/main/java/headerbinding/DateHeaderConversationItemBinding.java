/*
 * Binds a date header row to its single text view. bind looks the view up by id once, and the
 * holder then reads text and root directly.
 */
package headerbinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.rennotor.ringover.R;

/**
 * View binding of a date header row (item_date_header) of the conversations list and of a thread:
 * the text giving the day.
 */
public final class DateHeaderConversationItemBinding implements ViewBinding {
    public final View root;
    public final AppCompatTextView text;

    public DateHeaderConversationItemBinding(View root, AppCompatTextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DateHeaderConversationItemBinding bind(View root) {
        AppCompatTextView text = root.findViewById(R.id.date_header_text);
        // A layout without date_header_text fails here with a NullPointerException that names the
        // missing id, rather than later when the row is drawn.
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.date_header_text));
        }
        return new DateHeaderConversationItemBinding(root, text);
    }
}
