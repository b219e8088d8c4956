/*
 * Builds a plain BottomSheetDialog for the given context and theme, adding no behaviour of its
 * own.
 */
package b5;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The dialog of a bottom sheet fragment. */
public class f_2 extends BottomSheetDialog {

    public f_2(Context context, int theme) {
        super(context, theme);
    }
}
