/*
 * Wires one conversation's messages screen to its view model. onCreate reads the intent extras,
 * binds the list adapter to viewItems, attaches a handler object to every button and to the text
 * input, registers the observers, then calls initState and joins the messaging service's listener
 * list. Pickers and the camera run under request codes 901 to 905: a permission result re-runs the
 * same action, and onActivityResult hands the picked uri to uploadMessageContent or a contact id
 * to updateContact. onDestroy leaves the listener list again, so the add in onCreate and the
 * remove in onDestroy must stay paired.
 */
package com.rennotor.ringover.ui.conversations;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.ConversationMessagesBinding;
import app.logging.Loggers;

import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.SipViewModel;
import com.rennotor.ringover.service.RingoverFirebaseMessagingService;
import com.rennotor.ringover.ui.components.BaseActivity;
import com.rennotor.ringover.ui.conversations.viewobjects.BackendNotificationViewObjects;
import com.rennotor.ringover.ui.conversations.viewobjects.DateHeaderItemDefinition;
import com.rennotor.ringover.ui.conversations.viewobjects.InConversationItemType;
import com.rennotor.ringover.ui.conversations.viewobjects.OutConversationMessageItem;
import com.rennotor.uicore.ContactListAdapter;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;
import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The messages of one team chat or SMS conversation, opened with CONVERSATION_ID (a long) and
 * CONVERSATION_TYPE (INTERNAL, EXTERNAL or COLLABORATIVE): the thread, the post bar (text, files,
 * voice message), the reply and edit bars. Clicks and state changes go through the lambdas of this
 * package (ConversationMessagesActivityOnCreate*, ConversationMessagesActivityInitObservables*).
 */
public final class ConversationMessagesActivity extends BaseActivity {
    /** Read by the dialog and notification listeners before they act; it carries nothing. */
    public static final int Companion = 0;
    /** Read by the scroll listener before it looks at the first visible row. */
    public static final int DEFAULT_VALUE = 0;

    public ConversationMessagesBinding binding;
    /**
     * Obtained through Koin's view model lookup for this activity, so a recreated activity after
     * rotation gets the same instance and its LiveData values back.
     */
    public ConversationMessagesViewModelImpl viewModel;
    /**
     * userRepository and contactRepository come from the global Koin container in onCreate, not
     * from this activity's view model store as viewModel does; whether other screens share them
     * depends on their Koin definitions.
     */
    public MeViewModel userRepository;
    public SipViewModel contactRepository;
    /** The CONVERSATION_TYPE the screen was opened with. */
    public String userType;
    /** The rows of the thread, rebuilt from each state. */
    public List viewItems = new ArrayList();
    /** True once the top of the list asked for older messages. */
    public boolean initialized;
    public boolean autoScrollDisabled;
    /** Where the camera writes the photo being taken. */
    public Uri photoUri;
    /**
     * Kept so that onDestroy removes exactly the instance that onCreate added to the service's
     * listener list.
     */
    private ConversationMessageNotifier messageListener;

    public final ConversationMessagesViewModelImpl getViewModel() {
        return viewModel;
    }

    /** The plural text for count, with count as its argument. */
    public final String getPluralString(int id, int count) {
        // The first count picks the plural form and the second fills the format argument, so a "%d
        // files" string with count 3 reads "3 files".
        return getResources().getQuantityString(id, count, count);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three lookups must come before initObservables and initState below, which
        // dereference these fields.
        viewModel = ViewModelCompat.getViewModel(this, ConversationMessagesViewModelImpl.class);
        userRepository = KoinJavaComponent.get(MeViewModel.class);
        contactRepository = KoinJavaComponent.get(SipViewModel.class);
        binding = ConversationMessagesBinding.inflate(getLayoutInflater());
        setContentView(binding.root);

        // A missing CONVERSATION_ID extra gives -1, which reaches initState without any check.
        long conversationId = getIntent().getLongExtra("CONVERSATION_ID", -1L);
        // A missing CONVERSATION_TYPE gives null. initState then treats the screen as External,
        // and the checks below count characters because null is not "INTERNAL".
        userType = getIntent().getStringExtra("CONVERSATION_TYPE");
        Loggers.multiLogger.debug("onCreate => conversationId: " + conversationId + ", type: " + userType);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The lambda reads the viewItems field each time the adapter asks, so a reassigned
        // viewItems list is seen without handing the adapter a new list. The four item definitions
        // must cover every row type the view model's items can hold.
        binding.recyclerView.setAdapter(new ContactListAdapter((Function0<List>) () -> viewItems,
                Arrays.asList(InConversationItemType.definition, OutConversationMessageItem.Companion.getDef(),
                        BackendNotificationViewObjects.backendNotificationItem, DateHeaderItemDefinition.dateHeaderItem)));
        // The scroll listener gets the activity itself, so it can read initialized and the view
        // model when the list moves.
        binding.recyclerView.setOnScrollChangeListener(new ConversationMessagesScrollListener(this));

        // Each handler object is built with this activity and reaches the view model and binding
        // through it when its view is clicked.
        android.view.c_2.l(binding.backLayout, new ConversationMessagesActivityOnCreate10(this));
        android.view.c_2.l(binding.menuButton, new ConversationMessagesActivityOnCreate11(this));
        android.view.c_2.l(binding.addFilesButton, new ConversationMessagesActivityOnCreate12(this));
        android.view.c_2.l(binding.callButton, new ConversationMessagesActivityOnCreate13(this));
        android.view.c_2.l(binding.postMessageButton, new ConversationMessagesActivityOnCreate14(this));
        android.view.c_2.l(binding.postMessageVocalButton, new ConversationMessagesActivityOnCreate15(this));
        android.view.c_2.l(binding.editMessageCancelButton, new ConversationMessagesActivityOnCreate17(this));
        android.view.c_2.l(binding.editMessageValidateIcon, new ConversationMessagesActivityOnCreate18(this));
        android.view.c_2.l(binding.postMessageReplyRemoveButton, new ConversationMessagesActivityOnCreate16(this));

        // SMS conversations count their characters; team chats only switch send and voice buttons.
        ConversationTextWatcher watcher = new ConversationTextWatcher(this, "INTERNAL".equals(userType) ? 0 : 1);
        android.view.c_2.n(binding.messageCounterText, !"INTERNAL".equals(userType));
        // Only afterTextChanged does work: it sends the whole current text to the watcher after
        // every change, pastes and deletions included.
        binding.postMessageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                watcher.accept(s.toString());
            }
        });
        // Runs the watcher once with the empty text, so the controls are set up for an empty input
        // before the user types anything.
        watcher.accept("");

        // Observers are registered before initState runs, so values the view model sets during
        // setup reach them once the activity is started.
        initObservables();
        // The activity is passed as the view model's Context. The view model keeps it and uses it
        // for its cache folder, strings and exports.
        viewModel.initState(this, userRepository, conversationId, userType);

        // The listener list belongs to the messaging service's companion and so outlives this
        // screen. Without the matching remove in onDestroy, the entry would keep pointing at a
        // destroyed activity.
        messageListener = new ConversationMessageNotifier(this);
        RingoverFirebaseMessagingService.Companion.getListeners().add(messageListener);
    }

    private void initObservables() {
        // Each emitted value is handled by a new handler object bound to this activity. Observing
        // with the activity as owner stops delivery once it is destroyed.
        contactRepository.getErrorLiveData().observe(this, value -> new ConversationMessagesActivityInitObservables1(this).invoke(value));
        contactRepository.getCallStateLiveData().observe(this, value -> new ConversationMessagesActivityInitObservables2(this).invoke(value));
        userRepository.getToastLiveData().observe(this, value -> new ConversationMessagesActivityInitObservables3(this).invoke(value));
        viewModel.getLoading().observe(this, value -> new ConversationMessagesActivityInitObservables4(this).invoke(value));
        viewModel.getState().observe(this, value -> new ConversationMessagesActivityInitObservables5(this).invoke(value));
        viewModel.getReplyState().observe(this, value -> new ConversationMessagesActivityInitObservables6(this).invoke(value));
        viewModel.getEditState().observe(this, value -> new ConversationMessagesActivityInitObservables7(this).invoke(value));
        viewModel.getEvents().observe(this, value -> new ConversationMessagesActivityInitObservables8(this).invoke(value));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only on the first, so cancelNotifications is
        // called each time the screen becomes visible again.
        viewModel.cancelNotifications();
    }

    /**
     * Static helpers over AttachmentPickers.isGranted, one per permission name, each taking the
     * activity explicitly.
     */
    public static boolean hasReadMediaImagesPermission(ConversationMessagesActivity activity) {
        return AttachmentPickers.isGranted(activity, "android.permission.READ_MEDIA_IMAGES");
    }

    public static boolean hasReadExternalStoragePermission(ConversationMessagesActivity activity) {
        return AttachmentPickers.isGranted(activity, "android.permission.READ_EXTERNAL_STORAGE");
    }

    public static boolean hasWriteExternalStoragePermission(ConversationMessagesActivity activity) {
        return AttachmentPickers.isGranted(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    /** The attachment pickers of the add-files sheet; each result comes back under its code. */
    public final void pickImage() {
        // Codes 902 to 904 must stay one contiguous range, because onActivityResult treats every
        // code from 902 to 904 as a plain file pick.
        pick("image/*", 902);
    }

    public final void pickPdf() {
        pick("application/pdf", 903);
    }

    public final void pickAnyFile() {
        pick("*/*", 904);
    }

    /**
     * The same code comes back in onRequestPermissionsResult and onActivityResult, so each
     * action's code must stay unique within 901 to 905.
     */
    private void pick(String mimeType, int requestCode) {
        AttachmentPickers.pick(this, mimeType, requestCode);
    }

    /** The camera writes the photo into a cache file shared through the app's file provider. */
    public final void takePhoto() {
        // photoUri is kept because onActivityResult for 901 uploads this field, not anything from
        // the result Intent. A later photo overwrites it.
        photoUri = AttachmentPickers.takePhoto(this);
    }

    /** Once the storage or camera permissions asked by the add-files sheet are granted, its picker opens. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When any permission is denied the method ends here, so the picker is not opened and
        // nothing is asked again.
        if (!AttachmentPickers.allGranted(grantResults)) {
            return;
        }
        // Each code re-runs the action that asked for the permission, so a permission request must
        // be made with the same code as its picker.
        switch (requestCode) {
            case 901: takePhoto(); break;
            case 902: pickImage(); break;
            case 903: pickPdf(); break;
            case 904: pickAnyFile(); break;
            default: break;
        }
    }

    /**
     * A picked or shot file is uploaded, then offered with a text before it is posted; a contact
     * created from the thread (905) reloads the conversation's contact.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or photo is dropped for every code, and photoUri keeps its last value.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Worked case: a photo taken under code 901 uploads photoUri with no text, modifyHeight
        // false and isContent true, the same arguments as a picked file.
        if (requestCode == 901 && photoUri != null) {
            viewModel.uploadMessageContent(photoUri, null, false, true);
        } else if (requestCode >= 902 && requestCode <= 904 && data != null && data.getData() != null) {
            // Codes 902 to 904 need both a result Intent and a data uri. A result without a uri is
            // ignored.
            viewModel.uploadMessageContent(data.getData(), null, false, true);
        } else if (requestCode == 905 && data != null) {
            // A missing CONTACT_ID extra gives -1, which still reaches updateContact.
            viewModel.updateContact(data.getLongExtra("CONTACT_ID", -1L));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is null only when onCreate stopped before the listener was created, so the
        // remove then has nothing to undo.
        if (messageListener != null) {
            RingoverFirebaseMessagingService.Companion.getListeners().remove(messageListener);
        }
    }
}
