/*
 * Inflates fragment_team_user_groups and keeps its views as final fields: an app bar holder, the
 * pull-to-refresh list, the select button and a nested progress overlay binding.
 */
package com.rennotor.ringover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.rennotor.ringover.R;

/**
 * View binding of the team user groups screen (fragment_team_user_groups): the user's groups list,
 * its pull-to-refresh, the button that opens the groups to join, and the progress bar.
 */
public final class FragmentTeamUserGroupsBinding implements ViewBinding {
    public final View root;
    public final Appbar groupsAppbarContainer;
    public final SwipeRefreshLayout groupsSwipeRefresh;
    public final RecyclerView groupsRecyclerview;
    public final View groupsSelectBtn;
    public final ProgressBarBinding progressBar;

    /** The included app bar: its back button and title. */
    public static final class Appbar {
        public final View back;
        public final TextView title;

        Appbar(View root) {
            // Searched inside the app bar container only.
            this.back = root.findViewById(R.id.back);
            this.title = root.findViewById(R.id.title);
        }
    }

    private FragmentTeamUserGroupsBinding(View root) {
        this.root = root;
        this.groupsAppbarContainer = new Appbar(root.findViewById(R.id.groups_appbar_container));
        this.groupsSwipeRefresh = root.findViewById(R.id.groups_swipe_refresh);
        this.groupsRecyclerview = root.findViewById(R.id.groups_recyclerview);
        this.groupsSelectBtn = root.findViewById(R.id.groups_select_btn);
        // Needs a progress_bar FrameLayout in the layout: ProgressBarBinding.bind throws on null
        // and casts the view.
        this.progressBar = ProgressBarBinding.bind(root.findViewById(R.id.progress_bar));
    }

    /**
     * Inflates with the parent so the root's layout params come from it, but attaches only on
     * request; with attachToParent true the parent must not be null, since addView is called on
     * it.
     */
    public static FragmentTeamUserGroupsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false and adding by hand keeps the returned root the inflated view itself, not
        // the parent.
        View root = inflater.inflate(R.layout.fragment_team_user_groups, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentTeamUserGroupsBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
