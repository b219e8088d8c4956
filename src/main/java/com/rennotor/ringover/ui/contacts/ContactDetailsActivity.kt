package com.rennotor.ringover.ui.contacts

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.rennotor.ringover.ui.components.BaseActivity
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.ToastUtils

/**
 * A team mate's, an external or a phone contact's details (CONTACT_ID of CONTACT_TYPE), loaded by
 * [ContactDetailsViewModelImpl]; an external contact the user may edit can be edited or deleted here.
 */
class ContactDetailsActivity : BaseActivity() {
    val viewModel: CallLogDetailsHistoryViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_details)
        viewModel.setMeViewModel(get<MeViewModel>())
        viewModel.setContact(intent.getLongExtra("CONTACT_ID", 0L), intent.getStringExtra("CONTACT_TYPE"))
        viewModel.getContactState().observe(this) { show(it) }
        viewModel.getUiEvents().observe(this) { onEvent(it) }
        findViewById<Button>(R.id.contact_details_edit).setOnClickListener { viewModel.onEditContactClick() }
        findViewById<Button>(R.id.contact_details_delete).setOnClickListener { viewModel.onDeleteContactClick() }
        viewModel.onViewReady()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    private fun show(contact: ContactState) {
        findViewById<TextView>(R.id.contact_details_name).text = contact.name
        findViewById<TextView>(R.id.contact_details_company).text = contact.subtitle
        findViewById<TextView>(R.id.contact_details_numbers).text =
            contact.numbers.mapNotNull { it.format?.international ?: it.format?.e164 }.joinToString("\n")
        val editable = if (contact.canEdit) View.VISIBLE else View.GONE
        findViewById<Button>(R.id.contact_details_edit).visibility = editable
        findViewById<Button>(R.id.contact_details_delete).visibility = editable
    }

    private fun onEvent(event: ContactEvent) {
        when (event) {
            is ContactsMessageState -> Toast.makeText(this, event.message, Toast.LENGTH_LONG).show()
            is OpenContactAction -> startActivity(
                Intent(this, NewAddEditContactActivity::class.java).putExtra("CONTACT_ID", event.contactId)
            )
            is DeleteContactDialogAction -> AlertDialog.Builder(this)
                .setMessage(R.string.contact_details_delete_confirm)
                .setPositiveButton(R.string.delete) { _, _ -> viewModel.deleteExternalContact() }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
            OnBack, ShowContacts -> finish()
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
