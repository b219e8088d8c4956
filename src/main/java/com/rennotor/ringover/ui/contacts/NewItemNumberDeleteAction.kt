/*
 * Removes every number item whose id equals itemId from the current form, keeping the rest in
 * order. It then reassigns the form to contactState so observers are notified. With no form,
 * nothing happens.
 */
package com.rennotor.ringover.ui.contacts

import app.logging.Loggers.multiLogger

internal class NewItemNumberDeleteAction(
    private val viewModel: AddEditContactViewModel,
    private val itemId: String
) : () -> Unit {
    override fun invoke() {
        multiLogger.debug("deleteNumber => $itemId")

        viewModel.contactState.value?.let { form: ContactFormState ->
            val numbers: MutableList<PhoneNumberState> = mutableListOf()

            form.numbers
                .forEach { n ->
                    if (n.id != itemId) {
                        numbers.add(n)
                    }
                }

            form.numbers = numbers
            viewModel.contactState.value = form
        }
    }
}
