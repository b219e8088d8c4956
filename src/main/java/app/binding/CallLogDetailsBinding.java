/*
 * Binds the info tab of a call log to a view that is already inflated, which bind receives. The
 * constructor looks up each view through find, which throws a NullPointerException naming the
 * resource when one is absent. After bind returns, every field therefore refers to a real view.
 * The fields fall into groups: call details, tags, note, recording player and transcription search
 * with its list. Each group has a container view, so a caller can show or hide a whole group at
 * once.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.rennotor.ringover.R;
import com.rennotor.ringover.ui.components.PlayerVisualizerView;
import com.rennotor.ringover.ui.components.TagsFlow;

/**
 * View binding of a call log's info tab (fragment_call_log_details_info): number, line, call id,
 * date, time, duration, tags, note, the recording player and the transcription list.
 */
public final class CallLogDetailsBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to NestedScrollView, so the whole tab scrolls as one.
     */
    public final NestedScrollView root;
    public final AppCompatTextView callLogDetailsInfoNumber;
    public final AppCompatTextView callLogDetailsInfoStandard;
    public final AppCompatTextView callLogDetailsInfoCallIdTxt;
    public final AppCompatImageButton callLogDetailsInfoCallIdBtn;
    public final AppCompatTextView callLogDetailsInfoDateTxt;
    public final AppCompatTextView callLogDetailsInfoTimeTxt;
    public final AppCompatTextView callLogDetailsInfoDurationTxt;
    public final MaterialButton callLogDetailsInfoTagsAddBtn;
    /**
     * The container holds the tags flow, so the flow can be hidden through its container without
     * touching the flow itself.
     */
    public final ConstraintLayout callLogDetailsInfoTagsFlowContainer;
    public final TagsFlow callLogDetailsInfoTagsFlow;
    public final LinearLayout callLogDetailsInfoNoteContainer;
    public final AppCompatTextView callLogDetailsInfoNoteTxt;
    public final AppCompatImageButton callLogDetailsInfoNoteEditBtn;
    public final AppCompatImageButton callLogDetailsInfoNoteDeleteBtn;
    /**
     * The recording frame holds both the loader and the player sub-layout, so a caller can switch
     * between the loading state and the player inside one frame.
     */
    public final FrameLayout layoutRecording;
    public final ProgressBar loaderRecording;
    public final LinearLayout sublayoutRecording;
    public final AppCompatImageButton playPauseButton;
    public final PlayerVisualizerView playerView;
    public final AppCompatTextView durationText;
    public final AppCompatImageButton toggleHp;
    /**
     * The transcription container groups the search field, its reset button, the translate button
     * and the list of lines.
     */
    public final LinearLayout transcriptionContainer;
    public final AppCompatEditText edtSearch;
    public final AppCompatImageButton resetSearch;
    public final AppCompatImageButton transcriptionTranslateBtn;
    public final RecyclerView transcriptionRecyclerView;
    /**
     * A plain ProgressBar view here, not an included layout, so it is stored without a wrapping
     * binding.
     */
    public final ProgressBar progressBar;

    /**
     * Every field is assigned through find, so construction stops at the first missing id and
     * never returns a partly bound object.
     */
    private CallLogDetailsBinding(View root) {
        // Throws ClassCastException if the view handed to bind is not a NestedScrollView.
        this.root = (NestedScrollView) root;
        this.callLogDetailsInfoNumber = find(root, R.id.call_log_details_info_number);
        this.callLogDetailsInfoStandard = find(root, R.id.call_log_details_info_standard);
        this.callLogDetailsInfoCallIdTxt = find(root, R.id.call_log_details_info_call_id_txt);
        this.callLogDetailsInfoCallIdBtn = find(root, R.id.call_log_details_info_call_id_btn);
        this.callLogDetailsInfoDateTxt = find(root, R.id.call_log_details_info_date_txt);
        this.callLogDetailsInfoTimeTxt = find(root, R.id.call_log_details_info_time_txt);
        this.callLogDetailsInfoDurationTxt = find(root, R.id.call_log_details_info_duration_txt);
        this.callLogDetailsInfoTagsAddBtn = find(root, R.id.call_log_details_info_tags_add_btn);
        this.callLogDetailsInfoTagsFlowContainer = find(root, R.id.call_log_details_info_tags_flow_container);
        this.callLogDetailsInfoTagsFlow = find(root, R.id.call_log_details_info_tags_flow);
        this.callLogDetailsInfoNoteContainer = find(root, R.id.call_log_details_info_note_container);
        this.callLogDetailsInfoNoteTxt = find(root, R.id.call_log_details_info_note_txt);
        this.callLogDetailsInfoNoteEditBtn = find(root, R.id.call_log_details_info_note_edit_btn);
        this.callLogDetailsInfoNoteDeleteBtn = find(root, R.id.call_log_details_info_note_delete_btn);
        this.layoutRecording = find(root, R.id.layout_recording);
        this.loaderRecording = find(root, R.id.loader_recording);
        this.sublayoutRecording = find(root, R.id.sublayout_recording);
        this.playPauseButton = find(root, R.id.play_pause_button);
        this.playerView = find(root, R.id.player_view);
        this.durationText = find(root, R.id.duration_text);
        this.toggleHp = find(root, R.id.toggle_hp);
        this.transcriptionContainer = find(root, R.id.transcription_container);
        this.edtSearch = find(root, R.id.edt_search);
        this.resetSearch = find(root, R.id.reset_search);
        this.transcriptionTranslateBtn = find(root, R.id.transcription_translate_btn);
        this.transcriptionRecyclerView = find(root, R.id.transcription_recycler_view);
        this.progressBar = find(root, R.id.progress_bar);
    }

    @Override
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * The caller inflates the layout; bind only looks up the views and does not attach anything to
     * a parent.
     */
    public static CallLogDetailsBinding bind(View root) {
        return new CallLogDetailsBinding(root);
    }

    /** The view of the id under root; throws naming it when it is missing. */
    private static <T extends View> T find(View root, int id) {
        // Returns null when no descendant of root has the id; the null check below turns that into
        // a named failure.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
