/*
 * Wraps a row view and its title TextView; bind finds the title by id in the view or anywhere
 * beneath it and throws if it is absent, so a built binding never holds a null title.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Binding of a number template row (row_text): the template's text.
 */
public final class ChannelConversationNumberTemplateItemBinding {
    public final View root;
    public final TextView title;

    private ChannelConversationNumberTemplateItemBinding(View root, TextView title) {
        this.root = root;
        this.title = title;
    }

    public static ChannelConversationNumberTemplateItemBinding bind(View view) {
        TextView title = view.findViewById(com.rennotor.ringover.R.id.title);
        if (title == null) {
            throw new NullPointerException("Missing required view in row_text");
        }
        return new ChannelConversationNumberTemplateItemBinding(view, title);
    }
}
