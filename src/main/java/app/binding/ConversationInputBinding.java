/*
 * Holds a fixed set of view references for one input screen so that callers reach each view
 * through a public final field instead of looking it up. Nothing here inflates or searches a
 * layout: whoever builds the object must supply every view already found, and each field then
 * keeps the reference it was given for the life of the object.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rennotor.ringover.databinding.ProgressBarBinding;

public final class ConversationInputBinding {

    public final AppCompatTextView headerTitle;

    public final LinearLayout headerContainer;

    public final ConstraintLayout headerLayout;

    /**
     * Five fields share the AppCompatEditText type (headerInput, bodyInput, footerInput,
     * replyInput, extraInput). The compiler cannot tell them apart, so only the argument order in
     * the constructor decides which view lands in which field.
     */
    public final AppCompatEditText headerInput;

    public final LinearLayout bodyContainer;

    public final ConstraintLayout bodyLayout;

    public final AppCompatEditText bodyInput;

    public final ConstraintLayout footerLayout;

    public final AppCompatImageView footerIcon;

    public final AppCompatTextView footerTitle;

    public final LinearLayout footerContainer;

    public final AppCompatEditText footerInput;

    public final LinearLayout replyContainer;

    public final ConstraintLayout replyLayout;

    public final AppCompatEditText replyInput;

    public final AppCompatImageButton replyButton;

    public final ConstraintLayout replyLayoutSecondary;

    public final AppCompatImageButton replyRemoveButton;

    public final RecyclerView recyclerView;

    /**
     * Unlike the other fields this is a nested binding object, not a view; the views it wraps are
     * reached through it rather than directly from this class.
     */
    public final ProgressBarBinding progressBarBinding;

    public final AppCompatEditText extraInput;

    /**
     * Copies each argument into its field with no null check. A null argument leaves that field
     * null, and the failure only shows up later where the field is used. Arguments of the same
     * type are matched by position alone, so swapping, for example, bodyInput and footerInput
     * still compiles but wires the wrong view. The final fields are assigned only here.
     */
    public ConversationInputBinding(CoordinatorLayout root, AppCompatTextView headerTitle,
            LinearLayout headerContainer, ConstraintLayout headerLayout, AppCompatEditText headerInput,
            LinearLayout bodyContainer, ConstraintLayout bodyLayout, AppCompatEditText bodyInput,
            ConstraintLayout footerLayout, AppCompatImageView footerIcon, AppCompatTextView footerTitle,
            LinearLayout footerContainer, AppCompatEditText footerInput, LinearLayout replyContainer,
            ConstraintLayout replyLayout, AppCompatEditText replyInput, AppCompatImageButton replyButton,
            ConstraintLayout replyLayoutSecondary, AppCompatImageButton replyRemoveButton,
            RecyclerView recyclerView, ProgressBarBinding progressBarBinding, AppCompatEditText extraInput) {
        this.headerTitle = headerTitle;
        this.headerContainer = headerContainer;
        this.headerLayout = headerLayout;
        this.headerInput = headerInput;
        this.bodyContainer = bodyContainer;
        this.bodyLayout = bodyLayout;
        this.bodyInput = bodyInput;
        this.footerLayout = footerLayout;
        this.footerIcon = footerIcon;
        this.footerTitle = footerTitle;
        this.footerContainer = footerContainer;
        this.footerInput = footerInput;
        this.replyContainer = replyContainer;
        this.replyLayout = replyLayout;
        this.replyInput = replyInput;
        this.replyButton = replyButton;
        this.replyLayoutSecondary = replyLayoutSecondary;
        this.replyRemoveButton = replyRemoveButton;
        this.recyclerView = recyclerView;
        this.progressBarBinding = progressBarBinding;
        this.extraInput = extraInput;
    }
}
