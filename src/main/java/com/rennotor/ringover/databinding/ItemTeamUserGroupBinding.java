package com.rennotor.ringover.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.rennotor.ringover.R;

/**
 * View binding of one row of the user's groups (item_team_user_group): its name and the button
 * that leaves it.
 */
public final class ItemTeamUserGroupBinding implements ViewBinding {
    public final View root;
    public final TextView groupName;
    public final View delete;

    private ItemTeamUserGroupBinding(View root) {
        this.root = root;
        this.groupName = root.findViewById(R.id.group_name);
        this.delete = root.findViewById(R.id.delete);
    }

    public static ItemTeamUserGroupBinding bind(View root) {
        return new ItemTeamUserGroupBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
