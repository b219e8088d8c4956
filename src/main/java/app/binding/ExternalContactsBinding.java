/*
 * Gives a contacts page one object for its pull-to-refresh root, list container, progress bar and
 * list, plus an optional permission text and empty-state view. inflate builds the view from the
 * layout and passes it to bind, which checks the three required children and leaves permission
 * null. The public constructor instead takes views a page already found and stores them under the
 * same fields. Several fields are second names for one view: root, swipeRefreshLayout and
 * swipeRefresh are one layout, container and recyclerContainer one view, and recyclerView and
 * recycler one list.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennotor.ringover.R;

/**
 * View binding of a contacts list page (fragment_contacts_external): the root pull-to-refresh
 * layout around a container holding the list and a progress bar. The phone contacts page builds it
 * from its own views, with a permission text (kind 1).
 */
public final class ExternalContactsBinding implements ViewBinding {
    public final SwipeRefreshLayout root;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final View container;
    public final View recyclerContainer;
    public final FrameLayout progressBar;
    public final RecyclerView recyclerView;
    public final RecyclerView recycler;
    public final AppCompatTextView permission;
    /** The text shown in place of an empty list (team contacts page). */
    public final View emptyState;

    /**
     * emptyState is searched with findViewById from root and may be null; unlike the views bind
     * checks, its absence throws nothing.
     */
    private ExternalContactsBinding(SwipeRefreshLayout root, View container, FrameLayout progressBar, RecyclerView recyclerView, AppCompatTextView permission) {
        this.root = root;
        this.swipeRefreshLayout = root;
        this.swipeRefresh = root;
        this.container = container;
        this.recyclerContainer = container;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.recycler = recyclerView;
        this.permission = permission;
        this.emptyState = root.findViewById(R.id.empty_state);
    }

    /**
     * The delegated call passes the list as the container and swipeRefreshLayout as the root. Java
     * requires this(...) to come first, so the kind check runs only after the fields are set, and
     * an unknown kind throws before the object is returned.
     */
    public ExternalContactsBinding(SwipeRefreshLayout root, AppCompatTextView permission, FrameLayout progressBar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, int kind) {
        this(swipeRefreshLayout, recyclerView, progressBar, recyclerView, permission);
        if (kind != 1) {
            throw new IllegalArgumentException("Unknown binding kind: " + kind);
        }
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the inflated root's layout params are not resolved against any container.
     */
    public static ExternalContactsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ExternalContactsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * Inflates with attachToParent false so the root itself is returned rather than the parent,
     * then adds it by hand; parent must be non-null when attachToParent is true.
     */
    public static ExternalContactsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_contacts_external, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the bound views under root; throws naming the first one missing. */
    public static ExternalContactsBinding bind(View root) {
        View container = ViewBindings.findChildViewById(root, R.id.container);
        if (container == null) {
            throw missing(root, R.id.container);
        }
        FrameLayout progressBar = ViewBindings.findChildViewById(root, R.id.progress_bar);
        if (progressBar == null) {
            throw missing(root, R.id.progress_bar);
        }
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recycler_view);
        if (recyclerView == null) {
            throw missing(root, R.id.recycler_view);
        }
        return new ExternalContactsBinding((SwipeRefreshLayout) root, container, progressBar, recyclerView, null);
    }

    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
