package com.rennotor.ringover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rennotor.ringover.R;

/**
 * View binding of the sheet listing the groups the user can join
 * (select_team_user_groups_bottom_sheet): a search field with its reset button, the list and the
 * text shown when nothing matches.
 */
public final class SelectTeamUserGroupsBottomSheetBinding implements ViewBinding {
    public final View root;
    public final EditText edtSearchGroup;
    public final View resetSearch;
    public final RecyclerView recyclerView;
    public final View emptyStateText;

    private SelectTeamUserGroupsBottomSheetBinding(View root) {
        this.root = root;
        this.edtSearchGroup = root.findViewById(R.id.edt_search_group);
        this.resetSearch = root.findViewById(R.id.reset_search);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.emptyStateText = root.findViewById(R.id.empty_state_text);
    }

    public static SelectTeamUserGroupsBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.select_team_user_groups_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SelectTeamUserGroupsBottomSheetBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
