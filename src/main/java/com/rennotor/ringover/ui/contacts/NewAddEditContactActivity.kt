/*
 * Wires the form fields to the view model and its three result streams back to the screen. Name
 * and company edits pass through ContactsTextWatcher kinds 1 to 3 and the number through
 * setNumber, and each edit then runs a kind 0 watcher; the save button's enabled state follows
 * isInputFilledLiveData. savedState closes the screen, and errorState shows a toast.
 */
package com.rennotor.ringover.ui.contacts

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.d0_2
import com.rennotor.appcore.PersistenceManager
import com.rennotor.ringover.R
import databinding.AddEditContactBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.ToastUtils

/**
 * Adds an external contact, or edits the one whose id comes in CONTACT_ID. A number given in
 * CONTACT_NUMBER fills the number field. On success the contacts list is flagged for reload and the
 * screen closes with RESULT_OK.
 */
class NewAddEditContactActivity : AppCompatActivity() {
    val viewModel: NewAddEditContactViewModelImpl by viewModel()

    @JvmField
    var binding: AddEditContactBinding? = null

    /** Whether the required inputs are filled, refreshed by the text watcher (kind 0). */
    @JvmField
    val isInputFilledLiveData = d0_2<Boolean>()

    /** Whether any field has text, refreshed by the text watcher after each field edit. */
    @JvmField
    val hasContentLiveData = d0_2<Boolean>()

    /**
     * Reads the view model's stored values, not the EditTexts.
     */
    fun isInputFilled(): Boolean = viewModel.isInputFilled()

    /**
     * Reads the EditTexts themselves; blank or whitespace-only text, or a missing view, counts as
     * empty.
     */
    fun hasContent(): Boolean = listOf(R.id.contact_first_name, R.id.contact_last_name, R.id.contact_company,
        R.id.contact_number).any { !findViewById<EditText>(it)?.text.isNullOrBlank() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_add_edit_contact)
        binding = AddEditContactBinding.bind(findViewById(android.R.id.content))
        val firstName = findViewById<EditText>(R.id.contact_first_name)
        val lastName = findViewById<EditText>(R.id.contact_last_name)
        val company = findViewById<EditText>(R.id.contact_company)
        val number = findViewById<EditText>(R.id.contact_number)
        val save = findViewById<Button>(R.id.contact_save)

        isInputFilledLiveData.observe(this) { save.isEnabled = it }
        val refreshSave = { ContactsTextWatcher(this, 0).accept("") }
        firstName.doAfterTextChanged { ContactsTextWatcher(this, 1).accept(it.toString()); refreshSave() }
        lastName.doAfterTextChanged { ContactsTextWatcher(this, 2).accept(it.toString()); refreshSave() }
        company.doAfterTextChanged { ContactsTextWatcher(this, 3).accept(it.toString()); refreshSave() }
        // Only the number is trimmed on its way to the view model.
        number.doAfterTextChanged { viewModel.setNumber(it.toString().trim()); refreshSave() }
        save.setOnClickListener { viewModel.onButtonClicked() }

        // The listeners are already attached, so this setText runs the number listener and the
        // view model stores the number.
        intent.getStringExtra("CONTACT_NUMBER")?.let { number.setText(it) }
        val contactId = intent.getLongExtra("CONTACT_ID", 0L)
        // An id of 0 means add mode. The view model keeps contactId and its values across
        // re-creation, so the contact is loaded only on first creation.
        if (savedInstanceState == null && contactId != 0L) viewModel.loadContact(contactId)

        // Each setText fires that field's listener, so loaded values take the same path as typing
        // and refresh the save button.
        viewModel.contactState.observe(this) { contact ->
            firstName.setText(contact.firstName)
            lastName.setText(contact.lastName)
            company.setText(contact.company)
            number.setText(contact.phoneNumbers.firstOrNull()?.format?.e164)
        }
        viewModel.savedState.observe(this) {
            PersistenceManager.getInstance().setContactNeedReload()
            setResult(Activity.RESULT_OK)
            finish()
        }
        viewModel.errorState.observe(this) {
            // A Throwable with no message shows its toString instead.
            Toast.makeText(this, it.message ?: it.toString(), Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(): Intent = Intent(ToastUtils.appContext(), NewAddEditContactActivity::class.java)
    }
}
