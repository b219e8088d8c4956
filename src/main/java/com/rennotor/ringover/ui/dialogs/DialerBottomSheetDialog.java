/*
 * In-call dialer sheet. The constructor sets up four view models lazily. onCreateView first hands
 * the shared in-call view model to the dialer view model, then inflates the keypad, the delete
 * button, the number field and the validate button into a binding. onViewCreated gives the dialer
 * view model the me and SIP view models and the SIP account, and wires the dial pad controller it
 * returns to the keypad. It then sets up the delete and validate buttons and two lifecycle-bound
 * observers.
 */
package com.rennotor.ringover.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.rennotor.ringover.R;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.RingoverCall;
import com.rennotor.ringover.business.SipViewModel;
import com.rennotor.ringover.ui.account.settings.workinghours.DialogShowListener;
import com.rennotor.ringover.ui.components.DialPadController;
import com.rennotor.ringover.ui.incall.InCallViewModelInterface;
import com.google.android.material.button.MaterialButton;

import app.binding.ContactBinding;
import app.binding.KeypadBinding;

public final class DialerBottomSheetDialog extends b5.g_2 {
    /**
     * Built by DialerPhoneViewModelProvider on first getValue and used as a PhoneViewModelBase.
     * Later reads return the same instance.
     */
    public final kotlin.Lazy viewModel$delegate;
    public final kotlin.Lazy sharedViewModel$delegate;
    public StringConsumer listener;
    public final kotlin.Lazy meViewModel$delegate;
    public final kotlin.Lazy sipViewModel$delegate;
    /**
     * Optional call given by the caller. It is null with the no-argument constructor and is handed
     * on to bindDependencies.
     */
    public final RingoverCall sipAccount;
    /**
     * Passed together with the validate button to android.view.c_2.n in onViewCreated. It is false
     * with the no-argument constructor.
     */
    public final boolean autoDial;
    public PhoneNumberFormattingTextWatcher phoneNumberFormattingTextWatcher;
    /**
     * Set only in onCreateView. Each use in onViewCreated reads it again and ends in a throw if it
     * is null.
     */
    public ContactBinding binding;
    public static final int DEFAULT_STATE = 0;

    public DialerBottomSheetDialog() {
        this(null, false);
    }

    public DialerBottomSheetDialog(RingoverCall sipAccount, boolean autoDial) {
        this.sipAccount = sipAccount;
        this.autoDial = autoDial;

        // DialerActivityProvider goes only to the shared view model's provider; the other three
        // providers get just this fragment.
        DialerActivityProvider producer = new DialerActivityProvider(this);
        this.sharedViewModel$delegate = kotlin.a_2.d(new DialerInCallViewModelProvider(this, producer));
        this.viewModel$delegate = kotlin.a_2.d(new DialerPhoneViewModelProvider(this));
        this.meViewModel$delegate = kotlin.a_2.d(new DialerMeViewModelInjector(this));
        this.sipViewModel$delegate = kotlin.a_2.d(new DialerSipViewModelInjector(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        e7.t0_2.l(view, "view");
        super.onViewCreated(view, savedInstanceState);
        kotlin.Lazy dialerViewModelLazy = this.viewModel$delegate;
        PhoneViewModelBase dialerViewModel = (PhoneViewModelBase) dialerViewModelLazy.getValue();
        kotlin.Lazy meViewModelLazy = this.meViewModel$delegate;
        // bindDependencies must come before createAdapter. In DialerViewModelImpl it is what
        // builds the controller that createAdapter returns.
        dialerViewModel.bindDependencies((MeViewModel) meViewModelLazy.getValue(), (SipViewModel) this.sipViewModel$delegate.getValue(), this.sipAccount);
        DialPadController controller = ((PhoneViewModelBase) dialerViewModelLazy.getValue()).createAdapter();
        // If createAdapter returns null, the keypad is left without a controller.
        if (controller != null) {
            ContactBinding keypadHolder = this.binding;
            if (keypadHolder == null) {
                e7.t0_2.J("binding");
                throw null;
            }

            ConstraintLayout keypadRoot = keypadHolder.keypad.getRootConstraint();
            e7.t0_2.k(keypadRoot, "getRoot(...)");
            com.bumptech.glide.d_2.e(keypadRoot, controller, this);
        }

        ContactBinding currentBinding = this.binding;
        if (currentBinding == null) {
            e7.t0_2.J("binding");
            throw null;
        }

        // The on-screen keypad supplies the input, so focusing the number field does not open the
        // system keyboard.
        currentBinding.numberInput.setShowSoftInputOnFocus(false);
        currentBinding = this.binding;
        if (currentBinding == null) {
            e7.t0_2.J("binding");
            throw null;
        }

        MaterialButton validateButton = currentBinding.validateButton;
        e7.t0_2.k(validateButton, "validateDialerBtn");
        android.view.c_2.n(validateButton, this.autoDial);
        currentBinding = this.binding;
        if (currentBinding == null) {
            e7.t0_2.J("binding");
            throw null;
        }

        // Click listener of the delete button
        android.view.SwitchClickListener deleteClickListener = new android.view.SwitchClickListener(this, 4);
        currentBinding.deleteButton.setOnClickListener(deleteClickListener);
        currentBinding = this.binding;
        if (currentBinding == null) {
            e7.t0_2.J("binding");
            throw null;
        }

        MaterialButton validateButton1 = currentBinding.validateButton;
        e7.t0_2.k(validateButton1, "validateDialerBtn");
        android.view.c_2.l(validateButton1, new DialerSubmitClick(this));
        // Both observers use this fragment as lifecycle owner. DialerUserResponseObserver watches
        // the me view model's events, and DialerOneShotObserver watches the dialer view model's
        // state holder.
        com.bumptech.glide.c_2.q(((MeViewModel) meViewModelLazy.getValue()).getEventsLiveData(), this,
                new DialerUserResponseObserver(this));
        com.bumptech.glide.c_2.r(((PhoneViewModelBase) dialerViewModelLazy.getValue()).getStateHolder(), this,
                new DialerOneShotObserver(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        e7.t0_2.l(inflater, "inflater");
        ((PhoneViewModelBase) this.viewModel$delegate.getValue()).handleCallEvent((InCallViewModelInterface) this.sharedViewModel$delegate.getValue());
        View rootView = inflater.inflate(R.layout.incall_dialer_bottomsheet, container, false);
        // missingId is moved on before each lookup, so the exception names the first required view
        // that was not found.
        int missingId = R.id.container_touch_buttons;
        View keypadView = e6.b_2.i(R.id.container_touch_buttons, rootView);
        if (keypadView != null) {
            // The keypad container gets its own KeypadBinding, which is nested inside the
            // ContactBinding.
            KeypadBinding keypad = KeypadBinding.bind(keypadView);
            missingId = R.id.dialer_delete_input_btn;
            AppCompatImageButton deleteButton = (AppCompatImageButton) e6.b_2.i(R.id.dialer_delete_input_btn, rootView);
            if (deleteButton != null) {
                missingId = R.id.edt_number;
                EditText numberInput = (EditText) e6.b_2.i(R.id.edt_number, rootView);
                if (numberInput != null) {
                    missingId = R.id.validate_dialer_btn;
                    MaterialButton validateButton = (MaterialButton) e6.b_2.i(R.id.validate_dialer_btn, rootView);
                    if (validateButton != null) {
                        ConstraintLayout root = (ConstraintLayout) rootView;
                        this.binding = new ContactBinding(root, keypad, deleteButton, numberInput, validateButton, 2);
                        e7.t0_2.k(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogShowListener((b5.f_2) dialog, 8));
        return dialog;
    }
}
