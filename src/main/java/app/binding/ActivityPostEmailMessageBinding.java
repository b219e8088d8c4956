/*
 * Binds the email-writing screen: inflate builds the layout and the private constructor looks up
 * every field through find. Any missing id throws with the resource name, so an instance never
 * holds a null view. The progress bar is an included layout wrapped in its own binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.rennotor.ringover.R;
import com.rennotor.ringover.databinding.ProgressBarBinding;

/**
 * View binding of the email form (activity_post_email_message): back, attach and send buttons,
 * the sender, the To, Cc and Bcc fields, the subject and the body.
 */
public final class ActivityPostEmailMessageBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatImageButton backButton;
    public final AppCompatImageButton attachButton;
    public final AppCompatImageButton sendButton;
    public final AppCompatTextView emailFromText;
    public final AppCompatEditText emailToEditText;
    public final AppCompatTextView emailToRow;
    public final AppCompatTextView emailCcRow;
    public final AppCompatTextView emailBccRow;
    public final AppCompatEditText emailCcEditText;
    public final AppCompatEditText emailBccEditText;
    public final AppCompatEditText emailSubjectEditText;
    public final AppCompatEditText emailBodyEditText;
    public final ProgressBarBinding progressBar;

    /**
     * Takes the root already cast by inflate, so every lookup below searches that LinearLayout.
     */
    private ActivityPostEmailMessageBinding(LinearLayout root) {
        this.root = root;
        this.backButton = find(root, R.id.post_email_back);
        this.attachButton = find(root, R.id.post_email_attach);
        this.sendButton = find(root, R.id.post_email_send);
        this.emailFromText = find(root, R.id.post_email_from);
        this.emailToEditText = find(root, R.id.post_email_to);
        // The To, Cc and Bcc rows are text views kept apart from their edit fields, so the labels
        // and the inputs can be reached separately.
        this.emailToRow = find(root, R.id.post_email_to_row);
        this.emailCcRow = find(root, R.id.post_email_cc_row);
        this.emailBccRow = find(root, R.id.post_email_bcc_row);
        this.emailCcEditText = find(root, R.id.post_email_cc);
        this.emailBccEditText = find(root, R.id.post_email_bcc);
        this.emailSubjectEditText = find(root, R.id.post_email_subject);
        this.emailBodyEditText = find(root, R.id.post_email_body);
        // The include is found under its own id and must exist before ProgressBarBinding.bind sees
        // it.
        this.progressBar = ProgressBarBinding.bind(find(root, R.id.post_email_progress_bar));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityPostEmailMessageBinding inflate(LayoutInflater inflater) {
        // The cast throws ClassCastException if the layout's root is not a LinearLayout; no parent
        // is given, so the root is returned detached.
        return new ActivityPostEmailMessageBinding((LinearLayout) inflater.inflate(R.layout.activity_post_email_message, null, false));
    }

    /** The view of that id under root; throws naming the id when it is missing. */
    private static <T extends View> T find(View root, int id) {
        // View.findViewById also checks root itself, so an id set on the root would match the
        // root.
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
