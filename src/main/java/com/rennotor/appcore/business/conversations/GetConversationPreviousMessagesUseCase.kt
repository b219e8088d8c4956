package com.rennotor.appcore.business.conversations

import com.rennotor.appcore.network.RingoverApiService

/** The name the conversation screen knows the backward paging of messages by. */
class GetConversationPreviousMessagesUseCase(service: RingoverApiService) : GetConversationNextMessagesUseCase(service)
