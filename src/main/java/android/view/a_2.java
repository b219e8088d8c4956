package android.view;

import android.text.Editable;

import app.binding.ContactBinding;

import com.rennotor.ringover.ui.components.EmbeddedDialerFragment;
import com.rennotor.ringover.ui.dialogs.DialerBottomSheetDialog;

/**
 * The dialers' delete key: removes the last character of the number typed. Kind 2 serves the
 * embedded dialer fragment, any other kind the dialer bottom sheet.
 */
public final class a_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ContactBinding binding = this.kind == 2 ? ((EmbeddedDialerFragment) this.target).binding
                : ((DialerBottomSheetDialog) this.target).binding;
        Editable text = binding.editText.getText();
        if (text != null && text.length() > 0) {
            text.delete(text.length() - 1, text.length());
        }
    }
}
