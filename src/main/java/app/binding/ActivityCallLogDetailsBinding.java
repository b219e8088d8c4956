/*
 * Looks up every view of the call-log details layout once, in bind, and keeps them in final typed
 * fields for the screen to use. Each lookup goes through find, which throws at the first missing
 * id, so a returned binding never holds a null field. The progress bar is wrapped in its own
 * ProgressBarBinding rather than kept as a plain view. The root is cast to CoordinatorLayout, so
 * the layout's top view must be one.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.rennotor.ringover.R;
import com.rennotor.ringover.databinding.ProgressBarBinding;

/**
 * View binding of the call-log details screen (activity_call_log_details): the header with the
 * number, status, star and menu, the call/message/contact/process actions, the processed label,
 * the tabs with their pager, and the "processed" bottom sheet with its dimmed background.
 */
public final class ActivityCallLogDetailsBinding implements ViewBinding {
    /**
     * Cast from the given view, so bind fails with ClassCastException if the layout's root is of
     * another type.
     */
    public final CoordinatorLayout root;
    public final AppCompatImageButton back;
    public final TextView contactName;
    public final TextView contactNumber;
    public final AppCompatImageView icCallPrivacy;
    public final AppCompatImageView callLogDetailsStatus;
    public final AppCompatImageButton btnStar;
    public final Button settings;
    public final Button btnCall;
    public final Button btnMessage;
    public final Button btnContact;
    public final Button btnProcessed;
    public final TextView txtProcessed;
    public final TabLayout calllogsDetailsTabs;
    public final ViewPager2 viewpager;
    public final View bgBottomsheet;
    public final View bottomSheetProcessed;
    public final RadioGroup processedBtnGroup1;
    public final RadioGroup processedBtnGroup2;
    public final RadioButton btnProcessedCall;
    public final RadioButton btnProcessedSms;
    public final RadioButton btnProcessedEmail;
    public final MaterialButton btnProcessedValidate;
    /**
     * A nested binding of the included progress layout; callers reach its views through it.
     */
    public final ProgressBarBinding progressBar;

    /**
     * Fields are assigned in declaration order, so the first id missing from the layout decides
     * the error message.
     */
    private ActivityCallLogDetailsBinding(View root) {
        this.root = (CoordinatorLayout) root;
        // find's return type is taken from each field, so a view of another class than declared
        // fails with ClassCastException at that assignment.
        this.back = find(root, R.id.back);
        this.contactName = find(root, R.id.contact_name);
        this.contactNumber = find(root, R.id.contact_number);
        this.icCallPrivacy = find(root, R.id.ic_call_privacy);
        this.callLogDetailsStatus = find(root, R.id.call_log_details_status);
        this.btnStar = find(root, R.id.btn_star);
        this.settings = find(root, R.id.settings);
        this.btnCall = find(root, R.id.btn_call);
        this.btnMessage = find(root, R.id.btn_message);
        this.btnContact = find(root, R.id.btn_contact);
        this.btnProcessed = find(root, R.id.btn_processed);
        this.txtProcessed = find(root, R.id.txt_processed);
        this.calllogsDetailsTabs = find(root, R.id.calllogs_details_tabs);
        this.viewpager = find(root, R.id.viewpager);
        this.bgBottomsheet = find(root, R.id.bg_bottomsheet);
        this.bottomSheetProcessed = find(root, R.id.bottom_sheet_processed);
        this.processedBtnGroup1 = find(root, R.id.processed_btn_group1);
        this.processedBtnGroup2 = find(root, R.id.processed_btn_group2);
        this.btnProcessedCall = find(root, R.id.btn_processed_call);
        this.btnProcessedSms = find(root, R.id.btn_processed_sms);
        this.btnProcessedEmail = find(root, R.id.btn_processed_email);
        this.btnProcessedValidate = find(root, R.id.btn_processed_validate);
        // The included layout is found by its include id, then bound on its own.
        this.progressBar = ProgressBarBinding.bind(find(root, R.id.progress_bar));
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * The only way to build one, since the constructor is private: there is no binding unless
     * every view was found.
     */
    public static ActivityCallLogDetailsBinding bind(View root) {
        return new ActivityCallLogDetailsBinding(root);
    }

    /** The view of the id under root; throws naming it when it is missing. */
    private static <T extends View> T find(View root, int id) {
        // findChildViewById searches below the root, not the root itself; null means the id is
        // absent from this layout.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName turns the numeric id into its full resource name for the message.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
