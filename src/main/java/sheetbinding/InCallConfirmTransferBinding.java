/*
 * bind wraps a view that is already inflated and looks each child up by id once. The view must be
 * a ConstraintLayout, and each id must match its field's type, or construction throws
 * ClassCastException.
 */
package sheetbinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.rennotor.ringover.R;

/**
 * View binding of the transfer sheet's confirm page (fragment_in_call_confirm_transfer): the chosen
 * contact's row and the transfer, ask-first, voicemail and hang-up buttons.
 */
public final class InCallConfirmTransferBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final AppCompatButton transfer;
    public final AppCompatButton ask;
    public final AppCompatButton voicemail;
    public final AppCompatButton hangup;

    private InCallConfirmTransferBinding(View root) {
        this.root = (ConstraintLayout) root;
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.transfer = root.findViewById(R.id.transfer);
        this.ask = root.findViewById(R.id.ask);
        this.voicemail = root.findViewById(R.id.voicemail);
        // An id missing from the layout leaves its field null, and nothing here checks for it.
        this.hangup = root.findViewById(R.id.hangup);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates nothing and does not attach the view; it only reads what view already contains.
     */
    public static InCallConfirmTransferBinding bind(View view) {
        return new InCallConfirmTransferBinding(view);
    }
}
