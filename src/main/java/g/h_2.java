/*
 * Wraps AlertDialog.Builder setters in methods that return h_2, so calls chain on this type. The
 * chain ends with r, which builds and shows the dialog in one step.
 */
package g;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** Builds and shows an alert dialog. */
public class h_2 extends AlertDialog.Builder {

    public h_2(Context context) {
        super(context);
    }

    public final h_2 i(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public final h_2 j(CharSequence message) {
        setMessage(message);
        return this;
    }

    public final h_2 l(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    /**
     * m takes a string resource id and n takes the text itself. Both set the positive button, so a
     * later call replaces an earlier one.
     */
    public final h_2 m(int textId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textId, listener);
        return this;
    }

    public final h_2 n(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public final h_2 q(CharSequence title) {
        setTitle(title);
        return this;
    }

    /**
     * Returns the dialog already shown, so call this last: setters called on the builder
     * afterwards do not change that dialog.
     */
    public final AlertDialog r() {
        return show();
    }
}
