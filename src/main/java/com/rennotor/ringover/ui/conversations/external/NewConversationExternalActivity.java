/*
 * The screen builds its binding by hand from the inflated layout, wires each control to a view
 * model click, and renders the form state the view model publishes. Events drive everything else:
 * the to control opens a contact sheet and the from control an outbound number sheet. Both sheets,
 * like the dialer, report back through one shared ExternalContactsActionListener. A successful
 * send opens the created conversation and closes this screen. Back closes it only through the view
 * model's BackEvent.
 */
package com.rennotor.ringover.ui.conversations.external;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.binding.KeypadBinding;
import app.logging.Loggers;
import appbar.AppBarBinding;

import com.rennotor.ringover.R;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.databinding.ProgressBarBinding;
import com.rennotor.ringover.ui.account.NavigationIntentFactory;
import com.rennotor.ringover.ui.components.BaseActivity;
import com.rennotor.ringover.ui.dialogs.DialerBottomSheetDialog;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;
import org.koin.java.KoinJavaComponent;

import utils.ToastUtils;

/**
 * The new SMS conversation screen: pick one of the user's numbers (from), a contact or a dialled
 * number (to), type the first message and send it; the created conversation then opens.
 * Started with NewConversationExternalActivity.Companion.newIntent().
 */
public final class NewConversationExternalActivity extends BaseActivity {
    /** Builds this screen's intent; its default case opens this activity. */
    public static final NavigationIntentFactory Companion = new NavigationIntentFactory(0);

    /** Variant 0 of the merged binding: fiveKey counter, oneKey message, sevenKey send. */
    public KeypadBinding binding;
    private NewConversationExternalViewModel viewModel;

    public final NewConversationExternalViewModel getViewModel() {
        return viewModel;
    }

    /** The plural text for count, with the count put in. */
    public final String getQuantityText(int pluralsId, int count) {
        // The count is passed twice, once to choose the plural form and once as the format
        // argument. Example: 1 picks the singular text, and 3 picks the plural text with 3 put in.
        return getResources().getQuantityString(pluralsId, count, count);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelCompat.getViewModel(this, NewConversationExternalViewModel.class);
        setContentView(R.layout.activity_new_conversation_external);
        View root = findViewById(R.id.new_conversation_root);
        // The constructor takes the views in a fixed order. Below, starKey is used as the app bar,
        // threeKey and twoKey as the from and to controls, sixKey as the dialer button, flowKey
        // and fourKey as the from texts, hashKey and nineKey as the to texts, and zeroKey as the
        // progress bar.
        binding = new KeypadBinding((CoordinatorLayout) root,
                (AppCompatTextView) root.findViewById(R.id.new_conversation_counter),
                (AppCompatEditText) root.findViewById(R.id.new_conversation_message),
                (AppCompatImageButton) root.findViewById(R.id.new_conversation_send),
                (AppCompatImageButton) root.findViewById(R.id.new_conversation_dialer),
                AppBarBinding.bind(root.findViewById(R.id.new_conversation_app_bar)),
                (CardView) root.findViewById(R.id.new_conversation_from),
                (AppCompatTextView) root.findViewById(R.id.new_conversation_from_title),
                (AppCompatTextView) root.findViewById(R.id.new_conversation_from_number),
                (LinearLayout) root.findViewById(R.id.new_conversation_to_container),
                (CardView) root.findViewById(R.id.new_conversation_to),
                (AppCompatTextView) root.findViewById(R.id.new_conversation_to_title),
                (AppCompatTextView) root.findViewById(R.id.new_conversation_to_number),
                ProgressBarBinding.bind(root.findViewById(R.id.new_conversation_progress)));
        AppBarBinding appBar = (AppBarBinding) binding.starKey;
        ((AppCompatTextView) appBar.title).setText(R.string.new_conversation_external_title);
        // One listener object is shared by the dialer, the contact sheet and the number sheet.
        ExternalContactsActionListener actions = new ExternalContactsActionListener(this);

        appBar.back.setOnClickListener(view -> viewModel.clickOnBack());
        binding.threeKey.setOnClickListener(view -> viewModel.clickOnFrom());
        binding.twoKey.setOnClickListener(view -> viewModel.clickOnTo());
        binding.sixKey.setOnClickListener(view -> {
            DialerBottomSheetDialog dialer = new DialerBottomSheetDialog();
            dialer.listener = actions;
            dialer.show(getSupportFragmentManager(), "DialerBottomSheetDialog");
        });
        binding.sevenKey.setOnClickListener(view -> {
            CharSequence text = ((AppCompatEditText) binding.oneKey).getText();
            // A null text is sent as an empty string.
            viewModel.clickOnPostMessage(text == null ? "" : text.toString());
        });
        // The watcher receives every edited text of the message.
        SearchTextWatcher counter = new SearchTextWatcher(this, 2);
        ((AppCompatEditText) binding.oneKey).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                counter.accept(s);
            }
        });
        // Run once with an empty text, so the screen starts from the same state as an empty
        // message.
        counter.accept("");

        // The observers come before initState, so the state and events it produces are shown.
        viewModel.getFormState().observe(this, state -> showForm((NewConversationState) state));
        viewModel.getContactState().observe(this, loading ->
                android.view.c_2.n(((ProgressBarBinding) binding.zeroKey).root, Boolean.TRUE.equals(loading)));
        viewModel.getEvents().observe(this, event -> onEvent(actions, event));
        viewModel.initState(KoinJavaComponent.get(MeViewModel.class));
    }

    private void showForm(NewConversationState state) {
        Loggers.multiLogger.debug("formState => " + state);
        ((AppCompatTextView) binding.flowKey).setText(state.fromTitle);
        ((AppCompatTextView) binding.fourKey).setText(state.fromNumber);
        ((AppCompatTextView) binding.hashKey).setText(state.toTitle);
        ((AppCompatTextView) binding.nineKey).setText(state.toNumber);
        CharSequence text = ((AppCompatEditText) binding.oneKey).getText();
        // Send stays disabled while the message is empty, even if the state allows it. Example:
        // isSendEnabled true with "" typed leaves send disabled.
        binding.sevenKey.setEnabled(state.isSendEnabled && text != null && text.length() > 0);
    }

    /**
     * Events of any other type are ignored. Each sheet gets the shared listener.
     */
    private void onEvent(ExternalContactsActionListener actions, Object event) {
        Loggers.multiLogger.debug("events => " + event);
        if (event instanceof ToEvent) {
            ConversationExternalChooseContactBottomSheet sheet = new ConversationExternalChooseContactBottomSheet();
            sheet.setListener(actions);
            sheet.show(getSupportFragmentManager(), "ConversationExternalChooseContactBottomSheet");
        } else if (event instanceof FromNumberOptionsEvent) {
            OutboundNumberBottomSheet sheet = new OutboundNumberBottomSheet(((FromNumberOptionsEvent) event).options);
            sheet.viewModel = actions;
            sheet.show(getSupportFragmentManager(), "OutboundNumberBottomSheet");
        } else if (event instanceof NavigateToConversation) {
            // The new conversation always opens as EXTERNAL, and this screen finishes so back does
            // not return to the sent form.
            startActivity(NavigationIntentFactory.createConversationIntent(((NavigateToConversation) event).id, "EXTERNAL"));
            finish();
        } else if (event instanceof ErrorEvent) {
            ToastUtils.showMessage(this, ((ErrorEvent) event).message);
        } else if (event instanceof BackEvent) {
            finish();
        }
    }

    /**
     * Back goes through the view model. Since super is not called, the screen closes only when a
     * BackEvent comes back.
     */
    @Override
    public void onBackPressed() {
        viewModel.clickOnBack();
    }
}
