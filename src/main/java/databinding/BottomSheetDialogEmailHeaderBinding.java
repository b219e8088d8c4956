/*
 * Holds the views of the e-mail header sheet: each label view (Lbl) is paired with a value view,
 * plus a barrier and a Cc group. It does not find the views itself; a caller passes them in,
 * already found, to the public constructor, and getRoot returns the sheet's root layout. It does
 * not implement ViewBinding, so it cannot be passed where that interface is required.
 */
package databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/** View binding of bottom_sheet_dialog_email_header: the sender, recipients, date and subject of an e-mail. */
public final class BottomSheetDialogEmailHeaderBinding {
    public final ConstraintLayout root;
    /**
     * A ConstraintLayout Barrier takes the position of the outermost edge among the views it
     * references.
     */
    public final Barrier barrier;
    public final AppCompatTextView emailHeaderCc;
    /**
     * A Group applies one visibility to every view it references, so hiding it hides all of those
     * views together.
     */
    public final Group emailHeaderCcContainer;
    public final AppCompatTextView emailHeaderCcLbl;
    public final AppCompatTextView emailHeaderDate;
    public final AppCompatTextView emailHeaderDateLbl;
    public final AppCompatTextView emailHeaderFrom;
    public final AppCompatTextView emailHeaderFromLbl;
    public final AppCompatTextView emailHeaderSubject;
    public final AppCompatTextView emailHeaderSubjectLbl;
    public final AppCompatTextView emailHeaderTo;
    public final AppCompatTextView emailHeaderToLbl;

    public BottomSheetDialogEmailHeaderBinding(ConstraintLayout root, Barrier barrier, AppCompatTextView emailHeaderCc,
            Group emailHeaderCcContainer, AppCompatTextView emailHeaderCcLbl, AppCompatTextView emailHeaderDate,
            AppCompatTextView emailHeaderDateLbl, AppCompatTextView emailHeaderFrom, AppCompatTextView emailHeaderFromLbl,
            AppCompatTextView emailHeaderSubject, AppCompatTextView emailHeaderSubjectLbl, AppCompatTextView emailHeaderTo,
            AppCompatTextView emailHeaderToLbl) {
        this.root = root;
        this.barrier = barrier;
        this.emailHeaderCc = emailHeaderCc;
        this.emailHeaderCcContainer = emailHeaderCcContainer;
        this.emailHeaderCcLbl = emailHeaderCcLbl;
        this.emailHeaderDate = emailHeaderDate;
        this.emailHeaderDateLbl = emailHeaderDateLbl;
        this.emailHeaderFrom = emailHeaderFrom;
        this.emailHeaderFromLbl = emailHeaderFromLbl;
        this.emailHeaderSubject = emailHeaderSubject;
        this.emailHeaderSubjectLbl = emailHeaderSubjectLbl;
        this.emailHeaderTo = emailHeaderTo;
        this.emailHeaderToLbl = emailHeaderToLbl;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
