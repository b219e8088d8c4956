/*
 * Each checkbox and button goes either to a FiltersClickListener with its own code or straight to
 * a view model click. The screen then mirrors whatever filters state the view model publishes.
 * Every showState rewrites all checkboxes and rebuilds both number lists, so a tapped box ends up
 * matching the state. The last state is kept so the number dialogs can preselect what it holds.
 * The custom period runs through two date pickers in a row, from and then to, before setCustomDate
 * receives both ends.
 */
package com.rennotor.ringover.ui.conversations.external;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rennotor.appcore.network.RingoverApiResponse.PhoneNumberResponse.PhoneNumberType;
import com.rennotor.ringover.R;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.OutputNumber;
import com.rennotor.ringover.ui.account.groups.ActivityCompanion;
import com.rennotor.ringover.ui.components.BaseActivity;
import com.rennotor.ringover.ui.dialogs.ChooseMyNumbersDialog;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;
import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The SMS conversations filters screen: status (inbox, unread, archived), the numbers or the
 * standards the conversations went through, and the period. Every change goes through
 * ConversationsExternalFiltersViewModel, which stores the filters the SMS list then reads.
 */
public final class ConversationsExternalFiltersActivity extends BaseActivity {
    public static final ActivityCompanion Companion = new ActivityCompanion();

    private ConversationsExternalFiltersViewModel viewModel;
    /**
     * The last state received. It stays null until the first one arrives, and until then the
     * number dialogs open with nothing checked.
     */
    private ConversationsExternalFiltersState state;
    /**
     * Start of the custom period. The from picker sets it, and the to picker reads it as its
     * minimum date.
     */
    private Calendar fromDate;

    public final ConversationsExternalFiltersViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversations_external_filters);
        viewModel = ViewModelCompat.getViewModel(this, ConversationsExternalFiltersViewModel.class);

        // One listener class serves several controls, told apart by the code each one is given.
        findViewById(R.id.ext_filters_clear).setOnClickListener(new FiltersClickListener(this, 0));
        findViewById(R.id.ext_filters_validate).setOnClickListener(new FiltersClickListener(this, 1));
        findViewById(R.id.ext_filter_add_ivrs).setOnClickListener(new FiltersClickListener(this, 2));
        findViewById(R.id.ext_filter_add_numbers).setOnClickListener(new FiltersClickListener(this, 3));
        findViewById(R.id.ext_filter_unread).setOnClickListener(new FiltersClickListener(this, 4));
        // The custom date control goes through the shared listener with code 5, like the others,
        // and then opens the from picker. The period is only passed on once both pickers are
        // confirmed.
        findViewById(R.id.ext_filter_custom_date).setOnClickListener(v -> {
            new FiltersClickListener(this, 5).onClick(v);
            showFromDatePicker();
        });
        findViewById(R.id.ext_filters_back).setOnClickListener(new FiltersClickListener(this, -1));
        findViewById(R.id.ext_filter_inbox).setOnClickListener(v -> viewModel.clickOnFilterInbox());
        findViewById(R.id.ext_filter_archived).setOnClickListener(v -> viewModel.clickOnFilterArchivedOnly());
        findViewById(R.id.ext_filter_numbers).setOnClickListener(v -> viewModel.clickOnFilterNumbers());
        findViewById(R.id.ext_filter_ivrs).setOnClickListener(v -> viewModel.clickOnFilterIvrs());
        findViewById(R.id.ext_filter_yesterday).setOnClickListener(v -> viewModel.clickOnFilterYesterday());
        findViewById(R.id.ext_filter_last_week).setOnClickListener(v -> viewModel.clickOnFilterLastWeek());

        // The three observers are in place before setViewModel and loadFilters run, so the first
        // load's state and events reach this screen.
        viewModel.getFiltersState().observe(this, this::showState);
        viewModel.getFiltersLoading().observe(this, loading -> findViewById(R.id.ext_filters_progress)
                .setVisibility(Boolean.TRUE.equals(loading) ? View.VISIBLE : View.GONE));
        viewModel.getEvents().observe(this, this::handleEvent);
        // The user view model comes from Koin and is handed over before loadFilters is called.
        viewModel.setViewModel(KoinJavaComponent.get(MeViewModel.class));
        viewModel.loadFilters();
    }

    /**
     * Each new state replaces the stored one and redraws everything. Example: a count of 3 is
     * formatted into conversations_filters_count.
     */
    private void showState(ConversationsExternalFiltersState state) {
        this.state = state;
        ((TextView) findViewById(R.id.ext_filters_count)).setText(getString(R.string.conversations_filters_count, state.count));
        check(R.id.ext_filter_inbox, state.isFilterInboxChecked);
        check(R.id.ext_filter_unread, state.isFilterUnreadChecked);
        check(R.id.ext_filter_archived, state.isFilterArchivedOnlyChecked);
        check(R.id.ext_filter_numbers, state.isFilterNumbersChecked);
        check(R.id.ext_filter_ivrs, state.isFilterIvrsChecked);
        check(R.id.ext_filter_yesterday, state.isFilterYesterdayChecked);
        check(R.id.ext_filter_last_week, state.isFilterLastWeekChecked);
        check(R.id.ext_filter_custom_date, state.isFilterCustomDateChecked);
        showNumbers(R.id.ext_filter_numbers_list, state.displayNumbers, false);
        showNumbers(R.id.ext_filter_ivrs_list, state.displayIvrNumbers, true);
    }

    private void check(int id, boolean checked) {
        ((CheckBox) findViewById(id)).setChecked(checked);
    }

    /** One button a chosen number; a click takes the number off the filter. */
    private void showNumbers(int listId, List<OutputNumber> numbers, boolean ivr) {
        LinearLayout list = findViewById(listId);
        // Old buttons are removed first, so a new state never leaves duplicates beside numbers
        // already shown.
        list.removeAllViews();
        for (OutputNumber number : numbers) {
            Button button = new Button(this);
            button.setText(getString(R.string.conversations_filters_remove_number,
                    number.label != null ? number.label : number.number));
            // The ivr flag picks which removal the click asks for. The id passed is the same one
            // the dialogs compare against the state's lists.
            button.setOnClickListener(v -> {
                if (ivr) {
                    viewModel.clickOnRemoveIvr(number.id);
                } else {
                    viewModel.clickOnRemoveNumber(number.id);
                }
            });
            list.addView(button);
        }
    }

    /**
     * Events of any other type are ignored.
     */
    private void handleEvent(DialogEvent event) {
        if (event instanceof OnBack) {
            finish();
        } else if (event instanceof OnShowMyNumbersDialog) {
            showNumbersDialog(0);
        } else if (event instanceof OnShowIvrsDialog) {
            showNumbersDialog(1);
        } else if (event instanceof ShowError) {
            Toast.makeText(this, ((ShowError) event).message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Menu 0 lists the SMS numbers that are not standards, menu 1 the standards' SMS numbers; the
     * numbers already in the filter come checked. Copies are shown, so the user's numbers keep
     * their own selected flag.
     */
    private void showNumbersDialog(int menu) {
        List<Long> chosen = state == null ? new ArrayList<>() : (menu == 0 ? state.numbers : state.ivrNumbers);
        ArrayList<OutputNumber> numbers = new ArrayList<>();
        Iterable<OutputNumber> outputNumbers = KoinJavaComponent.get(MeViewModel.class).getOutputNumbers();
        // If the user view model has no output numbers, the dialog opens with an empty list.
        if (outputNumbers != null) {
            for (OutputNumber outputNumber : outputNumbers) {
                // The comparison of two booleans picks the menu. A Standard number that can send
                // SMS gives true == true, so it appears only in menu 1. A non-standard one gives
                // false == false, so it appears only in menu 0. Numbers that cannot send SMS never
                // appear in either.
                if (outputNumber.isCanSendSms && (outputNumber.type == PhoneNumberType.Standard) == (menu == 1)) {
                    OutputNumber copy = OutputNumber.copy(outputNumber);
                    // Example: if the chosen list holds ids 5 and 8, the copies with those ids
                    // come checked and all others come unchecked.
                    copy.selected = chosen.contains(outputNumber.id);
                    numbers.add(copy);
                }
            }
        }
        ChooseMyNumbersDialog dialog = new ChooseMyNumbersDialog(numbers, false);
        // The menu goes to the listener along with this screen, so the picked numbers can be told
        // apart by list.
        dialog.listener = new ConversationsExternalFiltersDialogListener(this, menu);
        dialog.show(getSupportFragmentManager(), "ChooseMyNumbersDialog");
    }

    /** The first day of the custom period; its listener then asks for the last day. */
    private void showFromDatePicker() {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, (picker, year, month, day) -> {
            fromDate = Calendar.getInstance();
            // Midnight of the chosen day starts the period. The picker's month is already
            // zero-based, as Calendar wants, so it passes through unchanged.
            fromDate.set(year, month, day, 0, 0, 0);
            showToDatePicker();
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // A future day can't be chosen as the start.
        dialog.getDatePicker().setMaxDate(now.getTimeInMillis());
        dialog.setTitle(R.string.conversations_filters_from);
        // The from picker's cancel listener gets code 0, and the to picker's gets code 1.
        dialog.setOnCancelListener(new FiltersCancelListener(this, 0));
        dialog.show();
    }

    /**
     * Must run only after fromDate is set, because its minimum date reads fromDate. Here it is
     * only called from the from picker's listener.
     */
    private void showToDatePicker() {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this, (picker, year, month, day) -> {
            Calendar toDate = Calendar.getInstance();
            // Setting 23:59:59 counts the last day in full. Example: choosing the 3rd and then the
            // 5th covers the 3rd at 00:00:00 through the 5th at 23:59:59.
            toDate.set(year, month, day, 23, 59, 59);
            viewModel.setCustomDate(fromDate, toDate);
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // The last day can't come before the first day or fall after today.
        dialog.getDatePicker().setMinDate(fromDate.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(now.getTimeInMillis());
        dialog.setTitle(R.string.conversations_filters_to);
        dialog.setOnCancelListener(new FiltersCancelListener(this, 1));
        dialog.show();
    }
}
