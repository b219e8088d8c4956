/*
 * Activity that shows the call-log filters and passes every tap to CallLogsFiltersViewModel, which
 * owns the filter state. The activity never sets a check box from a click. It redraws all of them
 * from each CallLogsFilterState the view model emits. One-off navigation events from the view
 * model open the pickers for standards, stars and tags, whose results go back to the view model,
 * or close the screen. Choosing a custom period first tells the view model, then runs two date
 * pickers in a row.
 */
package com.rennotor.ringover.ui.calllogs;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import com.rennotor.ringover.R;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.account.groups.AccountGroupsTag;
import com.rennotor.ringover.ui.account.settings.blacklist.components.BlacklistSelectListener;
import com.rennotor.ringover.ui.components.BaseActivity;
import com.rennotor.ringover.ui.dialogs.ChooseIvrsDialog;
import com.rennotor.ringover.ui.dialogs.ChooseStarsDialog;
import com.rennotor.ringover.ui.dialogs.ChooseTagsDialog;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;
import org.koin.java.KoinJavaComponent;

import java.util.Calendar;

import utils.ToastUtils;

/**
 * The call-log filters screen that the call-log list opens from its filter button: period, call
 * status, task and number-type check boxes, and pickers for standards, stars and tags. Every change
 * goes through CallLogsFiltersViewModel, which stores the filters the list then reads.
 */
public final class CallLogsFiltersActivity extends BaseActivity {
    public static final AccountGroupsTag Companion = AccountGroupsTag.ON_ERROR;
    public static final AccountGroupsTag ACCOUNT_GROUPS_TAG = Companion;

    private CallLogsFiltersViewModel viewModel;

    /**
     * The intent is built on the application context, not on a calling activity.
     */
    public static Intent newIntent() {
        return new Intent(ToastUtils.appContext(), CallLogsFiltersActivity.class);
    }

    public final CallLogsFiltersViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_logs_filters);
        // Koin provides the view model with this activity as its owner, so the same instance
        // survives configuration changes while the screen lives.
        viewModel = ViewModelCompat.getViewModel(this, CallLogsFiltersViewModel.class);

        // The five action buttons share one listener class, told apart by the codes 0 to 4; the
        // check boxes below call the view model directly.
        findViewById(R.id.filters_clear).setOnClickListener(new FilterClickListener(this, 0));
        findViewById(R.id.filters_validate).setOnClickListener(new FilterClickListener(this, 1));
        findViewById(R.id.filter_add_stars).setOnClickListener(new FilterClickListener(this, 2));
        findViewById(R.id.filter_add_ivr).setOnClickListener(new FilterClickListener(this, 3));
        findViewById(R.id.filter_add_tags).setOnClickListener(new FilterClickListener(this, 4));
        // A check box's own toggle does not last: showState overwrites every box from the state
        // the view model emits after the click.
        findViewById(R.id.filter_perso).setOnClickListener(v -> viewModel.clickOnFilterPerso());
        findViewById(R.id.filter_ivr).setOnClickListener(v -> viewModel.clickOnFilterIvr());
        findViewById(R.id.filter_incoming).setOnClickListener(v -> viewModel.clickOnFilterIncoming());
        findViewById(R.id.filter_outgoing).setOnClickListener(v -> viewModel.clickOnFilterOutgoing());
        findViewById(R.id.filter_missed).setOnClickListener(v -> viewModel.clickOnFilterMissed());
        findViewById(R.id.filter_voicemail).setOnClickListener(v -> viewModel.clickOnFilterVoicemail());
        findViewById(R.id.filter_voicemail_drop).setOnClickListener(v -> viewModel.clickOnFilterVoicemailDrop());
        findViewById(R.id.filter_yesterday).setOnClickListener(v -> viewModel.clickOnFilterYesterday());
        findViewById(R.id.filter_last_week).setOnClickListener(v -> viewModel.clickOnFilterLastWeek());
        findViewById(R.id.filter_task_unprocessed).setOnClickListener(v -> viewModel.clickOnFilterTaskUnprocessed());
        findViewById(R.id.filter_task_processed).setOnClickListener(v -> viewModel.clickOnFilterTaskProcessed());
        // The view model is told first, then the start picker opens; the dates themselves come
        // through the picker listeners.
        findViewById(R.id.filter_custom_date).setOnClickListener(v -> {
            viewModel.clickOnFilterCustomDate();
            showStartDatePicker();
        });

        // Both observers are bound to this activity's lifecycle through the LiveData owner.
        viewModel.getFiltersState().observe(this, this::showState);
        viewModel.getNavigationEvents().observe(this, this::handleEvent);
        // The MeViewModel is fetched from Koin's global container and handed over only after the
        // view model exists.
        viewModel.setMeViewModel(KoinJavaComponent.get(MeViewModel.class));
    }

    /** The start date picker; its listener then asks for the end date. */
    private void showStartDatePicker() {
        // The picker opens on today, and it takes the same 0-based month that Calendar.MONTH
        // returns.
        Calendar now = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, new CallLogDatePickerListener(this),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // The maximum date is now, so days after today cannot be picked.
        dialog.getDatePicker().setMaxDate(now.getTimeInMillis());
        dialog.setTitle(R.string.call_logs_filter_from);
        // Cancelling the start picker goes to the cancel listener with code 0.
        dialog.setOnCancelListener(new CallLogsFilterCancelListener(this, 0));
        dialog.show();
    }

    private void showState(CallLogsFilterState state) {
        ((TextView) findViewById(R.id.filters_count)).setText(getString(R.string.call_logs_filter_count, state.count));
        check(R.id.filter_perso, state.isFilterPersoChecked);
        check(R.id.filter_ivr, state.isFilterIvrChecked);
        check(R.id.filter_incoming, state.isFilterStatusIncomingChecked);
        check(R.id.filter_outgoing, state.isFilterStatusOutgoingChecked);
        check(R.id.filter_missed, state.isFilterStatusMissedChecked);
        check(R.id.filter_voicemail, state.isFilterStatusVoicemailChecked);
        check(R.id.filter_voicemail_drop, state.isFilterStatusVoicemailDropChecked);
        check(R.id.filter_yesterday, state.isFilterYesterdayChecked);
        check(R.id.filter_last_week, state.isFilterLastWeekChecked);
        check(R.id.filter_custom_date, state.isFilterCustomDateChecked);
        check(R.id.filter_task_unprocessed, state.isFilterTaskUnprocessedChecked);
        check(R.id.filter_task_processed, state.isFilterTaskProcessedChecked);
    }

    /**
     * Every id passed here must name a CheckBox in this layout; any other view type throws
     * ClassCastException.
     */
    private void check(int id, boolean checked) {
        ((CheckBox) findViewById(id)).setChecked(checked);
    }

    private void handleEvent(CallLogEvent event) {
        // Events are told apart by type, and each picker event carries the items its dialog starts
        // with.
        if (event instanceof LoadedItemsState) {
            ChooseIvrsDialog dialog = new ChooseIvrsDialog(((LoadedItemsState) event).items);
            // This is a Kotlin function type called from Java, so the lambda must return
            // Unit.INSTANCE; the chosen IVRs go straight to the view model.
            dialog.filterHolder = ivrs -> {
                viewModel.updateIvrs(ivrs);
                return kotlin.Unit.INSTANCE;
            };
            dialog.show(getSupportFragmentManager(), "ChooseIvrsDialog");
        } else if (event instanceof StarsSelected) {
            ChooseStarsDialog dialog = new ChooseStarsDialog(((StarsSelected) event).items);
            // Stars come back through StarListSelectionListener; tags, below, come back through
            // BlacklistSelectListener with code 1.
            dialog.callback = new StarListSelectionListener(this);
            dialog.show(getSupportFragmentManager(), "ChooseStarsDialog");
        } else if (event instanceof ItemsSelected) {
            ChooseTagsDialog dialog = new ChooseTagsDialog(((ItemsSelected) event).items);
            dialog.listener = new BlacklistSelectListener(this, 1);
            dialog.show(getSupportFragmentManager(), "ChooseTagsDialog");
        } else if (event instanceof LoadingState) {
            // This closes the screen; any other event type is ignored.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // clearDisposables runs before super.onDestroy on every destroy, including configuration
        // changes, although the view model itself may outlive the activity.
        viewModel.clearDisposables();
        super.onDestroy();
    }
}
