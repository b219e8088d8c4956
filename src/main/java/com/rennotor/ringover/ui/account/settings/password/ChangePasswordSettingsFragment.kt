/*
 * Runs a change-password screen with three fields: the current password (secondInput), the new one
 * (input) and its confirmation (actionView). Each edit to the new password updates four criterion
 * LiveData (at least 8 characters, an uppercase letter, a lowercase letter, a digit), and any edit
 * to the three fields recomputes formValid. A valid form with matching fields goes to
 * viewModel.changePassword. Results come back through viewModel.navigationEvents and
 * accountManager.toastLiveData and show as field errors or dialogs. onCreateView must bind the
 * layout before onViewCreated wires it, and onDestroy undoes the window flag and the
 * subscriptions.
 */
package com.rennotor.ringover.ui.account.settings.password

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.binding.ChangePasswordSettingsBinding
import com.rennotor.ringover.R
import com.rennotor.ringover.business.ErrorWithMessage
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.business.NoUserError
import com.rennotor.ringover.business.OnAuthenticateOk
import com.rennotor.ringover.ui.account.AccountViewModel3
import com.rennotor.ringover.ui.account.NegativeDialogClickListener
import com.rennotor.ringover.ui.account.PositiveDialogClickListener
import com.rennotor.appcore.sipmanager.parentViewModel
import com.jakewharton.rxbinding4.widget.textChanges
import extensions.addTo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import disposables.CompositeDisposable

@SuppressLint("CheckResult")
class ChangePasswordSettingsFragment : Fragment() {
    /**
     * Assigned in onCreateView, so any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ChangePasswordSettingsBinding

    private val accountManager: MeViewModel by inject()


    val viewModel: ChangePasswordSettingsViewModel by viewModel()
    private val parentViewModel: AccountViewModel3 by parentViewModel()

    /**
     * Each criterion is true when the text in input meets its rule, and is refreshed on every
     * change to that field.
     */
    @JvmField val lengthCriteria = MutableLiveData<Boolean>()
    @JvmField val upperCriteria = MutableLiveData<Boolean>()
    @JvmField val lowerCriteria = MutableLiveData<Boolean>()
    @JvmField val numberCriteria = MutableLiveData<Boolean>()
    /**
     * Holds the latest isFormValid() result, recomputed whenever any of the three password fields
     * changes.
     */
    @JvmField val formValid = MutableLiveData<Boolean>()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs in onCreateView, so the parent is attached before initState is called in
        // onViewCreated.
        viewModel.attachViewModel(parentViewModel)


        val view = inflater.inflate(R.layout.fragment_settings_change_password, container, false)
        binding = ChangePasswordSettingsBinding.bind(view)
        return view
    }

    /**
     * Holds the three textChanges subscriptions, which are disposed in onDestroy rather than when
     * the view is destroyed.
     */
    private val disposables = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keep the password fields out of screenshots and the recent apps preview
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        viewModel.initState(accountManager)

        binding.presenter.title.text = getString(R.string.settings_change_password)
        binding.presenter.title.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.text_size_large)
        )
        android.view.c_2.l(binding.presenter.backButton) {
            viewModel.cancel()
        }

        android.view.c_2.l(binding.button) {
            // The current password is read from secondInput, the new one from input and the
            // confirmation from actionView.
            val old = binding.secondInput.text.toString()
            val new = binding.input.text.toString()
            val confirmNew = binding.actionView.text.toString()
            // An exact, case-sensitive comparison: "Abc12345" against "abc12345" sets the label
            // error and no request is sent.
            if (new != confirmNew) {
                binding.label.error = getString(R.string.settings_change_password_not_match_error)
                binding.label.requestFocus()
            } else {
                // The new password is the first argument and the current one the second.
                viewModel.changePassword(new, old)
            }
        }

        com.bumptech.glide.c_2.q(viewModel.loadingState, this) {
            android.view.c_2.n(binding.holder.root, it as Boolean)
        }

        com.bumptech.glide.c_2.r(viewModel.navigationEvents, this) {
            when (it) {
                is NavigateBackEvent -> {
                    // For NavigateBackEvent this block only hides the soft keyboard, using the
                    // window token of the binding root.
                    val input =
                        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    input.hideSoftInputFromWindow(binding.root.windowToken, 0)
                }

                is ShowSuccessEvent -> {
                    // ShowSuccessEvent puts the current-password error text on secondInputLayout
                    // and moves focus there.
                    binding.secondInputLayout.error =
                        getString(R.string.settings_change_password_current_not_match_error)
                    binding.secondInputLayout.requestFocus()
                }

                is ShowErrorEvent -> {
                    // ShowErrorEvent puts the already-used error on the new-password layout and
                    // moves focus there.
                    binding.inputLayout.error =
                        getString(R.string.settings_change_password_new_password_already_used_error)
                    binding.inputLayout.requestFocus()
                }

                is ShowInvalidPasswordEvent -> showServerErrorDialog()
            }
        }

        // An ErrorWithMessage shows nothing, a NoUserError opens the shared server-error dialog,
        // and an OnAuthenticateOk opens a cancelable success dialog.
        com.bumptech.glide.c_2.r(accountManager.toastLiveData, this) {
            when (it) {
                is ErrorWithMessage -> {
                }

                is NoUserError -> {
                    showServerErrorDialog()
                }

                is OnAuthenticateOk -> {
                    AlertDialog.Builder(requireContext()).setCancelable(true)
                            .setTitle(getString(R.string.settings_change_password_success_dialog_title))
                            .setMessage(getString(R.string.settings_change_password_success_dialog_msg))
                            .setPositiveButton(
                                android.R.string.ok,
                                PositiveDialogClickListener(this, 2)
                            ).show()
                }
            }
        }

        android.view.c_2.a(binding.criteriaLength, lengthCriteria, this)
        android.view.c_2.a(binding.criteriaUpper, upperCriteria, this)
        android.view.c_2.a(binding.criteriaLower, lowerCriteria, this)
        android.view.c_2.a(binding.criteriaNumber, numberCriteria, this)
        android.view.c_2.a(binding.criteriaNumber, numberCriteria, this)

        android.view.c_2.b(binding.button, formValid, this)
        // RxBinding's textChanges emits the current text on subscribe, so formValid is set once
        // right away. The error callbacks are empty, so stream errors are dropped.
        binding.secondInput.textChanges()
            .subscribe({
                formValid.value = isFormValid()
            }, {
            })
            .addTo(disposables)
        binding.actionView.textChanges()
            .subscribe({
                formValid.value = isFormValid()
            }, {
            })
            .addTo(disposables)
        binding.input.textChanges()
            .subscribe({ password ->
                lengthCriteria.value = password.length >= 8
                upperCriteria.value = password.any { char: Char -> char.isUpperCase() }
                lowerCriteria.value = password.any { char: Char -> char.isLowerCase() }
                numberCriteria.value = password.any { char: Char -> char.isDigit() }
                formValid.value = isFormValid()
            }, {
            })
            .addTo(disposables)
    }

    /**
     * Shared by ShowInvalidPasswordEvent and NoUserError, and cancelable like the success dialog.
     */
    private fun showServerErrorDialog() {
        AlertDialog.Builder(requireContext()).setCancelable(true)
            .setTitle(getString(R.string.unexpected_server_error_occurred_title))
            .setMessage(getString(R.string.unexpected_server_error_occurred_msg))
            .setPositiveButton(
                android.R.string.ok,
                NegativeDialogClickListener(4)
            ).show()
    }


    override fun onDestroy() {
        super.onDestroy()
        // The activity window outlives this fragment, so FLAG_SECURE is cleared here so it does
        // not stay on other screens.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        disposables.dispose()
    }

    /**
     * Returns false if input has null text. It applies the same four rules as the criteria and
     * also requires non-empty current and confirmation fields. It never compares the new password
     * with the confirmation, which is left to the button handler. For example, "Passw0rd" with an
     * empty confirmation field gives false.
     */
    fun isFormValid(): Boolean {
        val password = binding.input.text?.toString() ?: return false

        return password.length >= 8 &&
                (password.any { char: Char -> char.isUpperCase() }) &&
                (password.any { char: Char -> char.isLowerCase() }) &&
                (password.any { char: Char -> char.isDigit() }) &&
                binding.secondInput.text.isNullOrEmpty().not() &&
                binding.actionView.text.isNullOrEmpty().not()
                && binding.input.text.isNullOrEmpty().not()
    }
}
