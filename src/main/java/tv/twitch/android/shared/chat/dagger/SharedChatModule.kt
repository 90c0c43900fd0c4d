/*
 * Registers the chat layer's dependencies with Dagger. Companion @Provides methods build concrete
 * objects, and the abstract @Binds methods map each interface to its implementation. The
 * ChatConnectionManager provider draws its WebSocketFactory and UserEmoteSetsRepository from two
 * of the bindings declared further down. Only the raids ads policy carries a @Singleton scope
 * here, so the other bindings in this module are unscoped.
 */
package tv.twitch.android.shared.chat.dagger

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Named
import tv.twitch.android.shared.chat.NamedCoroutineDispatchers
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import tv.twitch.android.provider.chat.ChatDialogRouter
import tv.twitch.android.provider.chat.IRaidsAdsPolicy
import tv.twitch.android.provider.chat.IRaidsApi
import tv.twitch.android.shared.chat.network.RaidsApi
import tv.twitch.android.provider.chat.model.ChatMessageTokenizerWrapper
import tv.twitch.android.provider.chat.model.IChatMessageParser
import tv.twitch.android.provider.social.IWhispersTracker
import tv.twitch.android.shared.chat.ChatDialogRouterImpl
import tv.twitch.android.shared.chat.ChatMessageParser
import tv.twitch.android.shared.chat.ChatMessageTokenizerWrapperImpl
import tv.twitch.android.shared.chat.ImageSpanHelperImpl
import tv.twitch.android.shared.chat.pinnedchatmessage.raids.RaidsAdPolicy
import tv.twitch.android.shared.chat.sdk.ChatWebSocketFactory
import tv.twitch.android.shared.chat.sdk.UserEmoteSetsRepositoryImpl
import tv.twitch.android.shared.chat.tracking.WhispersTracker
import tv.twitch.android.shared.ui.elements.span.ImageSpanHelper
import tv.twitch.chat.library.ChatConnectionManager
import tv.twitch.chat.library.ChatConnectionManagerFactory
import tv.twitch.chat.library.UserEmoteSetsRepository
import tv.twitch.chat.library.websocket.WebSocketFactory

@Module
abstract class SharedChatModule {
    companion object {
        /**
         * Any consumer that requests a CoroutineDispatcher under the ChatEventDispatcher name
         * receives Dispatchers.Main, so that chat event work is dispatched to the main thread.
         */
        @Named(NamedCoroutineDispatchers.ChatEventDispatcher)
        @Provides
        fun provideMainCoroutineDispatcher(): CoroutineDispatcher = Dispatchers.Main

        @Provides
        fun provideChatConnectionManagerFactory(): ChatConnectionManagerFactory {
            return ChatConnectionManagerFactory()
        }

        /**
         * This provider is unscoped, and so is the factory provider above it. Each injection point
         * therefore gets a fresh factory and a fresh manager from create, and no instance is
         * shared between them.
         */
        @Provides
        fun provideChatConnectionManager(
            factory: ChatConnectionManagerFactory,
            webSocketFactory: WebSocketFactory,
            userEmoteSetsRepository: UserEmoteSetsRepository
        ) : ChatConnectionManager = factory.create(webSocketFactory, null, userEmoteSetsRepository)
    }

    @Binds abstract fun bindsIChatMessageParser(chatMessageParser: ChatMessageParser): IChatMessageParser

    @Binds abstract fun bindsImageSpanHelper(imageSpanHelperImpl: ImageSpanHelperImpl): ImageSpanHelper

    @Binds abstract fun bindsChatDialogRouter(chatDialogRouterImpl: ChatDialogRouterImpl): ChatDialogRouter

    /**
     * This is the repository that provideChatConnectionManager passes to factory.create.
     */
    @Binds abstract fun bindsUserEmoteSetsRepository(userEmoteSetsRepositoryImpl: UserEmoteSetsRepositoryImpl): UserEmoteSetsRepository

    /**
     * This is the WebSocketFactory that provideChatConnectionManager hands to the connection
     * manager factory.
     */
    @Binds
    abstract fun bindsWebSocketFactory(chatWebSocketFactory: ChatWebSocketFactory): WebSocketFactory

    @Binds
    internal abstract fun bindsChatMessageTokenizerWrapper(chatMessageTokenizerWrapperImpl: ChatMessageTokenizerWrapperImpl): ChatMessageTokenizerWrapper

    @Binds
    abstract fun bindsIWhispersTracker(whispersTracker: WhispersTracker): IWhispersTracker

    @Binds
    abstract fun bindsIRaidsApi(raidsApi: RaidsApi): IRaidsApi

    @Singleton
    @Binds
    abstract fun bindsIRaidAdsPolicy(raidsAdPolicy: RaidsAdPolicy): IRaidsAdsPolicy
}
