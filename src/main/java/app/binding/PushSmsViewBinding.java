/*
 * Binds a pull-to-refresh conversations list. bind checks the progress bar, list, empty and error
 * containers and the error text under root, then uses root itself as the refresh layout. The
 * constructor fills several second names for the same views: swipeRefresh, swipeContainer,
 * swipeRefreshLayout and refreshLayout all hold the refresh layout argument, and descriptionText
 * holds errorDescriptionText, so each name in a pair changes one widget.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.rennotor.ringover.R;

/**
 * View binding of a conversations list (conversations_view, a pull-to-refresh root): progress bar, list, empty and error states.
 */
public final class PushSmsViewBinding implements ViewBinding {
    public final SwipeRefreshLayout root;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final LinearLayout emptyStateContainer;
    public final LinearLayout errorStateContainer;
    public final AppCompatTextView errorDescriptionText;
    public final SwipeRefreshLayout swipeContainer;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final AppCompatTextView descriptionText;

    /**
     * root and swipeRefresh are separate parameters, and bind passes the same layout for both. A
     * caller using this constructor directly may pass different views, and then root and the four
     * refresh names differ.
     */
    public PushSmsViewBinding(SwipeRefreshLayout root, ProgressBar progressBar, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView, LinearLayout emptyStateContainer, LinearLayout errorStateContainer, AppCompatTextView errorDescriptionText) {
        this.root = root;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
        this.emptyStateContainer = emptyStateContainer;
        this.errorStateContainer = errorStateContainer;
        this.errorDescriptionText = errorDescriptionText;
        this.swipeContainer = swipeRefresh;
        this.swipeRefreshLayout = swipeRefresh;
        this.refreshLayout = swipeRefresh;
        this.descriptionText = errorDescriptionText;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    /** Finds the bound views under root; throws naming the first one missing. */
    public static PushSmsViewBinding bind(View root) {
        // findChildViewById searches only the children of root, so it could never return root. The
        // checks run in this order, and the first missing view names the exception.
        ProgressBar progressBar = ViewBindings.findChildViewById(root, R.id.progress_bar);
        if (progressBar == null) {
            throw missing(root, R.id.progress_bar);
        }
        // The root is the pull-to-refresh layout itself (the layout's id swipe_refresh).
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) root;
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view);
        if (recyclerView == null) {
            throw missing(root, R.id.recycler_view);
        }
        LinearLayout emptyStateContainer = ViewBindings.findChildViewById(root, R.id.empty_state_container);
        if (emptyStateContainer == null) {
            throw missing(root, R.id.empty_state_container);
        }
        LinearLayout errorStateContainer = ViewBindings.findChildViewById(root, R.id.error_state_container);
        if (errorStateContainer == null) {
            throw missing(root, R.id.error_state_container);
        }
        AppCompatTextView errorDescriptionText = ViewBindings.findChildViewById(root, R.id.error_description_text);
        if (errorDescriptionText == null) {
            throw missing(root, R.id.error_description_text);
        }
        // Passing swipeRefresh twice is what makes root and every refresh alias one object.
        return new PushSmsViewBinding(swipeRefresh, progressBar, swipeRefresh, recyclerView, emptyStateContainer, errorStateContainer, errorDescriptionText);
    }

    /**
     * Built and returned for the caller to throw; getResourceName puts the id's full name in the
     * message.
     */
    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
