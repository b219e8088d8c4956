/*
 * The screen reads the conversation uuid and channel from its intent, wires the thread list and
 * the input bar, and calls the view model's initState once its observers are set. Each published
 * state rewrites the header and rebuilds the rows. Each event opens a sheet, a dialog, a menu, a
 * call, a link or a share, or else ends the screen. Attachments go through permission, picker and
 * upload in turn, with request codes 901 to 904 shared by the permission and picker results. A
 * push listener joins a shared list in onCreate and leaves it in onDestroy.
 */
package com.rennotor.ringover.ui.conversations.omnichannel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.ConversationMessagesBinding;
import app.logging.Loggers;

import com.rennotor.ringover.R;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.SipViewModel;
import com.rennotor.ringover.service.RingoverFirebaseMessagingService;
import com.rennotor.ringover.ui.account.NavigationIntentFactory;
import com.rennotor.ringover.ui.components.BaseActivity;
import com.rennotor.ringover.tagging.TaggingManagerImpl.Companion.SipMakeCallSource;
import com.rennotor.ringover.ui.account.settings.debug.DialogClickListener;
import com.rennotor.ringover.ui.contacts.ContactMenuItemClickListener;
import com.rennotor.ringover.ui.conversations.ActivityDialogCallback;
import com.rennotor.ringover.ui.conversations.AttachmentPickers;
import com.rennotor.ringover.ui.conversations.ConversationExporter;
import com.rennotor.ringover.ui.dialogs.ChooseTypeAttachedFileBottomSheetDialog;
import com.rennotor.ringover.ui.login.OAuthLoginActivity;
import com.rennotor.ringover.ui.conversations.viewobjects.BackendNotificationConversationMessageItemViewObject;
import com.rennotor.ringover.ui.conversations.viewobjects.BackendNotificationViewObjects;
import com.rennotor.ringover.ui.conversations.viewobjects.DateHeaderConversationMessageItemViewObject;
import com.rennotor.ringover.ui.conversations.viewobjects.DateHeaderItemDefinition;
import com.rennotor.ringover.ui.conversations.viewobjects.InConversationItemType;
import com.rennotor.ringover.ui.conversations.viewobjects.InConversationMessageItemViewObject;
import com.rennotor.ringover.ui.conversations.viewobjects.OutConversationMessageItem;
import com.rennotor.ringover.ui.conversations.viewobjects.OutConversationMessageItemViewObject;
import com.rennotor.uicore.ContactListAdapter;
import com.rennotor.uicore.LayoutDefinition;
import com.rennotor.uicore.ViewObjectWrapper;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;
import utils.ToastUtils;
import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The messages of one WhatsApp, Instagram or Messenger conversation, opened with CONVERSATION_UUID
 * and CONVERSATION_CHANNEL. It shares the thread layout of the team chat screen, with the channel's
 * template button and waiting-for-reply notice.
 */
public final class ChannelConversationMessagesActivity extends BaseActivity {
    /** The intent factory of this screen (type 17: channel, then conversation uuid). */
    public static final NavigationIntentFactory companion = new NavigationIntentFactory(17);
    /**
     * Both names refer to the same factory instance.
     */
    public static final NavigationIntentFactory Companion = companion;

    public ConversationMessagesBinding binding;
    public ChannelConversationMessagesViewModelImpl viewModel;
    public MeViewModel meViewModel;
    /** True once the top of the list asked for older messages. */
    public boolean initialized;
    /**
     * The adapter reads this list through its lambda on each refresh. That is why render clears
     * and refills this same list instead of replacing it.
     */
    private final List viewItems = new ArrayList();
    private ChannelNotificationHandler messageListener;
    /**
     * Set by takePhoto and read when the camera result arrives; that result is taken from this
     * uri, not from the result intent.
     */
    private Uri photoUri;

    /** The intent opening the conversation conversationUuId of channel. */
    public static Intent createMessageIntent(String channel, String conversationUuId) {
        return companion.newIntent(channel, conversationUuId);
    }

    /** Whether images can be read: READ_MEDIA_IMAGES from Android 13, else external storage. */
    public static boolean hasReadMediaImagesPermission(Context context) {
        // Example: on SDK 33 this checks READ_MEDIA_IMAGES, and on SDK 32 it checks
        // READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
        return AttachmentPickers.isGranted(context, permission);
    }

    public static boolean hasReadStoragePermission(Context context) {
        return AttachmentPickers.isGranted(context, "android.permission.READ_EXTERNAL_STORAGE");
    }

    public static boolean hasWriteStoragePermission(Context context) {
        return AttachmentPickers.isGranted(context, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /** The attachment pickers of the add-files sheet; each result comes back under its code. */
    public final void openImagePicker() {
        // Codes 902, 903 and 904 are reused both as permission request codes and as picker result
        // codes.
        pick("image/*", 902);
    }

    public final void openPdfPicker() {
        pick("application/pdf", 903);
    }

    public final void openFilePicker() {
        pick("*/*", 904);
    }

    private void pick(String mimeType, int requestCode) {
        AttachmentPickers.pick(this, mimeType, requestCode);
    }

    /** The camera writes the photo into a cache file shared through the app's file provider. */
    public final void takePhoto() {
        photoUri = AttachmentPickers.takePhoto(this);
    }

    /** Once the permissions asked by the add-files sheet are granted, its picker opens. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied permission stops here, and nothing opens.
        if (!AttachmentPickers.allGranted(grantResults)) {
            return;
        }
        // A permission request's code matches its picker's code, so a grant reopens the same
        // action; 901 is the camera.
        switch (requestCode) {
            case 901: takePhoto(); break;
            case 902: openImagePicker(); break;
            case 903: openPdfPicker(); break;
            case 904: openFilePicker(); break;
            default: break;
        }
    }

    /** A picked or shot file is uploaded, then offered with a text before it is posted. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed picker sends nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Code 901 uses the stored photoUri. Codes 902 to 904 need a uri in the result intent. Any
        // other code is ignored.
        if (requestCode == 901 && photoUri != null) {
            viewModel.uploadMessageContent(photoUri, null, false, true);
        } else if (requestCode >= 902 && requestCode <= 904 && data != null && data.getData() != null) {
            viewModel.uploadMessageContent(data.getData(), null, false, true);
        }
    }

    public final ChannelConversationMessagesViewModelImpl getViewModel() {
        return viewModel;
    }

    /** The calling side, for a number tapped in a message. */
    public final SipViewModel getCallManager() {
        // Fetched from Koin on every call rather than kept in a field.
        return KoinJavaComponent.get(SipViewModel.class);
    }

    /** The signed-in user, whose settings tell whether a call shows the number. */
    public final MeViewModel getConversationService() {
        return meViewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelCompat.getViewModel(this, ChannelConversationMessagesViewModelImpl.class);
        meViewModel = KoinJavaComponent.get(MeViewModel.class);
        binding = ConversationMessagesBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        // Both extras are required to open the conversation.
        String conversationUuId = getIntent().getStringExtra("CONVERSATION_UUID");
        String channel = getIntent().getStringExtra("CONVERSATION_CHANNEL");
        if (conversationUuId == null || channel == null) {
            Loggers.multiLogger.error("onCreate => Error: no channel conversation uuid or channel?");
            // Returning here skips the push listener registration below, which is why onDestroy
            // checks messageListener for null.
            finish();
            return;
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // These four definitions must match the ones render wraps items with, or its rows would
        // have no layout.
        binding.recyclerView.setAdapter(new ContactListAdapter((Function0<List>) () -> viewItems,
                Arrays.asList(InConversationItemType.definition, OutConversationMessageItem.Companion.getDef(),
                        BackendNotificationViewObjects.backendNotificationItem, DateHeaderItemDefinition.dateHeaderItem)));
        binding.recyclerView.setOnScrollChangeListener(new LoadMoreScrollListener(this));
        android.view.c_2.h(binding.callButton);
        android.view.c_2.h(binding.messageCounterText);
        android.view.c_2.h(binding.postMessageButton);

        binding.backLayout.setOnClickListener(view -> viewModel.clickOnBack());
        binding.menuButton.setOnClickListener(view -> viewModel.clickOnSettings());
        binding.addFilesButton.setOnClickListener(view -> viewModel.clickOnMessageAddFiles());
        binding.postMessageVocalButton.setOnClickListener(view -> viewModel.clickOnMessageVocal());
        binding.channelTemplateButton.setOnClickListener(view -> viewModel.clickOnTemplate());
        // Clearing the input runs the text watcher again with an empty text.
        binding.postMessageButton.setOnClickListener(view -> {
            viewModel.clickOnPostMessage(String.valueOf(binding.postMessageInput.getText()));
            binding.postMessageInput.setText("");
        });
        binding.postMessageInput.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
                // Whitespace-only text counts as empty. Example: "  " trims to length 0, so the
                // post button is disabled, false goes to its c_2.n call, and true goes to the
                // vocal button's.
                boolean hasText = s.toString().trim().length() > 0;
                android.view.c_2.n(binding.postMessageButton, hasText);
                binding.postMessageButton.setEnabled(hasText);
                android.view.c_2.n(binding.postMessageVocalButton, !hasText);
            }
        });

        // Only TRUE counts as loading; false or null do not.
        viewModel.getLoading().observe(this, loading -> android.view.c_2.n(binding.progressBar.root, Boolean.TRUE.equals(loading)));
        viewModel.getState().observe(this, state -> render((ConversationState) state));
        viewModel.getEvent().observe(this, this::onEvent);
        // The three observers are set before initState, so its first state and events are caught.
        viewModel.initState(meViewModel, conversationUuId, channel);

        messageListener = new ChannelNotificationHandler(this, 0);
        // The messaging service's listener list is shared beyond this screen, so onDestroy must
        // take this listener off again.
        RingoverFirebaseMessagingService.Companion.getListeners().add(messageListener);
    }

    /** Acts on one event of the view model: a sheet, a dialog, a menu, a call, a link or an error. */
    private void onEvent(Object event) {
        // Events of unlisted types, and an OpenUrlAction without a url, do nothing.
        if (event instanceof ItemsState) {
            // The number's templates: picking one sends it (the 24 h window is closed)
            ChooseNumberTemplateBottomSheet sheet = new ChooseNumberTemplateBottomSheet(0, null, ((ItemsState) event).items, false, false);
            sheet.listener = new ConversationActionListener(this, 0);
            com.bumptech.glide.d_2.F(getSupportFragmentManager(), sheet);
        } else if (event instanceof ConversationMessageAction) {
            ConversationMessageAction action = (ConversationMessageAction) event;
            ChannelConversationMessageActionsBottomSheet sheet = new ChannelConversationMessageActionsBottomSheet(action.message, action.itemVo);
            // The handler keeps the whole action, so it knows which message and row the chosen
            // action concerns.
            sheet.listener = new ChannelMessageActionHandler(this, action);
            com.bumptech.glide.d_2.F(getSupportFragmentManager(), sheet);
        } else if (event instanceof MessageUuidEvent) {
            // The dialog isn't cancelable, so only Delete or Cancel closes it. Delete hands the
            // message uuid to DialogClickListener with code 3.
            new AlertDialog.Builder(this).setCancelable(false)
                    .setTitle(R.string.conversation_message_delete_dialog_title)
                    .setMessage(R.string.conversation_message_delete_dialog_msg)
                    .setPositiveButton(R.string.delete, new DialogClickListener(3, this, ((MessageUuidEvent) event).messageUuid))
                    .setNegativeButton(R.string.cancel, null).show();
        } else if (event instanceof ToNumberEvent) {
            android.view.c_2.d(this, ((ToNumberEvent) event).value);
            // The toast confirms the copy after c_2.d receives the value.
            Toast.makeText(this, R.string.text_copied, Toast.LENGTH_SHORT).show();
        } else if (event instanceof OpenUrlAction && ((OpenUrlAction) event).url != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((OpenUrlAction) event).url)));
        } else if (event instanceof IdleEvent) {
            PopupMenu popupMenu = new PopupMenu(this, binding.menuButton);
            popupMenu.getMenuInflater().inflate(R.menu.conversation_messages, popupMenu.getMenu());
            // These five items are hidden here, and the rest of the conversation_messages menu
            // stays visible.
            for (int id : new int[]{R.id.info_group, R.id.block_number, R.id.archive, R.id.call, R.id.call_with}) {
                popupMenu.getMenu().findItem(id).setVisible(false);
            }
            popupMenu.setOnMenuItemClickListener(new ContactMenuItemClickListener(this, 1));
            popupMenu.show();
        } else if (event instanceof FromNumberEvent) {
            ChooseTypeAttachedFileBottomSheetDialog dialog = new ChooseTypeAttachedFileBottomSheetDialog(((FromNumberEvent) event).value);
            dialog.chooseTypeCallback = new ActivityDialogCallback(this, this, 1);
            com.bumptech.glide.d_2.F(getSupportFragmentManager(), dialog);
        } else if (event instanceof ContactState) {
            ContactState call = (ContactState) event;
            // The call receives the event's name, selected value and contact, and is tagged as
            // made from conversation messages.
            getCallManager().makeCall(meViewModel, null, call.name, call.selected, null, call.contact,
                    ToastUtils.callSourceTag(SipMakeCallSource.FromConversationMessages));
        } else if (event instanceof ClearFiltersAction) {
            // The chosen export type goes to exportConversation. The lambda returns Unit because
            // the callback is a Kotlin function.
            ConversationExporter.showExportDialog(this, type -> {
                viewModel.exportConversation((String) type);
                return kotlin.Unit.INSTANCE;
            });
        } else if (event instanceof FileEvent) {
            ConversationExporter.shareFile(this, ((FileEvent) event).file);
        } else if (event instanceof MessageState) {
            ToastUtils.showError(this, ((MessageState) event).message);
        } else if (event instanceof ConversationsEmptyState) {
            // Opens the OAuth login screen, then closes this one.
            startActivity(OAuthLoginActivity.Companion.createIntent());
            finish();
        } else if (event instanceof ConversationsLoadedState || event instanceof ConversationsErrorState) {
            // Either state simply ends the screen.
            finish();
        }
    }

    /** Shows the contact, the bars the channel allows and the thread's rows. */
    private void render(ConversationState state) {
        Loggers.multiLogger.debug("viewModel.state => " + state.userName + ", page: " + state.conversationPageName);
        binding.userNameText.setText(state.userName);
        binding.userNameSubtitleText.setText(state.userSubtitle);
        binding.pageNameText.setText(state.conversationPageName);
        android.view.c_2.n(binding.pageNameText, state.conversationPageName != null);
        android.view.c_2.n(binding.postMessageLayout, state.postMessageLayoutIsVisible);
        android.view.c_2.n(binding.channelTemplateButton, state.chooseTemplateIsVisible);
        android.view.c_2.n(binding.channelWaitingForReply, state.waitingForReplyIsVisible);
        // The rows are rebuilt from scratch on every state.
        viewItems.clear();
        for (Object item : state.messages) {
            LayoutDefinition definition;
            if (item instanceof InConversationMessageItemViewObject) {
                definition = InConversationItemType.definition;
            } else if (item instanceof OutConversationMessageItemViewObject) {
                definition = OutConversationMessageItem.Companion.getDef();
            } else if (item instanceof BackendNotificationConversationMessageItemViewObject) {
                definition = BackendNotificationViewObjects.backendNotificationItem;
            } else if (item instanceof DateHeaderConversationMessageItemViewObject) {
                definition = DateHeaderItemDefinition.dateHeaderItem;
            } else {
                // Items of any other type are skipped, so the adapter only receives rows it has a
                // definition for.
                continue;
            }
            viewItems.add(new ViewObjectWrapper(definition, item));
        }
        ((ContactListAdapter) binding.recyclerView.getAdapter()).refresh();
        // While initialized is false, each render jumps to the last row; example: 10 rows scroll
        // to position 9. Once older messages have been asked for, the scroll position is left
        // alone.
        if (!initialized && !viewItems.isEmpty()) {
            binding.recyclerView.scrollToPosition(viewItems.size() - 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (messageListener != null) {
            RingoverFirebaseMessagingService.Companion.getListeners().remove(messageListener);
        }
    }
}
