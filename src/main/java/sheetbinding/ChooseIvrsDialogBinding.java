/*
 * inflate builds the sheet layout against parent without attaching it, and the constructor then
 * looks each view up once by id and keeps it in a final field. The root must be a
 * ConstraintLayout, and each id must name a view of its field's type, or the casts throw
 * ClassCastException.
 */
package sheetbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rennotor.ringover.R;

/**
 * View binding of the in-call transfer sheet (bottom_sheet_incall_transfer): its title and
 * transfer buttons, the call duration, the keypad and contact buttons and the page container.
 */
public final class ChooseIvrsDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatButton transferTitle;
    public final AppCompatButton transferButton;
    public final TextView duration;
    public final AppCompatImageButton transferDialerBtn;
    public final AppCompatImageButton transferContactBtn;
    public final FrameLayout container;

    private ChooseIvrsDialogBinding(View root) {
        this.root = (ConstraintLayout) root;
        this.transferTitle = root.findViewById(R.id.transfer_title);
        this.transferButton = root.findViewById(R.id.transfer_button);
        this.duration = root.findViewById(R.id.duration);
        this.transferDialerBtn = root.findViewById(R.id.transfer_dialer_btn);
        this.transferContactBtn = root.findViewById(R.id.transfer_contact_btn);
        // findViewById returns null for an id that is not in the layout, and nothing here checks,
        // so such a field stays null.
        this.container = root.findViewById(R.id.container);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ChooseIvrsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, parent is used only for layout params, so the caller must add
        // the returned root itself; a null parent is allowed.
        return new ChooseIvrsDialogBinding(inflater.inflate(R.layout.bottom_sheet_incall_transfer, parent, false));
    }
}
