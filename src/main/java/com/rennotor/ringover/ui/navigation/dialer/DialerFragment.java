/*
 * Drives the dialer screen: a number field, a keypad, a contact list, and country and price
 * labels, all backed by lazily resolved view models. onCreateView looks up every required child
 * view and packs them into a single binding. onViewCreated then initialises the view model,
 * prepares the field and buttons, attaches the list adapter and click handlers, and registers
 * LiveData observers against the view lifecycle. onUpdateNumber turns the field text into a
 * cleaned number and, from its length, asks the view model either to search contacts and fetch a
 * price or to clear the search. updateView sets the hint, buttons and labels from the same text,
 * and every method here needs the binding that onCreateView assigns.
 */
package com.rennotor.ringover.ui.navigation.dialer;

import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennotor.ringover.R;
import com.rennotor.ringover.business.MeViewModel;
import com.rennotor.ringover.business.SipViewModel;
import com.rennotor.ringover.ui.components.DialPadController;
import com.rennotor.ringover.ui.components.LongClickDispatcher;
import com.rennotor.ringover.ui.contacts.viewobjects.ExternalContactItemTypes;
import com.rennotor.ringover.ui.contacts.viewobjects.IvrContactItemTypes;
import com.rennotor.ringover.ui.contacts.viewobjects.PhoneContactItemTypes;
import com.rennotor.ringover.ui.contacts.viewobjects.TeamContactItemTypes;
import com.rennotor.ringover.ui.navigation.NavigationViewModel;
import com.rennotor.uicore.ContactListAdapter;
import com.rennotor.uicore.LayoutDefinition;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import databinding.FragmentDialerBinding;
import app.binding.KeypadBinding;
import kotlin.Lazy;
import app.logging.Loggers;
import common.CoroutineUtils;
import kotlin.jvm.internal.Intrinsics;
import views.ViewBindings;
import callevents.ColorStateListResolver;

import kotlin.coroutines.CoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.ContextScope;

import java.util.List;

import kotlin.collections.EmptyList;

public final class DialerFragment extends Fragment implements CoroutineScope {
    public static final int DEFAULT_INDEX;
    /**
     * Created once per instance in the constructor. getCoroutineContext exposes its context, so
     * every coroutine launched with this fragment as scope runs there.
     */
    public final ContextScope coroutineScope;
    /**
     * The four Lazy fields defer each lookup until the matching getter first runs, which happens
     * from onCreateView onward, after the fragment is attached.
     */
    public final Lazy contactsService$delegate;
    public List contacts;
    /**
     * Set only by the constructor and passed to initState in onViewCreated.
     */
    public final boolean isFromContacts;
    public final Lazy navigationViewModel$delegate;
    public final Lazy pricingRepository$delegate;
    /**
     * Optional number supplied by the caller. When it is non-null, onViewCreated hands it to
     * setNumberFromDeepLink after the field has been reset and all listeners are attached.
     */
    public final String phoneNumber;
    public final Lazy viewModel$delegate;
    /**
     * Assigned only in onCreateView. Every method reads it through a null check that throws
     * UninitializedPropertyAccessException, so any use before onCreateView fails.
     */
    public FragmentDialerBinding binding;
    public PhoneNumberFormattingTextWatcher phoneNumberWatcher;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineScope.getCoroutineContext();
    }

    /**
     * Static helper that takes the fragment explicitly. It normalises the typed text, drops one
     * leading plus sign, and uses the remaining length to choose between searching and clearing.
     * For example, when the trimming branch is taken, " +331 " becomes "+331" and then "331", of
     * length 3, so searchContacts and getCallPrice both run. By contrast, "+33" leaves "33", so
     * only clearSearchContacts runs.
     */
    public static final void onUpdateNumber(DialerFragment fragment) {
        FragmentDialerBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String text = binding.edtNumber.getText().toString();
        // The branch depends on d_2.r(text): when it holds, d_2.j supplies the number; otherwise
        // only surrounding whitespace is trimmed.
        String cleanNumber = (retrofit2.d_2.r(text) ? retrofit2.d_2.j(text) : StringsKt.trim(text).toString());
        // Only the first character is removed, so "++1" becomes "+1" and still has a plus sign.
        if (StringsKt.startsWith(cleanNumber, "+", false)) {
            String substring = cleanNumber.substring(1, cleanNumber.length());
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
            cleanNumber = substring;
        }
        Loggers.multiLogger.log("onUpdateNumber => searchText: " + cleanNumber + ", length:" + cleanNumber.length());
        // The threshold counts characters of the cleaned number, not of the raw field, so it can
        // disagree with updateView. For instance, "+12" takes updateView's three-character branch
        // but clears the search here.
        if (cleanNumber.length() >= 3) {
            fragment.getViewModel().searchContacts();
            fragment.getViewModel().getCallPrice();
        } else {
            fragment.getViewModel().clearSearchContacts();
        }
    }

    /**
     * Resolves the lazy delegate on first call and casts the result. The cast throws
     * ClassCastException if the provider yields any other type.
     */
    public final DialerFragmentViewModelInterface getViewModel() {
        return (DialerFragmentViewModelInterface) this.viewModel$delegate.getValue();
    }

    public final MeViewModel getContactsService() {
        return (MeViewModel) this.contactsService$delegate.getValue();
    }

    /**
     * Refreshes the hint, the displayKeyboard and deleteInput buttons, and the country and price
     * labels from the current field text, without calling the view model.
     */
    public final void updateView() {
        Loggers.multiLogger.log("updateView => ");
        FragmentDialerBinding numberBinding = this.binding;
        if (numberBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CharSequence text = numberBinding.edtNumber.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        // Exactly one of the two branches runs, so the hint and both buttons always match whether
        // the field is empty. The buttons receive false only for an empty field.
        if (text.length() == 0) {
            FragmentDialerBinding hintBinding = this.binding;
            if (hintBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView hintEdtNumber = hintBinding.hintEdtNumber;
            Intrinsics.checkNotNullExpressionValue(hintEdtNumber, "hintEdtNumber");
            android.view.c_2.p(hintEdtNumber);
            FragmentDialerBinding buttonsBinding = this.binding;
            if (buttonsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ColorStateListResolver.setButtonsEnabled(false, buttonsBinding.displayKeyboard, buttonsBinding.deleteInput);
        } else {
            FragmentDialerBinding hintBinding = this.binding;
            if (hintBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView hintEdtNumber2 = hintBinding.hintEdtNumber;
            Intrinsics.checkNotNullExpressionValue(hintEdtNumber2, "hintEdtNumber");
            android.view.c_2.h(hintEdtNumber2);
            FragmentDialerBinding buttonsBinding = this.binding;
            if (buttonsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ColorStateListResolver.setButtonsEnabled(true, buttonsBinding.displayKeyboard, buttonsBinding.deleteInput);
        }
        FragmentDialerBinding lengthBinding = this.binding;
        if (lengthBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Uses the raw field length, which includes any plus sign or formatting characters, unlike
        // onUpdateNumber.
        if (lengthBinding.edtNumber.getText().length() >= 3) {
            FragmentDialerBinding countryBinding = this.binding;
            if (countryBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView country = countryBinding.country;
            Intrinsics.checkNotNullExpressionValue(country, "country");
            android.view.c_2.p(country);
            FragmentDialerBinding priceBinding = this.binding;
            if (priceBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView price = priceBinding.price;
            Intrinsics.checkNotNullExpressionValue(price, "price");
            android.view.c_2.p(price);
        } else {
            FragmentDialerBinding countryBinding = this.binding;
            if (countryBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView country2 = countryBinding.country;
            Intrinsics.checkNotNullExpressionValue(country2, "country");
            // INVISIBLE keeps the labels' layout space, so surrounding views do not shift as the
            // text crosses three characters.
            country2.setVisibility(View.INVISIBLE);
            FragmentDialerBinding priceBinding = this.binding;
            if (priceBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView price2 = priceBinding.price;
            Intrinsics.checkNotNullExpressionValue(price2, "price");
            price2.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds the binding by hand. Each of the fourteen required children is looked up in turn, and
     * the binding is created and the root returned only when all of them are found.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Runs before inflation, so the view model has its parent before any view or observer
        // exists. This line also resolves both the fragment's own view model and the navigation
        // view model.
        getViewModel().setParentViewModel((NavigationViewModel) this.navigationViewModel$delegate.getValue());
        // attachToRoot is false: the container supplies only layout parameters, and the fragment
        // framework adds the returned root itself.
        View inflate = inflater.inflate(R.layout.fragment_dialer, viewGroup, false);
        // missingId is updated before each lookup, so it always names the view whose lookup
        // failed. For example, if dialpad is absent, the exception reports the resource name of
        // R.id.dialpad.
        int missingId = R.id.call_with_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildView(R.id.call_with_layout, inflate);
        if (linearLayout != null) {
            missingId = R.id.container_touch_buttons;
            View findChildView = ViewBindings.findChildView(R.id.container_touch_buttons, inflate);
            if (findChildView != null) {
                KeypadBinding bind = KeypadBinding.bind(findChildView);
                missingId = R.id.country;
                TextView textView = (TextView) ViewBindings.findChildView(R.id.country, inflate);
                if (textView != null) {
                    missingId = R.id.delete_input;
                    AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildView(R.id.delete_input, inflate);
                    if (appCompatImageButton != null) {
                        missingId = R.id.dialpad;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildView(R.id.dialpad, inflate);
                        if (linearLayout2 != null) {
                            missingId = R.id.display_keyboard;
                            AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) ViewBindings.findChildView(R.id.display_keyboard, inflate);
                            if (appCompatImageButton2 != null) {
                                missingId = R.id.edt_number;
                                EditText editText = (EditText) ViewBindings.findChildView(R.id.edt_number, inflate);
                                if (editText != null) {
                                    missingId = R.id.hint_edt_number;
                                    TextView textView2 = (TextView) ViewBindings.findChildView(R.id.hint_edt_number, inflate);
                                    if (textView2 != null) {
                                        missingId = R.id.output_number;
                                        TextView textView3 = (TextView) ViewBindings.findChildView(R.id.output_number, inflate);
                                        if (textView3 != null) {
                                            missingId = R.id.output_number_standard;
                                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildView(R.id.output_number_standard, inflate);
                                            if (appCompatTextView != null) {
                                                missingId = R.id.output_number_standard_container;
                                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildView(R.id.output_number_standard_container, inflate);
                                                if (frameLayout != null) {
                                                    missingId = R.id.power_dialer_btn;
                                                    FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildView(R.id.power_dialer_btn, inflate);
                                                    if (floatingActionButton != null) {
                                                        missingId = R.id.price;
                                                        TextView textView4 = (TextView) ViewBindings.findChildView(R.id.price, inflate);
                                                        if (textView4 != null) {
                                                            missingId = R.id.recycler_view;
                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildView(R.id.recycler_view, inflate);
                                                            if (recyclerView != null) {
                                                                // The layout root must be a CoordinatorLayout; any
                                                                // other root type fails this cast.
                                                                CoordinatorLayout root = (CoordinatorLayout) inflate;
                                                                this.binding = new FragmentDialerBinding(root, linearLayout, bind, textView, appCompatImageButton, linearLayout2, appCompatImageButton2, editText, textView2, textView3, appCompatTextView, frameLayout, floatingActionButton, textView4, recyclerView);
                                                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                return root;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Runs after the superclass teardown and reads binding, which throws
     * UninitializedPropertyAccessException if onCreateView never assigned it.
     */
    @Override
    public final void onDestroy() {
        Loggers.multiLogger.log("onDestroy => ");
        super.onDestroy();
        FragmentDialerBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText = binding.edtNumber;
        Intrinsics.checkNotNullExpressionValue(editText, "edtNumber");
        android.view.c_2.i(editText);
    }

    /**
     * Finishes setup once the view exists. It initialises the view model with its collaborators,
     * prepares the number field, buttons and list, attaches click handlers, applies any
     * caller-supplied number, and registers observers last.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Loggers.multiLogger.log("onViewCreated => ");
        // Resolves the MeViewModel and SipViewModel lazies and passes them along with
        // isFromContacts. This runs first so that getSipState and the observers below work on an
        // initialised view model.
        getViewModel().initState(getContactsService(), (SipViewModel) this.pricingRepository$delegate.getValue(), this.isFromContacts);
        DialPadController dialPadController = getViewModel().getSipState();
        // The dial pad controller may be null, in which case the keypad root is not passed to
        // d_2.e at all.
        if (dialPadController != null) {
            FragmentDialerBinding padBinding = this.binding;
            if (padBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout root = padBinding.containerTouchButtons.getRootConstraint();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            com.bumptech.glide.d_2.e(root, dialPadController, this);
        }
        FragmentDialerBinding inputBinding = this.binding;
        if (inputBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText edtNumber = inputBinding.edtNumber;
        // Every new view starts with an empty field and the cursor at position 0.
        edtNumber.setText("");
        edtNumber.setSelection(0);
        FragmentDialerBinding softInputBinding = this.binding;
        if (softInputBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Focusing the field does not open the system soft keyboard, leaving input to the in-app
        // keypad while the field can still hold a cursor.
        softInputBinding.edtNumber.setShowSoftInputOnFocus(false);
        FragmentDialerBinding repeatSoftInputBinding = this.binding;
        if (repeatSoftInputBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        repeatSoftInputBinding.edtNumber.setShowSoftInputOnFocus(false);
        FragmentDialerBinding keyboardBinding = this.binding;
        if (keyboardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatImageButton appCompatImageButton = keyboardBinding.displayKeyboard;
        Intrinsics.checkNotNullExpressionValue(appCompatImageButton, "displayKeyboard");
        android.view.c_2.p(appCompatImageButton);
        FragmentDialerBinding keyboardClickBinding = this.binding;
        if (keyboardClickBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // displayKeyboard and deleteInput use the same listener class, told apart by the first
        // constructor argument, 0 or 1.
        keyboardClickBinding.displayKeyboard.setOnClickListener(new DialpadClickListener(0, this));
        FragmentDialerBinding deleteBinding = this.binding;
        if (deleteBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatImageButton appCompatImageButton2 = deleteBinding.deleteInput;
        Intrinsics.checkNotNullExpressionValue(appCompatImageButton2, "deleteInput");
        android.view.c_2.h(appCompatImageButton2);
        FragmentDialerBinding deleteClickBinding = this.binding;
        if (deleteClickBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        deleteClickBinding.deleteInput.setOnClickListener(new DialpadClickListener(1, this));
        FragmentDialerBinding deleteLongClickBinding = this.binding;
        if (deleteLongClickBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A long press on deleteInput goes to a separate LongClickDispatcher instead of the
        // short-click listener.
        deleteLongClickBinding.deleteInput.setOnLongClickListener(new LongClickDispatcher(this, 1));
        FragmentDialerBinding listBinding = this.binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = listBinding.recyclerView;
        // A fixed size lets RecyclerView skip re-measuring itself when the adapter contents
        // change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        // Items come from a ContactsProvider bound to this fragment. The four layout definitions
        // cover IVR, team, external and phone contact items, in that order.
        recyclerView.setAdapter(new ContactListAdapter(new ContactsProvider(this), com.google.android.play.core.assetpacks.l0_2.u(new LayoutDefinition[]{IvrContactItemTypes.ivrContact, TeamContactItemTypes.teamContact, ExternalContactItemTypes.externalContact, PhoneContactItemTypes.phoneContact})));
        // DialerTouchListener receives touches on the list itself, in addition to the item views.
        recyclerView.setOnTouchListener(new DialerTouchListener(this, 0));
        FragmentDialerBinding callWithBinding = this.binding;
        if (callWithBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        LinearLayout callWithLayout = callWithBinding.callWithLayout;
        Intrinsics.checkNotNullExpressionValue(callWithLayout, "callWithLayout");
        // Both click handlers are registered through c_2.l, not through setOnClickListener.
        android.view.c_2.l(callWithLayout, new DialerClickOne(this));
        FragmentDialerBinding powerDialerBinding = this.binding;
        if (powerDialerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        FloatingActionButton powerDialerBtn = powerDialerBinding.powerDialerBtn;
        Intrinsics.checkNotNullExpressionValue(powerDialerBtn, "powerDialerBtn");
        android.view.c_2.l(powerDialerBtn, new DialerClickTwo(this));
        // The caller's number is applied after the field was emptied above, so that reset does not
        // wipe it.
        String number = this.phoneNumber;
        if (number != null) {
            getViewModel().setNumberFromDeepLink(number);
        }
        // Observers are registered with the view's lifecycle owner, after all views and
        // listeners are set up, so a callback never finds a view without its listener.
        com.bumptech.glide.c_2.q(getContactsService().getEventsLiveData(), getViewLifecycleOwner(), new DialerUserObserver(this));
        com.bumptech.glide.c_2.r(getContactsService().getToastLiveData(), getViewLifecycleOwner(), new AuthStateObserver(this));
        com.bumptech.glide.c_2.q(getViewModel().getDialerState(), getViewLifecycleOwner(), new DialerViewStateObserver(this));
        com.bumptech.glide.c_2.q(getViewModel().getSearchContactsLive(), getViewLifecycleOwner(), new ContactsObserver(this));
        com.bumptech.glide.c_2.q(getViewModel().getCallPriceLive(), getViewLifecycleOwner(), new CallPriceObserver(this));
        com.bumptech.glide.c_2.q(getViewModel().getStateDialpad(), getViewLifecycleOwner(), new DialpadVisibilityObserver(this));
        com.bumptech.glide.c_2.r(getViewModel().getNavigationEvents(), getViewLifecycleOwner(), new DialerStateObserver(this));
    }

    /**
     * The framework recreates fragments through their public no-argument constructor. Such an
     * instance has a null number and isFromContacts false, because these values are kept in fields
     * and not in the arguments Bundle.
     */
    public DialerFragment() {
        this(null, false);
    }

    public DialerFragment(String phoneNumber, boolean isFromContacts) {
        this.isFromContacts = isFromContacts;
        this.phoneNumber = phoneNumber;
        // The scope exists from construction, before any view, and belongs to this instance.
        this.coroutineScope = CoroutineUtils.createScope();
        // NavigationViewModelProvider receives this producer, so the navigation view model's owner
        // is obtained through it rather than from this fragment directly.
        FragmentActivityProvider ownerProducer = new FragmentActivityProvider(this);
        // None of these providers runs now; each runs on the first call to its getter.
        this.navigationViewModel$delegate = kotlin.LazyKt.lazy(new NavigationViewModelProvider(this, ownerProducer));
        this.viewModel$delegate = kotlin.LazyKt.lazy(new PowerDialerViewModelProvider(this));
        this.contactsService$delegate = kotlin.LazyKt.lazy(new MeViewModelInjector(this));
        this.pricingRepository$delegate = kotlin.LazyKt.lazy(new SipViewModelInjector(this));
        // Begins as the Kotlin empty list rather than null.
        this.contacts = EmptyList.INSTANCE;
    }
}
