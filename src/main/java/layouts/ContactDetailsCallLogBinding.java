/*
 * One holder type serves two layouts through two constructors. kind records the value the caller
 * passed, and only the fields of the constructor that ran are set; the rest stay null. The first
 * constructor stores several views under more than one name, and progress is typed Object because
 * it holds a text view in one form and a ProgressBarBinding in the other, so readers must check
 * kind before casting it.
 */
package layouts;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.rennotor.ringover.databinding.ProgressBarBinding;

/**
 * View binding shared by the power dialer screens, each built from the views it found; the
 * trailing int says which: 2 the campaign sheet (bottom_sheet_dialog_choose_power_dialer_campaign:
 * header with back arrow, campaign name and progress, and the frame its pages go in), 6 the call
 * list of a campaign (fragment_power_dialer_campaign_call_list: status row with its buttons, the
 * numbers, the confirm button and the progress overlay).
 */
public final class ContactDetailsCallLogBinding {
    /**
     * Set from the caller's last argument; check it before reading any field that only one
     * constructor fills.
     */
    public final int kind;
    public final View root;
    // 2: the campaign sheet
    public View secondView;
    public View thirdView;
    public FrameLayout fragmentContainer;
    public ConstraintLayout header;
    public ConstraintLayout container;
    public AppCompatImageView pictoBack;
    public Group progressGroup;
    public AppCompatTextView progressList;
    public AppCompatTextView progressPercent;
    public AppCompatTextView title;
    public AppCompatTextView subtitle;
    public AppCompatTextView campaignName;
    /** The progress text of the sheet (2), or the progress overlay binding of the call list (6). */
    public Object progress;
    // 6: the call list
    public LinearLayout campaignStatusCampaign;
    public MaterialButton campaignStatusPauseBtn;
    public MaterialButton campaignStatusResumeBtn;
    public MaterialButton campaignStatusStopBtn;
    public MaterialButton confirmBtn;
    public AppCompatTextView numbersEmptyState;
    public RecyclerView numbersRecyclerview;

    public ContactDetailsCallLogBinding(ConstraintLayout root, FrameLayout fragmentContainer, ConstraintLayout header, AppCompatImageView pictoBack, AppCompatTextView progress, Group progressGroup, AppCompatTextView progressList, AppCompatTextView progressPercent, AppCompatTextView title, int kind) {
        this.kind = kind;
        this.root = root;
        this.fragmentContainer = fragmentContainer;
        // Same object as fragmentContainer, so reading either name gives the same frame.
        this.secondView = fragmentContainer;
        this.header = header;
        // header is stored three times, so in this form header, thirdView and container always
        // name the same view.
        this.thirdView = header;
        this.container = header;
        this.pictoBack = pictoBack;
        this.progress = progress;
        this.progressGroup = progressGroup;
        this.progressList = progressList;
        // The progressList argument also fills title, and progressPercent also fills subtitle,
        // while the title argument goes to campaignName. For example, a view passed as title is
        // reachable only through campaignName.
        this.title = progressList;
        this.progressPercent = progressPercent;
        this.subtitle = progressPercent;
        this.campaignName = title;
    }

    public ContactDetailsCallLogBinding(FrameLayout root, LinearLayout campaignStatusCampaign, MaterialButton campaignStatusPauseBtn, MaterialButton campaignStatusResumeBtn, MaterialButton campaignStatusStopBtn, MaterialButton confirmBtn, AppCompatTextView numbersEmptyState, RecyclerView numbersRecyclerview, ProgressBarBinding progress, int kind) {
        this.kind = kind;
        this.root = root;
        this.campaignStatusCampaign = campaignStatusCampaign;
        this.campaignStatusPauseBtn = campaignStatusPauseBtn;
        this.campaignStatusResumeBtn = campaignStatusResumeBtn;
        this.campaignStatusStopBtn = campaignStatusStopBtn;
        this.confirmBtn = confirmBtn;
        this.numbersEmptyState = numbersEmptyState;
        this.numbersRecyclerview = numbersRecyclerview;
        // Here progress holds a ProgressBarBinding, and every field that only the sheet form sets
        // stays null.
        this.progress = progress;
    }

    /** The root view, as the caller's type. */
    @SuppressWarnings("unchecked")
    public <T extends View> T getRoot() {
        // The cast is unchecked, so asking for the wrong type, such as a ConstraintLayout from the
        // call list form whose root is a FrameLayout, throws ClassCastException at the caller's
        // assignment.
        return (T) root;
    }
}
