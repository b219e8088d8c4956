/*
 * Binds the call-logs tab: the search icon, text and close button, the filters, the date, and a
 * list inside a SwipeRefreshLayout, with the empty and loading views. Unlike the others, the
 * constructor is public, so an already inflated CoordinatorLayout can be wrapped directly without
 * inflate. The loading view is a plain FrameLayout rather than an included binding. Every lookup
 * happens once, in the constructor.
 */
package com.rennotor.ringover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.rennotor.ringover.R;

/**
 * View binding of the call-logs tab (fragment_call_logs): search bar, filters, the list and its
 * empty and loading views.
 */
public final class FragmentCallLogsBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final AppCompatImageView callLogsSearchIcon;
    public final AppCompatTextView callLogsSearchTxt;
    public final AppCompatImageButton closeSearch;
    public final MaterialButton filterButton;
    public final AppCompatImageView filterMyLogsButton;
    public final AppCompatTextView date;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout emptyView;
    public final FrameLayout progressBar;

    /**
     * The root passed here must already hold the tab's ids; any it lacks leave their fields null.
     */
    public FragmentCallLogsBinding(CoordinatorLayout root) {
        this.root = root;
        this.callLogsSearchIcon = root.findViewById(R.id.call_logs_search_icon);
        this.callLogsSearchTxt = root.findViewById(R.id.call_logs_search_txt);
        this.closeSearch = root.findViewById(R.id.close_search);
        this.filterButton = root.findViewById(R.id.filter_button);
        this.filterMyLogsButton = root.findViewById(R.id.filter_my_logs_button);
        this.date = root.findViewById(R.id.date);
        this.swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.emptyView = root.findViewById(R.id.empty_view);
        this.progressBar = root.findViewById(R.id.progress_bar);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static FragmentCallLogsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent while keeping attachToRoot false lets the inflater build the root's
        // LayoutParams from the parent's type without adding the view.
        View root = inflater.inflate(R.layout.fragment_call_logs, parent, false);
        // Attaching is done here with addView instead of by the inflater; a null parent with
        // attachToParent true throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast throws ClassCastException unless the layout's root is a CoordinatorLayout.
        return new FragmentCallLogsBinding((CoordinatorLayout) root);
    }
}
