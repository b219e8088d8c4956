package com.rennotor.ringover.di

import com.rennotor.appcore.business.conversations.ArchiveConversationMessageUseCase
import com.rennotor.appcore.business.conversations.ArchiveUserPushSmsMessageUseCase
import com.rennotor.appcore.business.conversations.CreateConversationUseCase
import com.rennotor.appcore.business.conversations.DeleteChannelConversationMessageUseCase
import com.rennotor.appcore.business.conversations.DeleteChannelConversationUseCase
import com.rennotor.appcore.business.conversations.GetBrandsUseCase
import com.rennotor.appcore.business.conversations.GetChannelConversationByUuIdUseCase
import com.rennotor.appcore.business.conversations.GetChannelConversationMessageHtmlUseCase
import com.rennotor.appcore.business.conversations.GetChannelConversationMessagesUseCase
import com.rennotor.appcore.business.conversations.GetChannelConversationNextMessagesUseCase
import com.rennotor.appcore.business.conversations.GetChannelConversationsUnreadUseCase
import com.rennotor.appcore.business.conversations.GetChannelConversationsUseCase
import com.rennotor.appcore.business.conversations.GetChannelInternalNumbersUseCase
import com.rennotor.appcore.business.conversations.GetChannelNumberTemplatesUseCase
import com.rennotor.appcore.business.conversations.GetConversationFilesUseCase
import com.rennotor.appcore.business.conversations.GetConversationMessagesUseCase
import com.rennotor.appcore.business.conversations.GetConversationNextMessagesUseCase
import com.rennotor.appcore.business.conversations.GetConversationsUnreadForTypeUseCase
import com.rennotor.appcore.business.conversations.GetConversationsUnreadUseCase
import com.rennotor.appcore.business.conversations.GetConversationsUseCase
import com.rennotor.appcore.business.conversations.GetUserPushSmsMessageUseCase
import com.rennotor.appcore.business.conversations.GetUserPushSmsUseCase
import com.rennotor.appcore.business.conversations.MarkChannelConversationAsReadUseCase
import com.rennotor.appcore.business.conversations.MarkConversationAsReadUseCase
import com.rennotor.appcore.business.conversations.PostChannelConversationMessageUseCase
import com.rennotor.appcore.business.conversations.PostChannelConversationTemplateUseCase
import com.rennotor.appcore.business.conversations.PostConversationMessageUseCase
import com.rennotor.appcore.business.conversations.PostNewChannelConversationUseCase
import com.rennotor.appcore.business.conversations.PostUserPushSmsMessageUseCase
import com.rennotor.appcore.business.conversations.UpdateChannelConversationMessageUseCase
import com.rennotor.appcore.business.conversations.UpdateConversationMessageUseCase
import com.rennotor.appcore.business.conversations.UploadConversationFileUseCase
import com.rennotor.appcore.business.me.GetMeEmailAccountsUseCase

import kotlin.jvm.internal.Lambda

import org.koin.core.module.Module

// Registers a factory definition for each conversation use case.
internal class ConversationsInteractorModule : Lambda<Unit>(1), (Module) -> Unit{
    /**
     * Runs as the body of a Koin module declaration, so each factory call below adds one
     * definition to p1 when the module is built.
     */
    override fun invoke(p1: Module) : Unit {
    // Koin keys each definition by its type, so listing the same use case twice here would clash
    // with the earlier entry.
    p1.run {
        // factory builds a new instance on every get call, so no use case state is shared between
        // screens.
        factory<GetConversationsUseCase> {
            // The two get calls resolve constructor arguments by their declared types; a type with
            // no definition in a loaded module fails only when this factory first runs.
            GetConversationsUseCase(get(), get())
        }
        factory<GetConversationsUnreadUseCase> {
            GetConversationsUnreadUseCase(get(), get())
        }
        factory<GetConversationsUnreadForTypeUseCase> {
            GetConversationsUnreadForTypeUseCase(get(), get())
        }
        factory<GetConversationMessagesUseCase> {
            GetConversationMessagesUseCase(get(), get())
        }
        factory<GetConversationNextMessagesUseCase> {
            GetConversationNextMessagesUseCase(get(), get())
        }
        factory<PostConversationMessageUseCase> {
            PostConversationMessageUseCase(get(), get())
        }
        factory<MarkConversationAsReadUseCase> {
            MarkConversationAsReadUseCase(get(), get())
        }
        factory<CreateConversationUseCase> {
            CreateConversationUseCase(get(), get())
        }
        factory<GetConversationFilesUseCase> {
            GetConversationFilesUseCase(get(), get())
        }
        factory<UploadConversationFileUseCase> {
            UploadConversationFileUseCase(get(), get())
        }
        factory<UpdateConversationMessageUseCase> {
            UpdateConversationMessageUseCase(get(), get())
        }
        factory<ArchiveConversationMessageUseCase> {
            ArchiveConversationMessageUseCase(get(), get())
        }
        // Channel use cases follow the same pattern, each taking two resolved dependencies.
        factory<PostNewChannelConversationUseCase> {
            PostNewChannelConversationUseCase(get(), get())
        }
        factory<GetChannelConversationsUnreadUseCase> {
            GetChannelConversationsUnreadUseCase(get(), get())
        }
        factory<GetChannelConversationsUseCase> {
            GetChannelConversationsUseCase(get(), get())
        }
        factory<GetChannelConversationMessagesUseCase> {
            GetChannelConversationMessagesUseCase(get(), get())
        }
        factory<GetChannelConversationNextMessagesUseCase> {
            GetChannelConversationNextMessagesUseCase(get(), get())
        }
        factory<PostChannelConversationMessageUseCase> {
            PostChannelConversationMessageUseCase(get(), get())
        }
        factory<MarkChannelConversationAsReadUseCase> {
            MarkChannelConversationAsReadUseCase(get(), get())
        }
        factory<GetChannelInternalNumbersUseCase> {
            GetChannelInternalNumbersUseCase(get(), get())
        }
        factory<GetChannelNumberTemplatesUseCase> {
            GetChannelNumberTemplatesUseCase(get(), get())
        }
        factory<PostChannelConversationTemplateUseCase> {
            PostChannelConversationTemplateUseCase(get(), get())
        }
        factory<GetChannelConversationByUuIdUseCase> {
            GetChannelConversationByUuIdUseCase(get(), get())
        }
        factory<DeleteChannelConversationMessageUseCase> {
            DeleteChannelConversationMessageUseCase(get(), get())
        }
        factory<DeleteChannelConversationUseCase> {
            DeleteChannelConversationUseCase(get(), get())
        }
        factory<UpdateChannelConversationMessageUseCase> {
            UpdateChannelConversationMessageUseCase(get(), get())
        }
        factory<GetBrandsUseCase> {
            GetBrandsUseCase(get(), get())
        }
        // Push SMS use cases are registered in this module as well, so the screens that use them
        // resolve them from here.
        factory<GetUserPushSmsUseCase> {
            GetUserPushSmsUseCase(get(), get())
        }
        factory<GetUserPushSmsMessageUseCase> {
            GetUserPushSmsMessageUseCase(get(), get())
        }
        factory<PostUserPushSmsMessageUseCase> {
            PostUserPushSmsMessageUseCase(get(), get())
        }
        factory<ArchiveUserPushSmsMessageUseCase> {
            ArchiveUserPushSmsMessageUseCase(get(), get())
        }
        // Although it lives in the me package, this use case is declared here, so loading this
        // module is what makes it resolvable.
        factory<GetMeEmailAccountsUseCase> {
            GetMeEmailAccountsUseCase(get(), get())
        }
        factory<GetChannelConversationMessageHtmlUseCase> {
            GetChannelConversationMessageHtmlUseCase(get(), get())
        }
    }
}
}
