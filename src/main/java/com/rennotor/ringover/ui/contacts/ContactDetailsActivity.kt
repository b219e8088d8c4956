package com.rennotor.ringover.ui.contacts

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.rennotor.ringover.R
import androidx.appcompat.app.AppCompatActivity
import com.rennotor.appcore.business.contacts.GetExternalContactByIdUseCase
import com.rennotor.appcore.business.contacts.GetExternalContactParams
import com.rennotor.appcore.business.contacts.GetTeamMemberByIdUseCase
import com.rennotor.appcore.business.contacts.GetTeamMemberParams
import com.rennotor.appcore.network.RingoverApiResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.get
import utils.ToastUtils

/**
 * A team mate's or an external contact's details (CONTACT_ID of CONTACT_TYPE); an external contact
 * the user owns can be edited from here.
 */
class ContactDetailsActivity : AppCompatActivity() {
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_details)
        val contactId = intent.getLongExtra("CONTACT_ID", 0L)
        val source = when (intent.getStringExtra("CONTACT_TYPE")) {
            "CONTACT_TYPE_TEAM" -> get<GetTeamMemberByIdUseCase>().createSingle(GetTeamMemberParams(contactId))
            "CONTACT_TYPE_EXTERNAL" -> get<GetExternalContactByIdUseCase>().createSingle(GetExternalContactParams(contactId))
            else -> null
        } as Single<RingoverApiResponse.ContactResponse>? ?: return
        disposables.add(source.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe({ show(it) }, { Toast.makeText(this, it.message ?: it.toString(), Toast.LENGTH_LONG).show() }))
    }

    private fun show(contact: RingoverApiResponse.ContactResponse) {
        findViewById<TextView>(R.id.contact_details_name).text =
            contact.concatName ?: listOfNotNull(contact.firstName, contact.lastName).joinToString(" ")
        findViewById<TextView>(R.id.contact_details_company).text = contact.company
        findViewById<TextView>(R.id.contact_details_numbers).text =
            contact.phoneNumbers.mapNotNull { it.format?.international ?: it.format?.e164 }.joinToString("\n")
        findViewById<Button>(R.id.contact_details_edit).apply {
            visibility = if (contact.imOwner) View.VISIBLE else View.GONE
            setOnClickListener {
                startActivity(Intent(this@ContactDetailsActivity, NewAddEditContactActivity::class.java)
                    .putExtra("CONTACT_ID", contact.id))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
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
