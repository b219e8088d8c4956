/*
 * Checks that a status row layout contains its image and text children, then wraps its root
 * LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.rennotor.ringover.R;

import androidx.viewbinding.ViewBindings;

public final class StatusBinding {

    public final LinearLayout root;

    public StatusBinding(LinearLayout root) {
        this.root = root;
    }

    /**
     * Both children must be present, the image first and then the text. i names the child being
     * looked up, so the exception reports the first one that is absent. The root is cast to
     * LinearLayout between the two lookups, so a root of any other type throws ClassCastException
     * before the text view is checked.
     */
    public static StatusBinding bind(View Viewline1) {
        int i = R.id.image_status_linphone;
        AppCompatImageView titleTextView = (AppCompatImageView) ViewBindings.findChildViewById(Viewline1, R.id.image_status_linphone);
        if (titleTextView != null) {
            LinearLayout rootTitleContainer = (LinearLayout) Viewline1;
            i = R.id.status_linphone;
            AppCompatTextView subtitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(Viewline1, R.id.status_linphone);
            if (subtitleTextView != null) {
                return new StatusBinding(rootTitleContainer);
            }
        }

        String resId = Viewline1.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resId));
    }

}
