/*
 * Holds two unrelated view sets behind one root: the in-call tags page, filled by the long
 * constructor from views its screen already found, and the message actions sheet, filled by bind
 * after looking each id up. Fields of the set that was not filled stay null. Several fields are
 * second names for the same view (save and saveButton, editContainer and
 * conversationMessageActionEditContainer, and the like), so reading either name gives the same
 * view but reassigning one leaves the other unchanged. inflate creates the sheet's layout and
 * passes it to bind.
 */
package app.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.rennotor.ringover.R;
import com.rennotor.ringover.databinding.ProgressBarBinding;

/**
 * View binding shared by the in-call tags page, built from the views it found, and the message
 * actions sheet (bottom_sheet_conversation_message_actions, inflate): edit, reply, archive,
 * download and copy rows with the message text.
 */
public final class InCallTagsBinding {
    public final View root;
    // in-call tags page
    public AppCompatImageButton addTag;
    public MaterialCardView card;
    public ConstraintLayout container;
    public AppCompatEditText edtNotes;
    public ConstraintLayout incallTagFlowContainer;
    public ConstraintLayout loader;
    public AppCompatTextView loaderTitle;
    public LinearLayout multicallEdit;
    public LinearLayout noteLayout;
    public AppCompatTextView noteTitle;
    public MaterialButton prevButton;
    public MaterialButton save;
    public MaterialButton saveButton;
    public Spinner spinner;
    public NestedScrollView tagScroll;
    public AppCompatTextView tagTitle;
    public Flow tagsFlow;
    public ProgressBarBinding updateProgressBar;
    // message actions sheet
    public LinearLayout conversationMessageActionEditContainer;
    public LinearLayout conversationMessageActionReplyContainer;
    public LinearLayout conversationMessageActionArchiveContainer;
    public LinearLayout conversationMessageActionDownloadContainer;
    public LinearLayout conversationMessageActionCopyContainer;
    public AppCompatTextView conversationMessageActionText;
    public AppCompatTextView deleteText;
    public LinearLayout editContainer;
    public LinearLayout replyContainer;
    public LinearLayout archiveContainer;
    public LinearLayout downloadContainer;
    public LinearLayout copyContainer;
    public AppCompatTextView messageText;

    private InCallTagsBinding(View root) {
        this.root = root;
    }

    /**
     * Every argument is stored without checks, so a null view passed here stays null in its field.
     */
    public InCallTagsBinding(NestedScrollView root, AppCompatImageButton addTag, MaterialCardView card, ConstraintLayout container, AppCompatEditText edtNotes, ConstraintLayout incallTagFlowContainer, ConstraintLayout loader, AppCompatTextView loaderTitle, LinearLayout multicallEdit, LinearLayout noteLayout, AppCompatTextView noteTitle, MaterialButton prevButton, MaterialButton save, Spinner spinner, NestedScrollView tagScroll, AppCompatTextView tagTitle, Flow tagsFlow, ProgressBarBinding updateProgressBar) {
        this(root);
        this.addTag = addTag;
        this.card = card;
        this.container = container;
        this.edtNotes = edtNotes;
        this.incallTagFlowContainer = incallTagFlowContainer;
        this.loader = loader;
        this.loaderTitle = loaderTitle;
        this.multicallEdit = multicallEdit;
        this.noteLayout = noteLayout;
        this.noteTitle = noteTitle;
        this.prevButton = prevButton;
        this.save = save;
        // There is no saveButton argument; the save button fills both names, so code reading
        // either gets the same button.
        this.saveButton = save;
        this.spinner = spinner;
        this.tagScroll = tagScroll;
        this.tagTitle = tagTitle;
        this.tagsFlow = tagsFlow;
        this.updateProgressBar = updateProgressBar;
    }

    /** The root view, as the caller's type. */
    @SuppressWarnings("unchecked")
    public <T extends View> T getRoot() {
        // Unchecked cast: a caller asking for the wrong type gets ClassCastException at its own
        // assignment.
        return (T) root;
    }

    public static InCallTagsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the sheet is not added to parent, which only supplies layout
        // params. The result goes through bind, so a layout missing any action view throws here.
        return bind(inflater.inflate(R.layout.bottom_sheet_conversation_message_actions, parent, false));
    }

    /** Binds the message actions sheet; throws naming the first view missing. */
    public static InCallTagsBinding bind(View root) {
        InCallTagsBinding binding = new InCallTagsBinding(root);
        // Lookups run in this order and stop at the first missing id, so the error names the
        // earliest absent view, for example the edit container before the reply container.
        binding.conversationMessageActionEditContainer = require(root, R.id.conversation_message_action_edit_container);
        binding.conversationMessageActionReplyContainer = require(root, R.id.conversation_message_action_reply_container);
        binding.conversationMessageActionArchiveContainer = require(root, R.id.conversation_message_action_archive_container);
        binding.conversationMessageActionDownloadContainer = require(root, R.id.conversation_message_action_download_container);
        binding.conversationMessageActionCopyContainer = require(root, R.id.conversation_message_action_copy_container);
        binding.conversationMessageActionText = require(root, R.id.conversation_message_action_text);
        binding.deleteText = require(root, R.id.conversation_message_action_delete_text);
        // The short names are assigned only after every lookup has succeeded, so they copy views
        // already proven non-null.
        binding.editContainer = binding.conversationMessageActionEditContainer;
        binding.replyContainer = binding.conversationMessageActionReplyContainer;
        binding.archiveContainer = binding.conversationMessageActionArchiveContainer;
        binding.downloadContainer = binding.conversationMessageActionDownloadContainer;
        binding.copyContainer = binding.conversationMessageActionCopyContainer;
        binding.messageText = binding.conversationMessageActionText;
        return binding;
    }

    /**
     * The generic return lets each call site assign to its own field type; a view of another type
     * under that id fails with ClassCastException at that assignment.
     */
    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName gives the package-qualified name of the id, so the message
            // identifies the layout entry.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
