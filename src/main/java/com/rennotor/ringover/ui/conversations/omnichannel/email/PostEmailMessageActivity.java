package com.rennotor.ringover.ui.conversations.omnichannel.email;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;


import app.binding.ActivityPostEmailMessageBinding;

import com.rennotor.ringover.R;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.ui.components.BaseActivity;
import com.rennotor.ringover.ui.conversations.ActivityDialogCallback;
import com.rennotor.ringover.ui.conversations.AttachmentPickers;
import com.rennotor.ringover.ui.dialogs.ChooseTypeAttachedFileBottomSheetDialog;
import com.rennotor.ringover.ui.login.OAuthLoginActivity;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;
import org.koin.java.KoinJavaComponent;

import utils.ToastUtils;


/**
 * The email form of a MAIL conversation: a new email, or a reply to one of its messages, opened
 * with POST_EMAIL_CONVERSATION_UUID, POST_EMAIL_MESSAGE_UUID and POST_EMAIL_REPLY_TYPE. The To,
 * Cc and Bcc fields hand their text to the view model as it is typed and when they lose focus.
 */
public final class PostEmailMessageActivity extends BaseActivity {
    /** Read by the account chooser before it hands the chosen account on; it carries nothing. */
    public static final int defaultFlag = 0;

    public ActivityPostEmailMessageBinding binding;
    private PostEmailViewModelImpl emailViewModel;
    private Uri photoUri;

    /** The intent opening the form for conversationUuid, replying to messageUuid when given. */
    public static Intent intent(String conversationUuid, String messageUuid, String replyType) {
        Intent intent = new Intent(ToastUtils.getAppContext(), PostEmailMessageActivity.class);
        intent.putExtra("POST_EMAIL_CONVERSATION_UUID", conversationUuid);
        intent.putExtra("POST_EMAIL_MESSAGE_UUID", messageUuid);
        intent.putExtra("POST_EMAIL_REPLY_TYPE", replyType);
        return intent;
    }

    /** Whether images can be read: READ_MEDIA_IMAGES from Android 13, else external storage. */
    public static boolean hasReadMediaImagesPermission(Context context) {
        return hasPermission(context, Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE");
    }

    public static boolean hasReadStoragePermission(Context context) {
        return hasPermission(context, "android.permission.READ_EXTERNAL_STORAGE");
    }

    public static boolean hasWriteStoragePermission(Context context) {
        return hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    private static boolean hasPermission(Context context, String permission) {
        return AttachmentPickers.isGranted(context, permission);
    }

    /** The attachment pickers of the add-files sheet; each result comes back under its code. */
    public final void pickImage() {
        pick("image/*", 902);
    }

    public final void pickPdf() {
        pick("application/pdf", 903);
    }

    public final void pickAnyFile() {
        pick("*/*", 904);
    }

    private void pick(String mimeType, int requestCode) {
        AttachmentPickers.pick(this, mimeType, requestCode);
    }

    public final void takePhoto() {
        photoUri = AttachmentPickers.takePhoto(this);
    }

    /** Once the permissions asked by the add-files sheet are granted, its picker opens. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (!AttachmentPickers.allGranted(grantResults)) {
            return;
        }
        switch (requestCode) {
            case 901: takePhoto(); break;
            case 902: pickImage(); break;
            case 903: pickPdf(); break;
            case 904: pickAnyFile(); break;
            default: break;
        }
    }

    /** A picked or shot file is attached to the email under its last path segment. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        Uri uri = requestCode == 901 ? photoUri : data != null ? data.getData() : null;
        if (requestCode >= 901 && requestCode <= 904 && uri != null) {
            emailViewModel.onAttachmentAdded(uri, uri.getLastPathSegment());
        }
    }

    public final EmailViewModel getEmailViewModel() {
        return emailViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        emailViewModel = ViewModelCompat.getViewModel(this, PostEmailViewModelImpl.class);
        binding = ActivityPostEmailMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        emailViewModel.onAccountSelected(KoinJavaComponent.get(MeViewModel.class), getIntent().getStringExtra("POST_EMAIL_CONVERSATION_UUID"),
                getIntent().getStringExtra("POST_EMAIL_MESSAGE_UUID"), getIntent().getStringExtra("POST_EMAIL_REPLY_TYPE"));

        binding.backButton.setOnClickListener(view -> emailViewModel.onBackPressed());
        binding.sendButton.setOnClickListener(view -> emailViewModel.onSend());
        binding.attachButton.setOnClickListener(view -> emailViewModel.onAttachFile());
        binding.emailFromText.setOnClickListener(view -> emailViewModel.onSubjectCleared());
        // A recipients row opens its field again (the view model's clickOnEmailTo, Cc and Bcc).
        binding.emailToRow.setOnClickListener(view -> emailViewModel.onBodyCleared());
        binding.emailCcRow.setOnClickListener(view -> emailViewModel.onToVisibilityToggle());
        binding.emailBccRow.setOnClickListener(view -> emailViewModel.onBccVisibilityToggle());

        binding.emailToEditText.setOnEditorActionListener(new EmailFieldActionListener(this, 0));
        binding.emailCcEditText.setOnEditorActionListener(new EmailFieldActionListener(this, 1));
        binding.emailBccEditText.setOnEditorActionListener(new EmailFieldActionListener(this, 2));
        binding.emailToEditText.setOnFocusChangeListener(new EmailFieldFocusListener(this, 0));
        binding.emailCcEditText.setOnFocusChangeListener(new EmailFieldFocusListener(this, 1));
        binding.emailBccEditText.setOnFocusChangeListener(new EmailFieldFocusListener(this, 2));
        // The view model keeps the typed body under its "To" text and the subject under its "Cc" text
        EmailTextChangeListener bodyWatcher = new EmailTextChangeListener(this, 0);
        EmailTextChangeListener subjectWatcher = new EmailTextChangeListener(this, 1);
        binding.emailBodyEditText.addTextChangedListener(new AfterTextChanged(text -> bodyWatcher.accept(text)));
        binding.emailSubjectEditText.addTextChangedListener(new AfterTextChanged(text -> subjectWatcher.accept(text)));

        emailViewModel.sendingLiveData.observe(this, sending -> android.view.c_2.n(binding.progressBar.root, Boolean.TRUE.equals(sending)));
        emailViewModel.getToState().observe(this, this::render);
        emailViewModel.getBccState().observe(this, this::onUiState);
    }

    /** Shows the sender, the recipients and, until the user types one, the subject. */
    private void render(EmailComposeState state) {
        binding.emailFromText.setText(state.fromAddress);
        recipients(binding.emailToRow, binding.emailToEditText, R.string.post_email_to, state.to, state.isToTextViewVisible, true);
        recipients(binding.emailCcRow, binding.emailCcEditText, R.string.post_email_cc, state.cc, state.isCcTextViewVisible, state.isCcVisible || !state.cc.isEmpty());
        recipients(binding.emailBccRow, binding.emailBccEditText, R.string.post_email_bcc, state.bcc, state.isBccTextViewVisible, true);
        if (state.subject != null && String.valueOf(binding.emailSubjectEditText.getText()).isEmpty()) {
            binding.emailSubjectEditText.setText(state.subject);
        }
    }

    /**
     * A recipients row shows its addresses; its field shows while it is opened or has none yet, and an address
     * the field has handed on leaves it, so leaving the field does not add it again.
     */
    private void recipients(android.widget.TextView row, android.widget.EditText field, int label, java.util.List<?> addresses, boolean opened, boolean shown) {
        row.setText(getString(label) + ": " + TextUtils.join(", ", addresses));
        field.setHint(TextUtils.join(", ", addresses));
        if (addresses.contains(String.valueOf(field.getText()))) {
            field.setText(null);
        }
        android.view.c_2.n(row, shown && !addresses.isEmpty());
        android.view.c_2.n(field, shown && (opened || addresses.isEmpty()));
    }

    /** The form's one-shot states: errors, the account chooser, the add-files sheet, closing. */
    private void onUiState(EmailUiState state) {
        if (state instanceof ShowMessage) {
            ToastUtils.showError(this, ((ShowMessage) state).message);
        } else if (state instanceof EmptyState) {
            ToastUtils.showError(this, getString(R.string.post_email_invalid_address));
        } else if (state instanceof RefreshingState) {
            ChooseUserEmailAccountBottomSheetDialog sheet = new ChooseUserEmailAccountBottomSheetDialog();
            sheet.hostActivity = new ActivityHolder(this);
            com.bumptech.glide.d_2.F(getSupportFragmentManager(), sheet);
        } else if (state instanceof ErrorState) {
            ChooseTypeAttachedFileBottomSheetDialog dialog = new ChooseTypeAttachedFileBottomSheetDialog(((ErrorState) state).message);
            dialog.chooseTypeCallback = new ActivityDialogCallback(this, this, 2);
            com.bumptech.glide.d_2.F(getSupportFragmentManager(), dialog);
        } else if (state instanceof IdleState) {
            startActivity(OAuthLoginActivity.Companion.createIntent());
            finish();
        } else if (state instanceof CancelledState || state instanceof CompletedState) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        emailViewModel.onBackPressed();
    }

    /** Hands each new text of a field to the consumer. */
    private static final class AfterTextChanged implements TextWatcher {
        private final java.util.function.Consumer<CharSequence> consumer;

        AfterTextChanged(java.util.function.Consumer<CharSequence> consumer) {
            this.consumer = consumer;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            consumer.accept(s);
        }
    }
}
