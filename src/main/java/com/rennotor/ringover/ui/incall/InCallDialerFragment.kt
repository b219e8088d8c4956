/*
 * Shows an in-call keypad with a number field and a transfer button, and sends the typed number to
 * the view model for transfer. onCreateView links the view model to the parent view model, and
 * onViewCreated then initialises it with the two injected objects. An observer on dialerRepository
 * events replaces the field's phone-number formatter. The view model's navigationEvents either
 * show a toast for an invalid number or insert a pressed key's value into the field.
 */
package com.rennotor.ringover.ui.incall

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.business.SipViewModel
import common.CoroutineUtils
import app.binding.ContactBinding
import kotlinx.coroutines.CoroutineScope
import app.logging.Loggers
import org.koin.android.ext.android.inject
import com.rennotor.appcore.sipmanager.parentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.ToastUtils

class InCallDialerFragment : Fragment(), CoroutineScope by CoroutineUtils.createScope() {

    lateinit var binding: ContactBinding
    private val parentViewModel: DialerViewModel by parentViewModel()
    private val viewModel: InCallDialerViewModel by viewModel()
    private val dialerRepository: MeViewModel by inject()
    private val callSettingsRepository: SipViewModel by inject()
    private var textWatcher: PhoneNumberFormattingTextWatcher? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This link is set before the view is built, so the view model already has its parent when
        // onViewCreated calls init.
        viewModel.setParentViewModel(parentViewModel)
        ContactBinding.inflate(inflater, container, false).let {
            binding = it
            return it.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            init(dialerRepository, callSettingsRepository)
            dialerState?.let {
                com.bumptech.glide.d_2.e(binding.keypad.rootView, it, this@InCallDialerFragment)
            }
        }

        // The system keyboard stays hidden when the field takes focus, because digits come from
        // the keypad through TransferErrorState events.
        binding.edtNumber.showSoftInputOnFocus = false

        binding.deleteBtn.setOnClickListener(DialerDeleteClickListener(this, 1))
        android.view.c_2.l(binding.transferBtn) {
            // The field's current text is passed as it is, including any characters the formatter
            // added.
            viewModel.transferCall(binding.edtNumber.text.toString())
        }

        // phone number watcher
        com.bumptech.glide.c_2.q(dialerRepository.eventsLiveData, this) {
            // The old watcher is detached first so that only one formatter stays on the field;
            // otherwise each event would add another.
            textWatcher?.let { binding.edtNumber.removeTextChangedListener(it) }
            // A null language falls back to an empty string.
            val currentLanguage = dialerRepository.currentLanguage ?: ""
            textWatcher = com.rennotor.ringover.ui.dialogs.PhoneNumberWatcher(currentLanguage)
            binding.edtNumber.addTextChangedListener(textWatcher)
        }

        com.bumptech.glide.c_2.r(viewModel.navigationEvents, this) { event ->
            when (event) {
                is InvalidTransferNumber -> ToastUtils.show(
                    requireContext(),
                    event.message
                )
                is TransferErrorState -> {
                    val value = event.value
                    Loggers.multiLogger.debug("viewModel.oneShotAction => OnDialpadButton: $value")
                    val symbol = "$value"
                    // insert the pressed key at the cursor, replacing any selected text
                    val start = minOf(binding.edtNumber.selectionStart, binding.edtNumber.selectionEnd)
                    val end = maxOf(binding.edtNumber.selectionStart, binding.edtNumber.selectionEnd)
                    // The selection ends are ordered first because a backward selection has
                    // selectionStart greater than selectionEnd. For example, a selection from 5
                    // back to 2 gives start 2 and end 5, so that range is replaced by the key.
                    // With the cursor at 3, both values are 3 and the key is inserted there.
                    if (start == end) {
                        binding.edtNumber.editableText.insert(start, symbol)
                    } else {
                        binding.edtNumber.editableText.replace(start, end, symbol)
                    }
                }
                else -> {}
            }
        }

    }
}
