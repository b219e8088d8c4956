package com.rennotor.ringover.ui.conversations.pushsms

import android.os.Bundle
import android.view.onClick
import android.view.setVisible as showIf
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import android.widget.LinearLayout
import app.binding.SettingsBinding2
import app.logging.Loggers
import appbar.AppBarBinding
import com.jakewharton.rxbinding4.widget.textChanges
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.databinding.ProgressBarBinding
import com.rennotor.ringover.ui.account.settings.blacklist.components.BlacklistSelectListener
import com.rennotor.ringover.ui.components.BaseActivity
import com.rennotor.ringover.ui.conversations.external.ConversationExternalChooseContactBottomSheet
import com.rennotor.ringover.ui.conversations.omnichannel.ConversationActionListener
import com.rennotor.ringover.ui.dialogs.DialerBottomSheetDialog
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.ToastUtils

/**
 * The new push SMS screen: pick one of the team's brands (from), a contact or a dialled number
 * (to), type the message and send it. The binding is the second CoordinatorLayout form of
 * SettingsBinding2: titleView the counter, backButton the dialer, avatarCard the app bar,
 * saveButton/subtitleView the from card and title, containerLayout the to row, enableSwitch the
 * message, switchRow the send button, dialogOwner the progress, cancelButton/callerHeader/
 * toggleGroup the to card, title and number.
 */
class NewPushSmsActivity : BaseActivity() {
    val viewModel: PushSmsViewModel2 by viewModel()
    private val meViewModel: MeViewModel by inject()

    lateinit var binding: SettingsBinding2
    private val disposables = CompositeDisposable()

    /** The plural text for count, with count as its argument. */
    fun getPluralString(id: Int, count: Int): String = resources.getQuantityString(id, count, count)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_push_sms)
        val root = findViewById<CoordinatorLayout>(R.id.new_push_sms_root)
        binding = SettingsBinding2(root,
            root.findViewById<AppCompatTextView>(R.id.new_push_sms_counter),
            root.findViewById<AppCompatImageButton>(R.id.new_push_sms_dialer),
            AppBarBinding.bind(root.findViewById(R.id.new_push_sms_app_bar)),
            root.findViewById<CardView>(R.id.new_push_sms_from),
            root.findViewById<AppCompatTextView>(R.id.new_push_sms_from_title),
            root.findViewById<LinearLayout>(R.id.new_push_sms_to_container),
            root.findViewById<AppCompatEditText>(R.id.new_push_sms_message),
            root.findViewById<AppCompatImageButton>(R.id.new_push_sms_send),
            ProgressBarBinding.bind(root.findViewById(R.id.new_push_sms_progress)),
            root.findViewById<CardView>(R.id.new_push_sms_to),
            root.findViewById<AppCompatTextView>(R.id.new_push_sms_to_title),
            root.findViewById<AppCompatTextView>(R.id.new_push_sms_to_number))
        val appBar = binding.avatarCard as AppBarBinding
        (appBar.title as AppCompatTextView).setText(R.string.push_sms_new_title)
        val message = binding.enableSwitch as AppCompatEditText
        // The contact sheet and the dialer both hand their choice to this screen's view model.
        val actions = ConversationActionListener(this, 1)

        appBar.back.onClick { viewModel.clickOnBack() }
        binding.saveButton.onClick { viewModel.clickOnFrom() }
        binding.cancelButton.onClick { viewModel.clickOnTo() }
        binding.backButton.onClick {
            DialerBottomSheetDialog().apply { listener = actions }
                .show(supportFragmentManager, "DialerBottomSheetDialog")
        }
        binding.switchRow.onClick { viewModel.clickOnPostMessage(message.text?.toString() ?: "") }
        // The first text is sent on subscribe, so the counter and send button start filled in.
        message.textChanges().subscribe(BlacklistSelectListener(this, 2)).addTo(disposables)

        viewModel.phoneContacts.observe(this) { form ->
            val draft = form as PushSmsDraft
            Loggers.multiLogger.debug("formState => $draft")
            binding.subtitleView.text = draft.fromTitle
            (binding.callerHeader as AppCompatTextView).text = draft.toTitle
            (binding.toggleGroup as AppCompatTextView).text = draft.toNumber
            binding.switchRow.isEnabled = draft.isSendEnabled && !message.text.isNullOrEmpty()
        }
        viewModel.uiState.observe(this) { loading ->
            (binding.dialogOwner as ProgressBarBinding).root.showIf(loading == true)
        }
        viewModel.errorEvents.observe(this) { event ->
            Loggers.multiLogger.debug("events => $event")
            when (event) {
                is ShowBrandPickerEvent ->
                    ChooseFromBrandBottomSheet(event.brands, event.selectedBrandId)
                        .apply { host = ActivityRef(this@NewPushSmsActivity) }
                        .show(supportFragmentManager, "ChooseFromBrandBottomSheet")
                is OpenToPickerEvent ->
                    ConversationExternalChooseContactBottomSheet().apply { listener = actions }
                        .show(supportFragmentManager, "ConversationExternalChooseContactBottomSheet")
                is NoBrandsEvent -> ToastUtils.showToast(this, getString(R.string.push_sms_no_brand))
                is RetryEvent -> ToastUtils.showToast(this, getString(R.string.push_sms_invalid_number))
                is ErrorEvent -> ToastUtils.showToast(this, event.message)
                // The message went out: the field is emptied for the next one.
                is ClearEvent -> message.text?.clear()
                is NavigateBackEvent -> finish()
                else -> {
                }
            }
        }
        viewModel.initState(meViewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }
}
