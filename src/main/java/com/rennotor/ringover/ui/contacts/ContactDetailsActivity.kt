/*
 * Activity that shows one contact's header and three tab pages (info, call log, social data). It
 * turns the view model's events into toasts, new screens, a dialog and calls. onCreate wires the
 * view model first (the user, then the contact from the intent extras), then the observers and
 * buttons, then the pager, and calls onViewReady last. The buttons only pass taps on; the view
 * model answers through getUiEvents, which onEvent handles. onResume is also passed to the view
 * model each time the screen returns.
 */
package com.rennotor.ringover.ui.contacts

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.rennotor.appcore.PersistenceManager
import com.rennotor.ringover.ui.components.BaseActivity
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.business.SipViewModel
import com.rennotor.ringover.tagging.TaggingManagerImpl
import com.rennotor.ringover.ui.account.DialogShowListener
import com.rennotor.ringover.ui.account.NavigationIntentFactory
import com.rennotor.ringover.ui.account.PositiveDialogClickListener
import com.rennotor.ringover.ui.dialogs.FragmentListPagerAdapter
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import utils.ToastUtils

/**
 * A team mate's, an external or a phone contact's details (CONTACT_ID of CONTACT_TYPE), loaded by
 * [ContactDetailsViewModelImpl]; an external contact the user may edit can be edited or deleted here.
 */
class ContactDetailsActivity : BaseActivity() {
    // Held under the type the tabs share (sharedViewModel), so info, call log and social data
    // read the contact this screen loads.
    val viewModel: CallLogDetailsHistoryViewModel by lazy { getViewModel<ContactSharedViewModel>() as CallLogDetailsHistoryViewModel }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_details)
        // The MeViewModel comes from Koin and is handed over before the contact is set.
        viewModel.setMeViewModel(get<MeViewModel>())
        // A missing CONTACT_ID extra gives 0, and a missing CONTACT_TYPE gives null.
        viewModel.setContact(intent.getLongExtra("CONTACT_ID", 0L), intent.getStringExtra("CONTACT_TYPE"))
        viewModel.getContactState().observe(this) { show(it) }
        viewModel.getUiEvents().observe(this) { onEvent(it) }
        findViewById<Button>(R.id.contact_details_edit).setOnClickListener { viewModel.onEditContactClick() }
        findViewById<Button>(R.id.contact_details_delete).setOnClickListener { viewModel.onDeleteContactClick() }
        findViewById<Button>(R.id.contact_details_call).setOnClickListener { viewModel.onCallClick() }
        findViewById<Button>(R.id.contact_details_message).setOnClickListener { viewModel.onMessageClick() }
        // The id is read again for the call-log page, with the same 0 default.
        val contactId = intent.getLongExtra("CONTACT_ID", 0L)
        val pages = listOf(ContactDetailsInfoFragment(), ContactDetailsCallLogFragment(contactId), ContactDetailsSocialDataFragment())
        val tabs = findViewById<TabLayout>(R.id.contact_details_tabs)
        val pager = findViewById<ViewPager>(R.id.contact_details_viewpager)
        // Pages and tab titles are added in the same order (info, call log, social data), because
        // tabs and pages are matched by position.
        pager.adapter = FragmentListPagerAdapter(supportFragmentManager, pages)
        for (title in listOf(R.string.contact_details_tab_info, R.string.contact_details_tab_call_log, R.string.contact_details_tab_social_data))
            tabs.addTab(tabs.newTab().setText(title))
        // Together with the next line, this keeps the pager and the tabs in step both ways:
        // swiping selects the tab, and tapping a tab moves the pager.
        pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabs))
        tabs.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(pager))
        // onViewReady is called last, after the observers, buttons and pages are in place.
        viewModel.onViewReady()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * Redraws the header from each new state.
     */
    private fun show(contact: ContactState) {
        findViewById<TextView>(R.id.contact_details_name).text = contact.name
        findViewById<TextView>(R.id.contact_details_company).text = contact.subtitle
        findViewById<TextView>(R.id.contact_details_numbers).text =
            contact.numbers.mapNotNull { it.format?.international ?: it.format?.e164 }.joinToString("\n")
        // Edit and delete are always shown or hidden together.
        val editable = if (contact.canEdit) View.VISIBLE else View.GONE
        findViewById<Button>(R.id.contact_details_edit).visibility = editable
        findViewById<Button>(R.id.contact_details_delete).visibility = editable
    }

    private fun onEvent(event: ContactEvent) {
        // Each event type maps to one reaction; unmatched events fall to else and do nothing.
        when (event) {
            is ContactsMessageState -> Toast.makeText(this, event.message, Toast.LENGTH_LONG).show()
            is OpenContactAction -> startActivity(
                Intent(this, NewAddEditContactActivity::class.java).putExtra("CONTACT_ID", event.contactId)
            )
            is DeleteContactDialogAction -> AlertDialog.Builder(this)
                .setMessage(R.string.contact_details_delete_confirm)
                .setPositiveButton(R.string.delete, PositiveDialogClickListener(this, 3))
                .setNegativeButton(android.R.string.cancel, null)
                .create().also { it.setOnShowListener(DialogShowListener(it, this, 1)) }
                .show()
            // The contact's first number, from the user's selected line (hidden when the user hides it).
            is ContactItemClicked -> get<SipViewModel>().makeCall(
                get<MeViewModel>(), null, event.contactName, event.isSelected, null, event.item,
                ToastUtils.callSourceTag(TaggingManagerImpl.Companion.SipMakeCallSource.FromContactDetailsNumber)
            )
            is ContactIdEvent -> startActivity(NavigationIntentFactory.createConversationIntent(event.contactId, "INTERNAL"))
            // Carries the new external conversation's id.
            is RemoveContactAction -> startActivity(NavigationIntentFactory.createConversationIntent(event.contactId, "EXTERNAL"))
            // OnBack only closes the screen; ShowContacts also flags contacts for reload in
            // PersistenceManager before closing.
            OnBack -> finish()
            ShowContacts -> { PersistenceManager.getInstance().setContactNeedReload(); finish() }
            else -> Unit
        }
    }

    companion object {
        const val REQUEST_CODE = 1

        @JvmStatic
        fun newIntent(contactId: Long, contactType: String?, openFrom: String): Intent =
            Intent(ToastUtils.appContext(), ContactDetailsActivity::class.java)
                .putExtra("CONTACT_ID", contactId)
                .putExtra("CONTACT_TYPE", contactType)
                .putExtra("OPEN_FROM", openFrom)
    }
}
