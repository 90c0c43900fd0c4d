/*
 * Binds the live chat data sources of a theatre screen for Dagger. The LiveChatEvent and
 * TheatreChatRequest dispatchers are FragmentScope instances. LiveChatEvent is exposed directly as
 * both provider and updater. TheatreChatRequest access instead goes through a
 * RefactorExperimentProvider and the provideOrEmpty and updaterOrEmpty helpers. The chat header
 * mode and chat width providers are bound straight to their concrete classes.
 */
package tv.twitch.android.feature.theatre.refactor.dagger

import dagger.Module
import dagger.Provides
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.data.source.SharedEventDispatcher
import tv.twitch.android.feature.theatre.refactor.datasource.ChatWidthExperienceProvider
import tv.twitch.android.feature.theatre.refactor.datasource.LiveChatHeaderDataProvider
import tv.twitch.android.models.chat.ChatWidthExperience
import tv.twitch.android.shared.chat.chatheader.ChatHeaderMode
import tv.twitch.android.shared.theatre.data.pub.model.LiveChatEvent
import tv.twitch.android.shared.theatre.data.pub.model.TheatreChatRequest
import tv.twitch.android.shared.theatre.data.pub.refactor.RefactorExperimentProvider
import tv.twitch.android.shared.theatre.data.pub.refactor.provideOrEmpty
import tv.twitch.android.shared.theatre.data.pub.refactor.updaterOrEmpty

@Module
class LiveChatDataModule {

    @FragmentScope
    @Provides
    fun provideLiveChatEventDispatcher(): SharedEventDispatcher<LiveChatEvent> = SharedEventDispatcher()

    /**
     * The scope means every injection within one fragment component receives the same request
     * dispatcher.
     */
    @FragmentScope
    @Provides
    fun provideTheatreChatRequestDispatcher(): SharedEventDispatcher<TheatreChatRequest> = SharedEventDispatcher()

    @Provides
    fun provideTheatreChatRequestProvider(
        dispatcher: RefactorExperimentProvider<SharedEventDispatcher<TheatreChatRequest>>
    ): DataProvider<TheatreChatRequest> = dispatcher.provideOrEmpty()

    @Provides
    fun provideTheatreChatRequestUpdater(
        dispatcher: RefactorExperimentProvider<SharedEventDispatcher<TheatreChatRequest>>
    ): DataUpdater<TheatreChatRequest> = dispatcher.updaterOrEmpty()

    /**
     * LiveChatHeaderDataProvider is itself a DataProvider<ChatHeaderMode>, so it is returned
     * unchanged.
     */
    @Provides
    fun provideChatHeaderModeProvider(provider: LiveChatHeaderDataProvider): DataProvider<ChatHeaderMode> {
        return provider
    }

    /**
     * The element type is nullable, so observers must handle a null ChatWidthExperience.
     */
    @Provides
    fun provideChatWidgetVisibilityObserver(
        chatWidthProvider: ChatWidthExperienceProvider
    ): DataProvider<ChatWidthExperience?> {
        return chatWidthProvider
    }

    /**
     * The provider and updater both wrap SharedEventDispatcher<LiveChatEvent>, one per theatre, so
     * events sent through the updater reach its subscribers.
     */
    @Provides
    fun provideLiveChatEventProvider(
        dispatcher: SharedEventDispatcher<LiveChatEvent>
    ): DataProvider<LiveChatEvent> = dispatcher

    @Provides
    fun provideLiveChatEventUpdater(
        dispatcher: SharedEventDispatcher<LiveChatEvent>
    ): DataUpdater<LiveChatEvent> = dispatcher
}
