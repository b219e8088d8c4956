/*
 * Holds typed references to the views of one contact row so that callers do not look them up
 * again. bind searches the given root for each required child by resource id in a fixed order, and
 * the private constructor is only reached once all five have been found. getRoot hands back that
 * same root, cast to LinearLayout.
 */
package itembinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rennotor.ringover.R;

/**
 * View binding of an external or phone contact row (item_external_contact): the avatar, the name,
 * the number with the picture of its type, and the edit button.
 */
public final class ExternalContactItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatImageView avatar;
    public final AppCompatTextView titleText;
    public final AppCompatImageView phoneNumberTypeImage;
    public final AppCompatTextView subtitleText;
    public final AppCompatImageButton edit;

    private ExternalContactItemBinding(LinearLayout root, AppCompatImageView avatar, AppCompatTextView titleText,
            AppCompatImageView phoneNumberTypeImage, AppCompatTextView subtitleText, AppCompatImageButton edit) {
        this.root = root;
        this.avatar = avatar;
        this.titleText = titleText;
        this.phoneNumberTypeImage = phoneNumberTypeImage;
        this.subtitleText = subtitleText;
        this.edit = edit;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /** Finds the bound views under root; throws naming the first one missing. */
    public static ExternalContactItemBinding bind(View root) {
        // id is reused for every lookup and always holds the id of the view being sought, so the
        // exception at the end names exactly the view that was missing.
        int id = R.id.avatar;
        AppCompatImageView avatar = ViewBindings.findChildViewById(root, id);
        // The nested checks stop at the first missing view, and later ids are never looked up. For
        // example, if title_text is absent, id stays R.id.title_text and the message names that
        // view.
        if (avatar != null) {
            id = R.id.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(root, id);
            if (titleText != null) {
                id = R.id.phone_number_type_image;
                AppCompatImageView typeImage = ViewBindings.findChildViewById(root, id);
                if (typeImage != null) {
                    id = R.id.subtitle_text;
                    AppCompatTextView subtitleText = ViewBindings.findChildViewById(root, id);
                    if (subtitleText != null) {
                        id = R.id.edit;
                        AppCompatImageButton edit = ViewBindings.findChildViewById(root, id);
                        if (edit != null) {
                            // The lookups do not check the root's type, so a root that is not a
                            // LinearLayout throws ClassCastException here, after all the children
                            // were found.
                            return new ExternalContactItemBinding((LinearLayout) root, avatar, titleText, typeImage,
                                    subtitleText, edit);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // full name, in package:type/entry form.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
