/*
 * Wires the chat screen's Dagger graph. It binds each chat interface to its concrete class and
 * builds per-screen objects: the disconnect timer, the message adapter, the command interceptors,
 * the bottom sheet, the first-time chatter tracker and the extensions mode and pager. Only the
 * bottom sheet delegate is scoped, to the fragment. Every other provider runs again for each
 * injection point, so these methods share no state beyond what the injected classes' own scopes
 * give them.
 */
package tv.twitch.android.shared.chat.dagger

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import dagger.Module
import dagger.Provides
import javax.inject.Named
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.provider.chat.IChatConnectionController
import tv.twitch.android.provider.chat.IChatDebugContainer
import tv.twitch.android.provider.chat.IChatPropertiesProvider
import tv.twitch.android.provider.chat.IChatUserDialog
import tv.twitch.android.provider.chat.IChatWidgetVisibilityObserver
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.chat.ChatUserAutoCompleteMapProvider
import tv.twitch.android.shared.chat.R
import tv.twitch.android.shared.chat.adapter.ChannelChatAdapter
import tv.twitch.android.shared.chat.adapter.ChatAdapter
import tv.twitch.android.shared.chat.command.ChatCommandInterceptor
import tv.twitch.android.shared.chat.command.ChatCommandInterceptorFactory
import tv.twitch.android.shared.chat.debug.ChatDebugViewPresenter
import tv.twitch.android.shared.chat.firsttimechatter.FirstTimeChatterPromptTracker
import tv.twitch.android.shared.chat.observables.ChatConnectionController
import tv.twitch.android.shared.chat.observables.ChatPropertiesProvider
import tv.twitch.android.shared.chat.observables.ChatUserDialog
import tv.twitch.android.shared.chat.observables.ChatWidgetVisibilityObserver
import tv.twitch.android.shared.extensions.ExtensionsPagerPresenter
import tv.twitch.android.shared.ui.elements.bottomsheet.BottomSheetBehaviorViewDelegate
import tv.twitch.android.util.IntentExtras
import tv.twitch.android.util.Optional
import tv.twitch.chat.ChatMessageHandler

/**
 * The chat screen's graph: its connection to the channel's chat and the chat's properties,
 * message list, slash commands, user card and debug panel.
 */
@Module
class ChatModule {

    /**
     * These interface bindings hand out the injected implementation unchanged, so the interface
     * and its concrete class yield one shared instance only when that class's own scope makes them
     * do so.
     */
    @Provides
    fun providesChatConnectionController(chatConnectionController: ChatConnectionController): IChatConnectionController =
        chatConnectionController

    @Provides
    fun providesChatPropertiesProvider(chatPropertiesProvider: ChatPropertiesProvider): IChatPropertiesProvider =
        chatPropertiesProvider

    @Provides
    fun providesChatWidgetVisibilityObserver(chatWidgetVisibilityObserver: ChatWidgetVisibilityObserver): IChatWidgetVisibilityObserver =
        chatWidgetVisibilityObserver

    @Provides
    fun providesChatDebugContainer(chatDebugContainer: ChatDebugViewPresenter): IChatDebugContainer = chatDebugContainer

    @Provides
    fun provideChatUserDialog(chatUserDialog: ChatUserDialog): IChatUserDialog = chatUserDialog

    /**
     * How long the chat stays joined after the screen leaves it, so coming back soon needs no
     * new join.
     */
    @Provides
    fun providesChatDisconnectSingle(): Single<Long> = Single.timer(CHAT_DISCONNECT_DELAY_SECONDS, TimeUnit.SECONDS)

    /**
     * Unscoped, so each injection point gets a new adapter, each built with MAX_CHAT_MESSAGES
     * (150) as its constructor argument.
     */
    @Provides
    fun provideNewChannelChatAdapter(): ChatAdapter = ChannelChatAdapter(MAX_CHAT_MESSAGES)

    /**
     * A new handler is built for every injection point, so two classes that each inject it do not
     * share one.
     */
    @Provides
    fun provideChatMessageHandler(): ChatMessageHandler = ChatMessageHandler()

    /**
     * Like the handler, a new map provider is built per injection point, so autocomplete data held
     * in one is not seen by another.
     */
    @Provides
    fun provideChatUserAutoCompleteMapProvider(): ChatUserAutoCompleteMapProvider = ChatUserAutoCompleteMapProvider()

    /**
     * The factory runs again for every set requested, so each consumer gets its own interceptor
     * instances.
     */
    @Provides
    fun provideCommandInterceptors(commandInterceptorFactory: ChatCommandInterceptorFactory): Set<ChatCommandInterceptor> =
        commandInterceptorFactory.createInterceptors()

    /**
     * Fragment scoped, so the coordinator layout is inflated once per fragment graph and shared by
     * every consumer in it. It is inflated with a null parent, so the root's layout_ attributes
     * are not applied until a parent adds it.
     */
    @Provides
    @FragmentScope
    fun provideBottomSheetBehaviorViewDelegate(layoutInflater: LayoutInflater): BottomSheetBehaviorViewDelegate =
        BottomSheetBehaviorViewDelegate.create(
            layoutInflater.inflate(R.layout.bottom_sheet_behavior_coordinator_layout, null, false)
        )

    /**
     * The prompt text is resolved from resources here, once per provision, so the tracker receives
     * a plain string rather than a resource id.
     */
    @Provides
    fun provideFirstTimeChatterPromptTracker(analyticsTracker: AnalyticsTracker, context: Context): FirstTimeChatterPromptTracker =
        FirstTimeChatterPromptTracker(analyticsTracker, context.getString(R.string.first_time_chatter_prompt_message))

    /**
     * The extensions mode the screen was opened with; empty when none.
     */
    @Provides
    @Named(IntentExtras.StringExtensionMode)
    fun provideExtensionsMode(args: Bundle): String = args.getString(EXTENSION_MODE_KEY, "")

    /**
     * The injected presenter may be null. It is handed on wrapped in the project's Optional type
     * instead of as a nullable reference.
     */
    @Provides
    fun provideExtensionsPagerPresenter(presenter: ExtensionsPagerPresenter?): Optional<ExtensionsPagerPresenter> =
        Optional.of(presenter)

    /**
     * 30 seconds feeds the disconnect timer, 150 is the adapter's constructor argument, and the
     * bundle key is read for the extensions mode, where a missing key yields an empty string.
     */
    private companion object {
        const val CHAT_DISCONNECT_DELAY_SECONDS = 30L
        const val MAX_CHAT_MESSAGES = 150
        const val EXTENSION_MODE_KEY = "extensionMode"
    }
}
