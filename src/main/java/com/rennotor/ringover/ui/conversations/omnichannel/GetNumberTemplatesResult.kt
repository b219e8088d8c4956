/*
 * Turns the fetched number templates into a view event. Only templates whose status is Active and
 * whose integration type is WhatsApp are kept. They are published together with the form's current
 * templateId, which is null when there is no form state.
 */
package com.rennotor.ringover.ui.conversations.omnichannel

import com.rennotor.appcore.network.RingoverApiResponse
import app.logging.Logger

/**
 * Get Number Templates viewmodel impl extension
 *
 * @property viewModel NewChannelConversationViewModelImpl
 */
internal class GetNumberTemplatesResult(
    private val viewModel: NewChannelConversationViewModelImpl
) : (List<RingoverApiResponse.ChannelConversationNumberTemplateResponse>) -> Unit {

    /**
     * Invoke, keeps only the active WhatsApp templates
     *
     * @param result List of ChannelConversationNumberTemplateResponse
     */
    override fun invoke(
        result: List<RingoverApiResponse.ChannelConversationNumberTemplateResponse>
    ) {
        Logger.tree.debug("getWhatsAppNumberTemplatesUseCase => completed: $result")
        // An empty input, or one with no matching templates, still emits an event carrying an
        // empty list.
        val filteredTemplates = result
            .filter { it.status == RingoverApiResponse.ChannelConversationNumberTemplateResponse.TemplateStatus.Active &&
                it.integrationType == RingoverApiResponse.ChannelConversationNumberTemplateResponse.TemplateIntegrationType.WhatsApp }
        val formState = viewModel.formState.value
        viewModel.events.value = ItemsWithUuIdState(filteredTemplates, formState?.templateId)
    }
}
