/*
 * Inflates the call-log search sheet, then looks up its four views from the new root in the
 * constructor. The lookups use findViewById without checks. The root is cast to ConstraintLayout,
 * which throws ClassCastException for another root type.
 */
package dialogbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.rennotor.ringover.R;

/**
 * View binding of the call-log search sheet (bottom_sheet_call_logs_search): the search button,
 * the dialer and contact-search buttons, and the container of the shown child fragment.
 */
public final class ChooseIvrsDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatButton searchButton;
    public final AppCompatImageButton transferDialerBtn;
    public final AppCompatImageButton transferContactBtn;
    public final FrameLayout fragmentContainer;

    private ChooseIvrsDialogBinding(View root) {
        this.root = (ConstraintLayout) root;
        this.searchButton = root.findViewById(R.id.search_button);
        this.transferDialerBtn = root.findViewById(R.id.transfer_dialer_btn);
        this.transferContactBtn = root.findViewById(R.id.transfer_contact_btn);
        this.fragmentContainer = root.findViewById(R.id.fragment_container);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ChooseIvrsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the sheet comes back unattached for the caller to place.
        // parent, which may be null, only supplies the root's layout params.
        return new ChooseIvrsDialogBinding(inflater.inflate(R.layout.bottom_sheet_call_logs_search, parent, false));
    }
}
