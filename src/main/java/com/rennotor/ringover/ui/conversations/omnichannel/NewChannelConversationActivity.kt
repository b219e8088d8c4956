package com.rennotor.ringover.ui.conversations.omnichannel

import android.os.Bundle
import android.view.View
import android.view.onClick
import android.view.setVisible
import android.widget.TextView
import com.rennotor.appcore.network.RingoverApiResponse.ChannelConversationNumberTemplateResponse
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.components.BaseActivity
import com.rennotor.ringover.ui.conversations.external.ConversationExternalChooseContactBottomSheet
import com.rennotor.ringover.ui.dialogs.DialerBottomSheetDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.ToastUtils

/**
 * The new WhatsApp conversation screen as its sheets and listeners use it: the host of the
 * screen's view model, which the number sheet and the contact, number and template callbacks
 * (ConversationActionListener, type 0) act on. The user picks the sending number, the customer
 * (a contact or a dialled number) and a template, and sends; the new conversation then opens.
 */
class NewChannelConversationActivity : BaseActivity() {
    val viewModel by viewModel<NewChannelConversationViewModel>()
    private val meViewModel: MeViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_channel_conversation)
        val fromNumber = findViewById<TextView>(R.id.new_channel_conversation_from_number)
        val toTitle = findViewById<TextView>(R.id.new_channel_conversation_to_title)
        val toNumber = findViewById<TextView>(R.id.new_channel_conversation_to_number)
        val template = findViewById<TextView>(R.id.new_channel_conversation_template_data)
        val send = findViewById<View>(R.id.new_channel_conversation_send)
        val progress = findViewById<View>(R.id.new_channel_conversation_progress)
        // The contact sheet and the dialer hand the customer to this screen's view model (type 0);
        // the template sheet hands the template on (any other type).
        val actions = ConversationActionListener(this, 0)

        findViewById<View>(R.id.back).onClick { viewModel.clickOnBack() }
        findViewById<View>(R.id.new_channel_conversation_from).onClick { viewModel.clickOnFrom() }
        findViewById<View>(R.id.new_channel_conversation_to).onClick { viewModel.clickOnTo() }
        findViewById<View>(R.id.new_channel_conversation_dialer).onClick {
            DialerBottomSheetDialog().apply { listener = actions }.show(supportFragmentManager, "DialerBottomSheetDialog")
        }
        findViewById<View>(R.id.new_channel_conversation_template).onClick { viewModel.clickOnTemplate() }
        send.onClick { viewModel.clickOnSend() }
        send.isEnabled = false

        viewModel.formState.observe(this) { form ->
            val state = form as ComposeState
            fromNumber.text = state.fromNumber
            toTitle.text = state.toTitle
            toNumber.text = state.toNumber
            template.text = state.templateData
            send.isEnabled = state.fromOri != null && state.toNumber != null && state.templateId != null
        }
        viewModel.numbersState.observe(this) { loading -> progress.setVisible(loading == true) }
        viewModel.events.observe(this) { event ->
            when (event) {
                is ItemsState -> ChooseChannelInternalNumberBottomSheet(event.items)
                    .apply { adapter = ActivityRef(this@NewChannelConversationActivity) }
                    .show(supportFragmentManager, "ChooseChannelInternalNumberBottomSheet")
                ConversationsIdleState.instance -> ConversationExternalChooseContactBottomSheet()
                    .apply { listener = actions }
                    .show(supportFragmentManager, "ConversationExternalChooseContactBottomSheet")
                // The chosen template is selected in the sheet, then confirmed with its button.
                is ItemsWithUuIdState -> @Suppress("UNCHECKED_CAST")
                ChooseNumberTemplateBottomSheet(0, event.uuId, event.items as List<ChannelConversationNumberTemplateResponse>, true, false)
                    .apply { listener = ConversationActionListener(this@NewChannelConversationActivity, 1) }
                    .show(supportFragmentManager, "ChooseNumberTemplateBottomSheet")
                is ErrorMessage -> ToastUtils.showToast(this, event.message)
                // The conversation is created: it opens in place of this screen.
                is UuIdState -> {
                    startActivity(ChannelConversationMessagesActivity.createMessageIntent("WHATSAPP", event.uuId))
                    finish()
                }
                ConversationsLoadingState.instance -> finish()
                else -> {
                }
            }
        }
        viewModel.initState(meViewModel, null)
    }
}
