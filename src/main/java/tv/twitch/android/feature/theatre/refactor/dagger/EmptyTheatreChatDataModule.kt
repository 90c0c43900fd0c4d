/*
 * Satisfies the chat request provider, the chat request updater and the chat header mode provider
 * with empty implementations, so theatre classes that depend on them can be built without chat. No
 * method is scoped, so each injection gets a fresh empty instance.
 */
package tv.twitch.android.feature.theatre.refactor.dagger

import dagger.Module
import dagger.Provides

import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.data.source.EmptyDataProvider
import tv.twitch.android.core.data.source.EmptyDataUpdater
import tv.twitch.android.shared.chat.chatheader.ChatHeaderMode
import tv.twitch.android.shared.theatre.data.pub.model.TheatreChatRequest

/**
 * This module is intended to provide empty data sources when chat integration isn't enabled
 */
@Module
class EmptyTheatreChatDataModule {
    @Provides
    fun provideTheatreChatRequestProvider(): DataProvider<TheatreChatRequest> = EmptyDataProvider()

    @Provides
    fun provideTheatreChatRequestUpdater(): DataUpdater<TheatreChatRequest> = EmptyDataUpdater()

    @Provides
    fun provideChatHeaderModeProvider(): DataProvider<ChatHeaderMode> = EmptyDataProvider()
}
