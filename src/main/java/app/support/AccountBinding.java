/*
 * Holds a root LinearLayout and exactly one of three child views, picked by the kind passed to the
 * constructor; the other two fields stay null. bind is the path for header rows: it looks the
 * title up and always builds kind 0.
 */
package app.support;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.rennotor.ringover.R;

/**
 * View binding shared by a header row (title, bind), the text input dialog (kind 4: an edit text)
 * and the account screen (kind 5: the frame its pages are placed in).
 */
public final class AccountBinding {
    public final LinearLayout root;
    public AppCompatTextView title;
    public AppCompatEditText editText;
    public FrameLayout fragmentContainer;

    /**
     * The child is cast to the type its kind expects, so a wrong view throws ClassCastException
     * here; an unknown kind, for example 3, throws IllegalArgumentException with only root set.
     */
    public AccountBinding(int kind, LinearLayout root, View child) {
        this.root = root;
        switch (kind) {
            case 4:
                editText = (AppCompatEditText) child;
                break;
            case 5:
                fragmentContainer = (FrameLayout) child;
                break;
            case 0:
                title = (AppCompatTextView) child;
                break;
            default:
                throw new IllegalArgumentException("Unknown binding kind: " + kind);
        }
    }

    public LinearLayout getRoot() {
        return root;
    }

    /** Binds a header row; throws naming the title when it is missing. */
    public static AccountBinding bind(View root) {
        AppCompatTextView title = ViewBindings.findChildViewById(root, R.id.title);
        if (title == null) {
            // getResourceName turns the id into its full resource name, so the message says which
            // view the layout lacks.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.title));
        }
        // The cast requires the header row's root to be a LinearLayout.
        return new AccountBinding(0, (LinearLayout) root, title);
    }
}
