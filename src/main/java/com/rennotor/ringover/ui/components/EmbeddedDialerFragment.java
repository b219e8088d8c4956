/*
 * Shows a dial pad with a number field, a delete button and a validate button, which can carry a
 * preset label and icon. onCreateView inflates the layout and binds its four views. onViewCreated
 * then initialises the dialer view model with the user and SIP view models, attaches the keypad
 * when a controller exists, and wires the buttons and event observers. The binding field is set in
 * onCreateView and read in onViewCreated, so onViewCreated must run after onCreateView.
 */
package com.rennotor.ringover.ui.components;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.binding.ContactBinding;
import app.binding.KeypadBinding;

import com.rennotor.ringover.R;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.SipViewModel;
import com.rennotor.ringover.ui.calllogs.SearchSheetRef;
import com.google.android.material.button.MaterialButton;

import kotlin.Lazy;

import kotlin.coroutines.CoroutineContext;

import common.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.ContextScope;

import views.ViewBindings;

public final class EmbeddedDialerFragment extends Fragment implements CoroutineScope {

    public PhoneNumberFormattingTextWatcher numberWatcher;

    public SearchSheetRef listener;

    public ContactBinding binding;

    /**
     * getCoroutineContext returns this scope's context, so coroutines launched with this fragment
     * as the CoroutineScope run in that context.
     */
    public final ContextScope scope = CoroutineUtils.createScope();

    /**
     * Set by the two-argument constructor and shown as the validate button's text. It is null when
     * the fragment is created through the no-argument constructor.
     */
    public final String initialNumber;

    /**
     * Optional icon for the validate button; a null value leaves the button's icon unchanged.
     */
    public final Drawable icon;

    /**
     * These are Kotlin Lazy values, so each view model is obtained on its first getValue(), which
     * first happens in onViewCreated.
     */
    public final Lazy<EmbeddedDialerViewModel> viewModel = kotlin.a_2.d(new EmbeddedDialerViewModelProvider(this));

    public final Lazy<MeViewModel> meViewModel = kotlin.a_2.d(new EmbeddedDialerMeViewModelProvider(this));

    public final Lazy<SipViewModel> sipViewModel = kotlin.a_2.d(new EmbeddedDialerSipViewModelProvider(this));
    public static final int INITIAL_VALUE = 0;

    /**
     * Android recreates fragments through a public no-argument constructor, and that path leaves
     * initialNumber and icon null.
     */
    public EmbeddedDialerFragment() {
        this(null, null);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_embedded_dialer, container, false);
        // i10 holds the id of the view being looked up, so the exception names the first missing
        // view; a missing delete button, for example, gives dialer_delete_input_btn.
        int i10 = R.id.container_touch_buttons;
        View findChildViewById = ViewBindings.findChildViewById(R.id.container_touch_buttons, inflate);
        if (findChildViewById != null) {
            KeypadBinding bind = KeypadBinding.bind(findChildViewById);
            i10 = R.id.dialer_delete_input_btn;
            AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(R.id.dialer_delete_input_btn, inflate);
            if (appCompatImageButton != null) {
                i10 = R.id.dialer_validate_btn;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(R.id.dialer_validate_btn, inflate);
                if (materialButton != null) {
                    i10 = R.id.edt_number;
                    EditText editText = (EditText) ViewBindings.findChildViewById(R.id.edt_number, inflate);
                    if (editText != null) {
                        // The binding is stored only after all four views are found; otherwise the
                        // method throws before assigning it.
                        this.binding = new ContactBinding((ConstraintLayout) inflate, bind, appCompatImageButton, materialButton, editText);
                        ConstraintLayout root = this.binding.getRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i10);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        ((EmbeddedDialerViewModel) this.viewModel.getValue()).initState((MeViewModel) this.meViewModel.getValue(), (SipViewModel) this.sipViewModel.getValue());
        DialPadController state = ((EmbeddedDialerViewModel) this.viewModel.getValue()).getState();
        // When no controller exists, the keypad wiring is skipped.
        if (state != null) {
            ConstraintLayout rootConstraint = this.binding.keypad.getRootConstraint();
            Intrinsics.checkNotNullExpressionValue(rootConstraint, "getRoot(...)");
            com.bumptech.glide.d_2.e(rootConstraint, state, this);
        }
        // Keeps the system soft keyboard from opening when the number field gains focus, so input
        // comes from the on-screen keypad.
        this.binding.editText.setShowSoftInputOnFocus(false);

        // A null initialNumber results in empty button text.
        this.binding.validateButton.setText(this.initialNumber);

        // Copying the field to a local lets it be null-checked once before use.
        Drawable drawable = this.icon;
        if (drawable != null) {
            this.binding.validateButton.setIcon(drawable);
        }

        this.binding.deleteButton.setOnClickListener(new android.view.SwitchClickListener(this, 2));
        MaterialButton dialerValidateBtn = this.binding.validateButton;
        Intrinsics.checkNotNullExpressionValue(dialerValidateBtn, "dialerValidateBtn");
        android.view.c_2.l(dialerValidateBtn, new EmbeddedDialerValidateClickHandler(this));
        com.bumptech.glide.c_2.q(((MeViewModel) this.meViewModel.getValue()).getEventsLiveData(), this, new EmbeddedDialerUserHandler(this));
        // The dialer view model's events carry the ValidateNumber actions that validateNumber
        // posts; this fragment is passed along with them and with their handler.
        com.bumptech.glide.c_2.r(((EmbeddedDialerViewModel) this.viewModel.getValue()).getEvents(), this, new EmbeddedDialerActionHandler(this));
    }

    public EmbeddedDialerFragment(String str, Drawable drawable) {
        this.initialNumber = str;
        this.icon = drawable;
    }
}
