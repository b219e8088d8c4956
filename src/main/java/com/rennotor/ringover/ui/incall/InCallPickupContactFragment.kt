/*
 * Shows a searchable list of contacts during a call and feeds typed search text back to the call
 * view model. onCreateView links InCallViewModel3 to the DialerViewModel and inflates the layout.
 * onViewCreated then sets up the list, the search watcher and observers, and finally requests team
 * contacts. Because onViewCreated runs after onCreateView, the lateinit binding is always assigned
 * before any view is used. The contacts field is shared between the status observer, which
 * rewrites it, and the adapter, which reads it.
 */
package com.rennotor.ringover.ui.incall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.business.SipViewModel
import com.rennotor.ringover.ui.contacts.viewobjects.ContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.ExternalContactItemTypes
import com.rennotor.ringover.ui.contacts.viewobjects.ExternalContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.IvrContactItemTypes
import com.rennotor.ringover.ui.contacts.viewobjects.IvrContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.PhoneContactItemTypes
import com.rennotor.ringover.ui.contacts.viewobjects.PhoneContactItemViewObject
import com.rennotor.ringover.ui.contacts.viewobjects.TeamContactItemTypes
import com.rennotor.ringover.ui.contacts.viewobjects.TeamContactItemViewObject
import com.rennotor.uicore.ContactListAdapter
import com.rennotor.uicore.ViewObjectWrapper
import android.support.v4.media.o_2
import com.rennotor.ringover.databinding.ProgressBarBinding
import common.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import org.koin.android.ext.android.inject

class InCallPickupContactFragment : Fragment(), CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * coroutineContext above forwards to this scope, so coroutines launched on the fragment run in
     * the scope built here.
     */
    private val scope = CoroutineUtils.createScope<CoroutineScope>()
    private lateinit var binding: o_2

    private val sharedViewModel: DialerViewModel by lazy {
        com.rennotor.appcore.sipmanager.SipManager.getViewModel(
            this,
            DialerViewModel::class,
            null,
            { parentFragment ?: (activity as ViewModelStoreOwner) },
            null
        )
    }
    private val viewModel: InCallViewModel3 by lazy {
        com.google.android.play.core.assetpacks.l0_2.p(
            this,
            InCallViewModel3::class,
            null,
            null
        )
    }

    private val contactsManager: MeViewModel by inject()
    private val preferences: SipViewModel by inject()
    /**
     * The adapter reads this field through a lambda on each refresh, so assigning a new list and
     * then calling refresh is how new rows reach the screen.
     */
    private var contacts = emptyList<ViewObjectWrapper>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This runs before the binding is inflated, so the parent view model is already linked
        // when the observers in onViewCreated subscribe.
        viewModel.setParentViewModel(sharedViewModel)

        binding = o_2.e(inflater, container)
        val root = binding.b as LinearLayout

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The injected managers are handed over before any observer or contact request below.
        viewModel.setCall(contactsManager, preferences)

        (binding.f as RecyclerView).run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            setHasFixedSize(true)
            isNestedScrollingEnabled = true
            // These four item types must match the types used when wrapping items in the status
            // observer, so that every wrapped row has a registered type.
            adapter = ContactListAdapter(
                { contacts },
                com.google.android.play.core.assetpacks.l0_2.u(
                    IvrContactItemTypes.ivrContact,
                    TeamContactItemTypes.teamContact,
                    ExternalContactItemTypes.externalContact,
                    PhoneContactItemTypes.phoneContact
                )
            )
        }
        // A null result is replaced so that the watcher always receives a non-null String.
        val sku = contactsManager.getCurrentLanguage() ?: ""
        val textWatcher = SearchInputWatcher(this@InCallPickupContactFragment, sku)
        (binding.c as AppCompatEditText).addTextChangedListener(textWatcher)
        com.bumptech.glide.c_2.q(
            viewModel.contacts,
            this
        ) { value: Boolean ->
            android.view.c_2.n(
                (binding.e as ProgressBarBinding).root as FrameLayout,
                value
            )
        }
        // Empty and non-empty lists reverse which call receives the list view and which receives
        // the text view.
        com.bumptech.glide.c_2.q(
            viewModel.status,
            this
        ) { contacts: List<ContactItemViewObject> ->
            if (contacts.isEmpty()) {
                android.view.c_2.h(binding.f as RecyclerView)
                android.view.c_2.p(binding.d as AppCompatTextView)
            } else {
                android.view.c_2.p(binding.f as RecyclerView)
                android.view.c_2.h(binding.d as AppCompatTextView)
            }
            // Items of any other ContactItemViewObject subtype map to null and are dropped. For
            // example, three incoming items with one unmatched subtype give two rows.
            this.contacts = contacts.mapNotNull {
                when (it) {
                    is IvrContactItemViewObject -> {
                        ViewObjectWrapper(IvrContactItemTypes.ivrContact, it)
                    }
                    is TeamContactItemViewObject -> {
                        ViewObjectWrapper(TeamContactItemTypes.teamContact, it)
                    }
                    is ExternalContactItemViewObject -> {
                        ViewObjectWrapper(ExternalContactItemTypes.externalContact, it)
                    }
                    is PhoneContactItemViewObject -> {
                        ViewObjectWrapper(PhoneContactItemTypes.phoneContact, it)
                    }
                    else -> {
                        null
                    }
                }
            }
            (binding.f as RecyclerView).let {
                (it.adapter as? ContactListAdapter)?.refresh()
            }
        }

        com.bumptech.glide.c_2.r(
            viewModel.dialedNumber,
            this
        ) {}

        // This is called last, so every observer is already attached when results arrive.
        viewModel.getContactsTeam()
    }

    /**
     * Waits briefly, then dials the watcher's latest text if it has not changed meanwhile
     *
     * @param searchText the text typed when the wait began
     */
    suspend fun dialAfterDelay(searchText: String, textWatcher: SearchInputWatcher) {
        // This suspends for 500 ms without blocking the thread.
        com.rennotor.appcore.sipmanager.SipManager.delay(500)
        // This comparison acts as a debounce. If "ab" and then "abc" are typed within 500 ms, the
        // call for "ab" finds lastText is "abc" and does nothing, so only "abc" reaches
        // setSearchText.
        if (searchText == textWatcher.lastText) {
            viewModel.setSearchText(textWatcher.lastText)
        }
    }
}
