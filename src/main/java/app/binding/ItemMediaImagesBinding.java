/*
 * Wraps one media image item view and looks up its ImageView once in bind; the lookup is
 * unchecked, so a layout without image_view leaves imageView null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.rennotor.ringover.R;

/**
 * View binding of an image of a conversation's media (item_media_image).
 */
public final class ItemMediaImagesBinding implements ViewBinding {
    public final View root;
    public final ImageView imageView;

    private ItemMediaImagesBinding(View root) {
        this.root = root;
        this.imageView = root.findViewById(R.id.image_view);
    }

    public static ItemMediaImagesBinding bind(View root) {
        return new ItemMediaImagesBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
