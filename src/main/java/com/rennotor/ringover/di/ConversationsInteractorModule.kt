/*
 * Supplies the Koin module content for conversation, channel conversation, user push SMS, brand
 * and email account use cases. Koin calls invoke with the Module being built, and each factory
 * block only records a definition keyed by its type argument, so nothing is constructed then. When
 * a caller later requests one of these types, Koin runs the block, resolves its constructor
 * arguments from the same container and returns a new object. No use case instance is shared
 * between callers.
 */
package com.rennotor.ringover.di

import com.rennotor.appcore.business.conversations.ArchiveConversationMessageUseCase
import com.rennotor.appcore.business.conversations.ArchiveUserPushSmsMessageUseCase
import com.rennotor.appcore.business.conversations.CreateConversationUseCase
import com.rennotor.appcore.business.conversations.GetChannelConversationPreviousMessagesUseCase
import com.rennotor.appcore.business.conversations.GetConversationPreviousMessagesUseCase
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
     * Writes every definition straight into p1 and keeps no state of its own, so the same instance
     * can configure any number of modules.
     */
    override fun invoke(p1: Module) : Unit {
    // run makes p1 the receiver, which is what lets the bare factory calls below resolve to
    // Module.factory.
    p1.run {
        // Choosing factory over single means any state a use case holds lasts only as long as the
        // object that requested it.
        factory<GetConversationsUseCase> {
            // Each get call resolves a constructor argument by its declared type; a type with
            // no definition in a loaded module fails only when this factory first runs.
            GetConversationsUseCase(get())
        }
        factory<GetConversationsUnreadUseCase> {
            GetConversationsUnreadUseCase(get())
        }
        // The type argument is the concrete class, so lookups must name this exact type;
        // ConversationsViewModelModule1 requests it under this name.
        factory<GetConversationsUnreadForTypeUseCase> {
            GetConversationsUnreadForTypeUseCase(get())
        }
        factory<GetConversationMessagesUseCase> {
            GetConversationMessagesUseCase(get())
        }
        factory<GetConversationNextMessagesUseCase> {
            GetConversationNextMessagesUseCase(get())
        }
        // The messages screens page back through the "previous" use cases (subclasses of the next ones).
        factory<GetConversationPreviousMessagesUseCase> {
            GetConversationPreviousMessagesUseCase(get())
        }
        factory<GetChannelConversationPreviousMessagesUseCase> {
            GetChannelConversationPreviousMessagesUseCase(get())
        }
        factory<PostConversationMessageUseCase> {
            PostConversationMessageUseCase(get())
        }
        factory<MarkConversationAsReadUseCase> {
            MarkConversationAsReadUseCase(get())
        }
        factory<CreateConversationUseCase> {
            CreateConversationUseCase(get())
        }
        // ConversationsViewModelModule11 resolves this type for the detail view model, which
        // therefore gets its own files use case each time it is built.
        factory<GetConversationFilesUseCase> {
            GetConversationFilesUseCase(get())
        }
        factory<UploadConversationFileUseCase> {
            // This is the only constructor here with two dependencies. Each get infers its type
            // from the parameter it fills, so changing the constructor's parameter types needs no
            // edit here, only definitions for the new types.
            UploadConversationFileUseCase(get(), get())
        }
        factory<UpdateConversationMessageUseCase> {
            UpdateConversationMessageUseCase(get())
        }
        factory<ArchiveConversationMessageUseCase> {
            ArchiveConversationMessageUseCase(get())
        }
        // Channel use cases follow the same pattern, each taking the API service.
        factory<PostNewChannelConversationUseCase> {
            PostNewChannelConversationUseCase(get())
        }
        // ConversationsViewModelModule1 also requests this type, alongside
        // GetConversationsUnreadForTypeUseCase, so renaming or removing this definition breaks
        // that view model's construction.
        factory<GetChannelConversationsUnreadUseCase> {
            GetChannelConversationsUnreadUseCase(get())
        }
        factory<GetChannelConversationsUseCase> {
            GetChannelConversationsUseCase(get())
        }
        factory<GetChannelConversationMessagesUseCase> {
            GetChannelConversationMessagesUseCase(get())
        }
        factory<GetChannelConversationNextMessagesUseCase> {
            GetChannelConversationNextMessagesUseCase(get())
        }
        factory<PostChannelConversationMessageUseCase> {
            PostChannelConversationMessageUseCase(get())
        }
        factory<MarkChannelConversationAsReadUseCase> {
            MarkChannelConversationAsReadUseCase(get())
        }
        factory<GetChannelInternalNumbersUseCase> {
            GetChannelInternalNumbersUseCase(get())
        }
        factory<GetChannelNumberTemplatesUseCase> {
            GetChannelNumberTemplatesUseCase(get())
        }
        factory<PostChannelConversationTemplateUseCase> {
            PostChannelConversationTemplateUseCase(get())
        }
        factory<GetChannelConversationByUuIdUseCase> {
            GetChannelConversationByUuIdUseCase(get())
        }
        factory<DeleteChannelConversationMessageUseCase> {
            DeleteChannelConversationMessageUseCase(get())
        }
        factory<DeleteChannelConversationUseCase> {
            DeleteChannelConversationUseCase(get())
        }
        // Update, delete and archive operations each have their own definition, so a screen
        // needing several of them requests each type separately.
        factory<UpdateChannelConversationMessageUseCase> {
            UpdateChannelConversationMessageUseCase(get())
        }
        factory<GetBrandsUseCase> {
            GetBrandsUseCase(get())
        }
        // The push SMS group starts here: four separate definitions, one per operation, each built
        // with a single resolved dependency.
        factory<GetUserPushSmsUseCase> {
            GetUserPushSmsUseCase(get())
        }
        factory<GetUserPushSmsMessageUseCase> {
            GetUserPushSmsMessageUseCase(get())
        }
        factory<PostUserPushSmsMessageUseCase> {
            PostUserPushSmsMessageUseCase(get())
        }
        factory<ArchiveUserPushSmsMessageUseCase> {
            ArchiveUserPushSmsMessageUseCase(get())
        }
        // This use case comes from the me package rather than conversations, but it is defined in
        // this module alongside them.
        factory<GetMeEmailAccountsUseCase> {
            GetMeEmailAccountsUseCase(get())
        }
        // This factory is placed last, yet order does not matter: Koin looks definitions up by
        // type, so the factory calls can be rearranged freely.
        factory<GetChannelConversationMessageHtmlUseCase> {
            GetChannelConversationMessageHtmlUseCase(get())
        }
    }
}
}
