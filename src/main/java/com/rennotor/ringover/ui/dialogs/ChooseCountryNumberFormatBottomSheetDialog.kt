/*
 * Shows a searchable list of countries parsed from the JSON that c_2.f returns for countries.json,
 * and hands the chosen country's numeric value to the regionalSettings callback before closing.
 * onCreateView builds the binding from three required child views and throws if any is absent.
 * onViewCreated then attaches a text watcher whose observer waits on coroutines before calling
 * filterCountries, which refills filteredCountries and switches between the list and the empty
 * state. The adapter reads filteredCountries through a lambda, so that list is always changed in
 * place and never replaced. The display language is read once, at construction.
 */
package com.rennotor.ringover.ui.dialogs

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.c_2
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.rennotor.appcore.network.RingoverApiResponse
import com.rennotor.appcore.sipmanager.SipManager
import com.rennotor.ringover.AppUtils
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.ringover.ui.account.groups.AccountGroupsTag
import com.rennotor.ringover.ui.conversations.viewobjects.ViewObjectComparator
import com.rennotor.ringover.ui.models.Countries
import com.rennotor.ringover.ui.models.Country
import com.rennotor.uicore.AdapterItemDefinition
import com.rennotor.uicore.BindableAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.play.core.assetpacks.l0_2
import com.google.gson.Gson
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layoutbindings.ChooseNumberTemplateBinding
import app.logging.Loggers
import org.koin.android.ext.android.inject
import rx.DisposableExtensions
import common.CoroutineUtils
import app.support.SearchBarBinding
import search.SearchTextWatcher
import io.reactivex.rxjava3.internal.functions.Functions
import views.ViewBindings
import kotlin.coroutines.CoroutineContext

class ChooseCountryNumberFormatBottomSheetDialog : BaseBottomSheet(), CoroutineScope {

    /**
     * Delegates to the private scope, so every launch in this class runs in the context from
     * CoroutineUtils.createScope; the getter is read lazily, so declaring scope after it is fine.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val scope: CoroutineScope = CoroutineUtils.createScope()

    /**
     * Assigned only when onCreateView succeeds; onViewCreated and filterCountries read it, so
     * calling them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ChooseNumberTemplateBinding

    /**
     * Receives the selected country's value parsed as an Int; a null or non-numeric value skips
     * the call.
     */
    var regionalSettings: ((Int) -> Unit)? = null
    var countries: Countries? = null
    /**
     * The adapter's item lambda returns this same instance, so clear and addAll are how every
     * update reaches the list.
     */
    val filteredCountries = ArrayList<Country>()

    @JvmField
    var searchText: String = ""

    val language: String

    init {
        val meViewModel by inject<MeViewModel>()
        // Falls back to "en" when the live data has no value or the settings or lang are null.
        language = (meViewModel.eventsLiveData.value as RingoverApiResponse.UserResponse?)?.settings?.lang ?: "en"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.bottom_sheet_dialog_choose_country_number_format, container, false)

        // Id of the first required child view that is missing, reported in the exception below
        var missingId = R.id.country_code_search_bar
        val searchBar: View? = ViewBindings.findChildViewById(R.id.country_code_search_bar, rootView)
        if (searchBar != null) {
            val countryCodeSearchBar = SearchBarBinding.bind(searchBar)
            missingId = R.id.empty_state_country_code_container
            val emptyStateCountryCodeContainer: LinearLayout? =
                    ViewBindings.findChildView(R.id.empty_state_country_code_container, rootView)
            if (emptyStateCountryCodeContainer != null) {
                missingId = R.id.recycler_view
                val recyclerView: RecyclerView? = ViewBindings.findChildView(R.id.recycler_view, rootView)
                if (recyclerView != null) {
                    binding = ChooseNumberTemplateBinding(
                            rootView as LinearLayout,
                            countryCodeSearchBar,
                            emptyStateCountryCodeContainer,
                            recyclerView,
                            2
                    )
                    return binding.root
                }
            }
        }
        // Turns the missing id into its resource name so the exception identifies the absent view.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val radius = c_2.g(5)
        val color = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.bgColorLevel2))
        c_2.c(binding.countryCodeSearchBar.root, radius, color)

        c_2.l(binding.countryCodeSearchBar.resetSearch) { binding.countryCodeSearchBar.edtSearch.setText("") }

        binding.countryCodeSearchBar.edtSearch.hint = getString(R.string.search)
        val edtSearch: TextView = binding.countryCodeSearchBar.edtSearch
        val observer = LambdaObserver<CharSequence>(
                { text ->
                    val typedText = text.toString()
                    searchText = typedText
                    // Example: typing "fr" then "fra" within 250 ms; the first coroutine sees "fr"
                    // != "fra" and does nothing, while the second filters with "fra". A single "f"
                    // restores the full list.
                    launch {
                        // Only search once the text has stayed unchanged for 250 ms
                        SipManager.delay(250L)
                        // Drops the search when newer text arrived during the wait. Text shorter
                        // than two characters shows the full list again.
                        if (typedText == searchText && searchText.length >= 2) {
                            Loggers.multiLogger.info(" Search item edtSearch => !!! Search !!! " + searchText)
                            filterCountries(searchText)
                        } else if (typedText == searchText) {
                            filterCountries(null)
                        }
                    }
                },
                AccountGroupsTag.ON_ERROR,
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
        )
        try {
            val listener = SearchTextWatcher(edtSearch, observer)
            // The watcher is handed to the observer as its upstream disposable, so disposing the
            // observer also disposes the watcher.
            observer.onSubscribe(listener)
            edtSearch.addTextChangedListener(listener)
            // Emits the current text once right away; with empty text, this leads to
            // filterCountries(null) after the 250 ms wait.
            observer.onNext(edtSearch.text)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            // NullPointerExceptions pass through unchanged; any other throwable is wrapped into
            // one by AppUtils.
            throw AppUtils.toNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS", e)
        }
        // Ties the observer, and with it the watcher, to the sheet's disposables.
        DisposableExtensions.addTo(observer, disposables)

        // When nothing is returned, countries stays null and the list starts empty.
        c_2.f(requireContext(), "countries.json")?.let { json ->
            countries = Gson().fromJson(json, Countries::class.java)

            filteredCountries.clear()
            filteredCountries.addAll(countries?.countries?.sortedWith(ViewObjectComparator(2)) ?: listOf())
        }

        binding.recyclerView.adapter = BindableAdapter(
                l0_2.t(
                        AdapterItemDefinition(R.layout.item_country, { filteredCountries }) { country: Country -> val view: View = this
                            (view as MaterialButton).text =
                                "${filteredCountries.firstOrNull { it.codeCountry == country.codeCountry }
                                    ?.let { if (language.lowercase() == "fr") it.labelFr else if (language.lowercase() == "es") it.labelEs else it.label } ?: "-"} - +${country.value}"

                            c_2.l(view) {
                                // "33" becomes 33 for the callback; the sheet is dismissed whether
                                // or not the parse succeeds.
                                country.value?.toIntOrNull()?.let { regionalSettings?.invoke(it) }
                                dismiss()
                            }
                        }
                )
        )
    }

    /**
     * A null search restores every country. Otherwise the lowercased search is matched against
     * "label - +value", so a name or a dialing code both match; only the default label is
     * searched, never labelFr or labelEs. Example: "+3" matches every value starting with 3.
     */
    fun filterCountries(search: String?) {
        Loggers.multiLogger.debug("searchCountries => search: " + search)

        filteredCountries.clear()
        filteredCountries.addAll(
                if (search != null) {
                    countries?.countries?.filter {
                        "${it.label} - +${it.value}".lowercase().contains(search.lowercase())
                    }?.sortedWith(ViewObjectComparator(3)) ?: listOf()
                } else {
                    countries?.countries?.sortedWith(ViewObjectComparator(4)) ?: listOf()
                }
        )

        c_2.n(binding.recyclerView, filteredCountries.isNotEmpty())
        c_2.n(binding.emptyStateCountryCodeContainer, filteredCountries.isEmpty())
        // The list was mutated in place, so the whole adapter is told to rebind.
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }
}
