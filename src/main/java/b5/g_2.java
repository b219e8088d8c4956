/*
 * Makes each subclass's dialog an f_2 built with the fragment's own context and theme.
 */
package b5;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** A fragment shown as a bottom sheet; its dialog is a {@link f_2}. */
public class g_2 extends BottomSheetDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireContext throws IllegalStateException if the fragment is not attached.
        return new f_2(requireContext(), getTheme());
    }
}
