/*
 * Binds an inflated letter-header row whose root view is itself the letter text, so getRoot
 * returns letter. bind casts the root: a null root throws NullPointerException("rootView"), and a
 * view that is not an AppCompatTextView throws ClassCastException.
 */
package viewbinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a contacts list letter header (item_letter_header_contact): the row is the
 * letter text itself.
 */
public final class LetterHeaderContactItemBinding implements ViewBinding {
    public final AppCompatTextView letter;

    private LetterHeaderContactItemBinding(AppCompatTextView letter) {
        this.letter = letter;
    }

    @Override
    public AppCompatTextView getRoot() {
        return letter;
    }

    public static LetterHeaderContactItemBinding bind(View root) {
        if (root == null) {
            throw new NullPointerException("rootView");
        }
        return new LetterHeaderContactItemBinding((AppCompatTextView) root);
    }
}
