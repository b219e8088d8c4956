/*
 * Handles a successful filters load: it keeps the loaded filters on the view model, rebuilds the
 * screen state from them and publishes that state through filtersState. Any argument that is not a
 * ConversationsExternalFilters throws at the cast.
 */
package com.rennotor.ringover.ui.conversations.external

import com.rennotor.ringover.business.OutputNumber
import com.rennotor.ringover.ui.models.ConversationsExternalFilters
import app.logging.Loggers

class ConversationsExternalFiltersViewModelImplGetFilters3 internal constructor(
    private val viewModel: ConversationsExternalFiltersViewModel,
) :
    (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        (p1 as ConversationsExternalFilters)
        Loggers.multiLogger.debug("getFilters => completed: ${p1}")
        viewModel.conversationsExternalFilters = p1
        // Unchecked number ids are resolved to unselected copies of the known output numbers
        val remainingNumbers = mutableListOf<OutputNumber>()
        // When numbersChecked is true no lookup runs and remainingNumbers stays empty.
        if (!p1.numbersChecked) {
            p1.numbers.forEach { number ->
                val id = number.toLong()
                val currentViewModel = viewModel.viewModel
                // An id with no matching output number, or a null parent view model, adds nothing,
                // so this list can be shorter than p1.numbers.
                val outputNumber = (currentViewModel?.getOutputNumbers() as List<OutputNumber>?)
                    ?.firstOrNull { it.id == id }
                if (outputNumber != null) {
                    val newNumber = OutputNumber.copy(outputNumber)
                    newNumber.selected = false
                    remainingNumbers.add(newNumber)
                }
            }
        }

        // IVR ids go through the same lookup against the same output number list, gated by
        // ivrsChecked instead.
        val remainingIvrNumbers = mutableListOf<OutputNumber>()
        if (!p1.ivrsChecked) {
            p1.ivrNumbers.forEach { number ->
                val id = number.toLong()
                val currentViewModel = viewModel.viewModel
                val outputNumber = (currentViewModel?.getOutputNumbers() as List<OutputNumber>?)
                    ?.firstOrNull { it.id == id }
                if (outputNumber != null) {
                    val newNumber = OutputNumber.copy(outputNumber)
                    newNumber.selected = false
                    remainingIvrNumbers.add(newNumber)
                }
            }
        }

        // The first flag is true only when neither archivedOnly nor unread is set, e.g. unread
        // alone gives false, true, false; a date other than the three listed leaves all three date
        // flags false.
        val filtersState = ConversationsExternalFiltersState(
            !p1.archivedOnly && !p1.unread,
            p1.unread,
            p1.archivedOnly,
            p1.numbersChecked,
            ArrayList(p1.numbers),
            ArrayList(remainingNumbers),
            p1.ivrsChecked,
            ArrayList(p1.ivrs),
            ArrayList(p1.ivrNumbers),
            ArrayList(remainingIvrNumbers),
            p1.date == ConversationsExternalFilters.DateValue.Yesterday,
            p1.date == ConversationsExternalFilters.DateValue.LastWeek,
            p1.date == ConversationsExternalFilters.DateValue.Custom,
            p1.fromDate,
            p1.toDate,
            p1.count(),
        )

        viewModel.filtersState.value = filtersState

        return Unit
    }
}
