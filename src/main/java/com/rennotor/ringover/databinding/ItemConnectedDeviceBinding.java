/*
 * Holds the three views of a connected device row, found once from the row's root and kept as
 * final fields.
 */
package com.rennotor.ringover.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.rennotor.ringover.R;

/**
 * View binding of a connected device row (item_connected_device): its icon, name and connection
 * time.
 */
public final class ItemConnectedDeviceBinding implements ViewBinding {
    public final View root;
    public final ImageView icon;
    public final TextView device;
    public final TextView date;

    /**
     * Private: bind is the only way in. A missing id leaves its field null rather than failing
     * here.
     */
    private ItemConnectedDeviceBinding(View root) {
        this.root = root;
        this.icon = root.findViewById(R.id.icon);
        this.device = root.findViewById(R.id.device);
        this.date = root.findViewById(R.id.date);
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Wraps an already inflated row.
     */
    public static ItemConnectedDeviceBinding bind(View root) {
        return new ItemConnectedDeviceBinding(root);
    }
}
