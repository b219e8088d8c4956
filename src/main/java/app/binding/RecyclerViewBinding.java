/*
 * Binds a media list page. bind finds the empty-state container, its text and the list under root,
 * checking in that order, and fails with the missing id's name on the first one absent. Unlike the
 * other lists, root is kept as a plain View with no cast, so any container type works.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennotor.ringover.R;

/**
 * View binding of a media list (view_media_list): the list and its empty state.
 */
public final class RecyclerViewBinding implements ViewBinding {
    public final View root;
    public final LinearLayout emptyState;
    public final AppCompatTextView emptyText;
    public final RecyclerView recyclerView;

    /**
     * Stores the views as given, with no checks, for callers that found them on their own.
     */
    public RecyclerViewBinding(View root, LinearLayout emptyState, AppCompatTextView emptyText, RecyclerView recyclerView) {
        this.root = root;
        this.emptyState = emptyState;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Finds the bound views under root; throws naming the first one missing. */
    public static RecyclerViewBinding bind(View root) {
        LinearLayout emptyState = ViewBindings.findChildViewById(root, R.id.empty_state);
        if (emptyState == null) {
            throw missing(root, R.id.empty_state);
        }
        AppCompatTextView emptyText = ViewBindings.findChildViewById(root, R.id.empty_text);
        if (emptyText == null) {
            throw missing(root, R.id.empty_text);
        }
        // The list is checked last, so a layout missing both it and the empty text reports
        // empty_text.
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view);
        if (recyclerView == null) {
            throw missing(root, R.id.recycler_view);
        }
        return new RecyclerViewBinding(root, emptyState, emptyText, recyclerView);
    }

    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
