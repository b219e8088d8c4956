/*
 * Holds the views of the call history tab as final fields, so callers reach them directly instead
 * of looking them up. The constructor only stores the views it is given and keeps no other state.
 */
package fragmentbindings;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the history tab of a call log (fragment_call_log_details_history). kind is the form the
 * tab builds it in; 3 is the only one.
 */
public final class FragmentCallLogDetailsHistoryBinding {
    public final FrameLayout root;
    public final FrameLayout emptyState;
    public final AppCompatTextView emptyStateTxt;
    /**
     * progressBar is typed as a FrameLayout rather than a ProgressBar, so callers treat it as a
     * plain container.
     */
    public final FrameLayout progressBar;
    public final RecyclerView recyclerView;

    public FragmentCallLogDetailsHistoryBinding(FrameLayout root, FrameLayout emptyState, AppCompatTextView emptyStateTxt, FrameLayout progressBar, RecyclerView recyclerView, int kind) {
        this.root = root;
        this.emptyState = emptyState;
        this.emptyStateTxt = emptyStateTxt;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
