/*
 * Shows a bottom sheet for choosing a snooze: a list of durations, a 24-hour time picker and a
 * stop button, with clicks sent to SnoozeDialogViewModel. onCreateView inflates the layout and
 * builds the binding, which onViewCreated needs before it can wire listeners, the list adapter and
 * the observers. The view model's eventLiveData decides which sections are visible and what the
 * list holds. Its stateLiveData either shows an error toast or closes the sheet after a short
 * delay.
 */
package com.rennotor.ringover.ui.dialogs

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.shape.ShapeAppearanceModel.Builder as ShapeModelBuilder
import compat.ContextColorResolver
import com.rennotor.appcore.sipmanager.SipManager
import com.rennotor.ringover.AppUtils
import com.rennotor.ringover.R
import com.rennotor.ringover.business.MeViewModel
import com.rennotor.uicore.AdapterItemDefinition
import com.rennotor.uicore.BindableAdapter
import com.bumptech.glide.Glide
import com.google.android.play.core.assetpacks.l0_2
import databinding.ContactDetailsCallLogBinding
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import app.logging.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.google.android.material.shape.MaterialShapeDrawable as ShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel as ShapeModel
import utils.ToastUtils

/**
 * Serves as its own CoroutineScope so that SipManager.launch(this) can run the delayed dismiss.
 */
class ChooseSnoozeBottomSheetDialog : BaseBottomSheet(),
    CoroutineScope {

    /**
     * MainScope gives a SupervisorJob on the main dispatcher, so the delayed dismiss() runs on the
     * UI thread.
     */
    override val coroutineContext: CoroutineContext = MainScope().coroutineContext

    val viewModel: SnoozeDialogViewModel by viewModel()
    /**
     * Resolved through Koin on first access and passed to the view model when the view is created.
     */
    private val business: MeViewModel by inject()


    /**
     * Builds the binding by hand from the inflated view instead of inflating a generated binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val bottomSheetView = inflater.inflate(
            R.layout.bottom_sheet_dialog_snooze, container, false
        )
        // Each child lookup throws NullPointerException with the resource name if the id is
        // missing. The cast throws ClassCastException if the layout root is not a LinearLayout.
        binding =
            ContactDetailsCallLogBinding(
                binding = bottomSheetView as LinearLayout,
                snoozeDuration = bottomSheetView.requireChild(R.id.snooze_duration),
                snoozeDurationBtn = bottomSheetView.requireChild(R.id.snooze_duration_btn),
                snoozeDurationContainer = bottomSheetView.requireChild(R.id.snooze_duration_container),
                snoozeTimePicker = bottomSheetView.requireChild(R.id.snooze_time_picker),
                snoozeTimePickerCancelBtn = bottomSheetView.requireChild(R.id.snooze_time_picker_cancel_btn),
                snoozeTimePickerContainer = bottomSheetView.requireChild(R.id.snooze_time_picker_container),
                snoozesRecyclerview = bottomSheetView.requireChild(R.id.snoozes_recyclerview),
                stopSnooze = bottomSheetView.requireChild(R.id.stop_snooze)
            )

        return binding.root
    }


    /**
     * Ordering matters here: binding must already be set by onCreateView, and the view model is
     * bound before any listener or observer can call it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.debug("onViewCreated => ")
        viewModel.bindViewModel(
            business
        )
        binding.snoozeTimePicker.setIs24HourView(true)

        android.view.c_2.l(binding.stopSnooze) {
            viewModel.onPickerClicked()
        }
        android.view.c_2.l(binding.snoozeTimePickerCancelBtn) {
            viewModel.onSnoozeClicked()
        }
        // Resets the picker to 0:00 before notifying the view model, so a later reopen of the
        // picker starts from zero.
        android.view.c_2.l(binding.snoozeDurationBtn) {
            binding.snoozeTimePicker.run {
                hour = CALENDAR_MINIMUM_ITEM
                minute = CALENDAR_MINIMUM_ITEM
            }
            viewModel.onDismissClicked()
        }
        binding.snoozeTimePicker.setOnTimeChangedListener(
            SnoozeTimeChangeListener(this)
        )

        // The items lambda reads eventLiveData's current value each time it is called, so an empty
        // list is used while no event has arrived.
        binding.snoozesRecyclerview.adapter = BindableAdapter(
            definitions = l0_2.t(AdapterItemDefinition(
                R.layout.item_snooze,
                items = { viewModel.eventLiveData.value?.items ?: emptyList() },
                bind = { item: SnoozeState -> val view: View = this
                    val itemRoot = view as LinearLayout
                    val snoozeIcon: AppCompatImageView = view.requireChild(R.id.snooze_icon)
                    val snoozeIconContainer: FrameLayout =
                        view.requireChild(R.id.snooze_icon_container)
                    val snoozeTitle: AppCompatTextView = view.requireChild(R.id.snooze_title)

                    itemRoot.background.setColorFilter(
                        ContextColorResolver.getColor(requireContext(), android.R.color.transparent),
                        PorterDuff.Mode.SRC_ATOP
                    )
                    snoozeTitle.setTextColor(
                        ContextColorResolver.getColor(
                            requireContext(),
                            R.color.textColorSecondary
                        )
                    )

                    snoozeTitle.text = item.label

                    if (item.color.isNotEmpty()) {
                        val drawable = ShapeDrawable()
                        drawable.setFillColor(ColorStateList.valueOf(Color.parseColor("#${item.color}")))
                        // Rounds the icon background corners by 5 units.
                        val shapeBuilder = ShapeModelBuilder(ShapeModel())
                        AppUtils.applyCornerSize(shapeBuilder, android.view.c_2.g(5), shapeBuilder, drawable)
                        snoozeIconContainer.background = drawable


                        // Selection styling sits inside the colour check, so a selected item with
                        // an empty colour keeps the transparent background and secondary text.
                        if (item.selected) {
                            // Each bind first resets the background filter and text colour,
                            // because a recycled row could still carry a previous selection. For
                            // example, a selected item with colour "FF5722" tints the row
                            // "#FF5722" and turns the title white.
                            itemRoot.background.setColorFilter(
                                Color.parseColor("#${item.color}"),
                                PorterDuff.Mode.SRC_ATOP
                            )
                            snoozeTitle.setTextColor(
                                ContextColorResolver.getColor(requireContext(), R.color.white)
                            )
                        }
                    }

                    if(item.icon.isNotEmpty()) {
                        // Only non-empty icon strings are loaded into snoozeIcon.
                        Glide.with(ToastUtils.getAppContext())
                            .load(item.icon).into(snoozeIcon)
                    }

                    android.view.c_2.l(view) {
                        // Reports the clicked row's id. The styling above changes only after the
                        // view model publishes a new event.
                        viewModel.onDurationSelected(item.id)
                    }
                }))
        )

        // Runs once directly here, and again inside the callback given with
        // business.eventsLiveData.
        viewModel.onSnoozeConfirmed()
        com.bumptech.glide.c_2.q(business.eventsLiveData, this) {
            viewModel.onSnoozeConfirmed()
        }
        com.bumptech.glide.c_2.q(viewModel.eventLiveData, this) {
            android.view.c_2.n(binding.snoozeDurationContainer, it.isSnoozeDurationVisible)
            android.view.c_2.n(binding.snoozeDurationBtn, it.isSnoozeDurationBtnVisible)
            android.view.c_2.n(binding.snoozeTimePickerContainer, it.isSnoozeDurationPickerVisible)
            // The adapter reads items through the lambda above, so a full refresh is needed here
            // for the rows to show the new event.
            binding.snoozesRecyclerview.adapter?.notifyDataSetChanged()
            // The stop button shows only when at least one item is selected, so an empty list
            // hides it.
            android.view.c_2.n(binding.stopSnooze, it.items.any { item -> item.selected })
        }
        com.bumptech.glide.c_2.r(viewModel.stateLiveData, this) {
            // Any state other than these two is ignored.
            when (it) {
                is ErrorMessageState ->
                    ToastUtils.showToast(requireContext(), it.message)
                is DefaultBottomSheet -> {
                    // The dismiss waits for SipManager.delay(300L) before closing the sheet.
                    SipManager.launch(this) {
                        SipManager.delay(300L)
                        dismiss()
                    }

                }
            }
        }
    }

    // Finds a required child view, failing the same way generated view bindings do.
    private fun <T : View> View.requireChild(id: Int): T =
        findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ContactDetailsCallLogBinding

    companion object {
        /**
         * Used as both the hour and the minute when the picker is reset, giving 0:00.
         */
        val CALENDAR_MINIMUM_ITEM = 0
    }
}
