package com.rennotor.appcore.business.conversations

import com.rennotor.appcore.network.RingoverApiService

/** The name the channel conversation screen knows the backward paging of messages by. */
class GetChannelConversationPreviousMessagesUseCase(service: RingoverApiService) : GetChannelConversationNextMessagesUseCase(service)
