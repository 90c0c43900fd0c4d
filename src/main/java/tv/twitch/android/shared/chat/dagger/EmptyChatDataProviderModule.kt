package tv.twitch.android.shared.chat.dagger

import dagger.Module
import dagger.Provides
import io.reactivex.Flowable
import javax.inject.Named
import tv.twitch.android.core.data.source.DataProvider
import tv.twitch.android.core.data.source.DataUpdater
import tv.twitch.android.core.data.source.EmptyDataProvider
import tv.twitch.android.core.data.source.EmptyDataUpdater
import tv.twitch.android.models.channel.ChannelModel
import tv.twitch.android.models.chat.ChatWidthExperience
import tv.twitch.android.models.player.PlayerMode
import tv.twitch.android.shared.chat.chatheader.ChatHeaderMode
import tv.twitch.android.shared.theatre.data.pub.PlayerModeProvider
import tv.twitch.android.shared.theatre.data.pub.model.ExtendedPlayerMetadataState
import tv.twitch.android.shared.theatre.data.pub.model.TheatreCommerceRequest

/**
 * The theatre's chat data for a chat shown without a player (a channel's chat tab, the
 * broadcaster's screens): no channel, header mode, chat width or player metadata updates, a
 * player mode that is always chat only, and commerce requests that go nowhere.
 */
@Module
class EmptyChatDataProviderModule {
    @Provides
    @Named("chatChannelModel")
    fun provideChatChannelProvider(): DataProvider<ChannelModel> = EmptyDataProvider()

    @Provides
    fun provideChatHeaderModeProvider(): DataProvider<ChatHeaderMode> = EmptyDataProvider()

    @Provides
    fun provideChatWidgetVisibilityObserver(): DataProvider<ChatWidthExperience> = EmptyDataProvider()

    @Provides
    fun provideExtendedPlayerMetadataEventProvider(): DataProvider<ExtendedPlayerMetadataState> = EmptyDataProvider()

    @Provides
    fun providePlayerModeProvider(): PlayerModeProvider = object : PlayerModeProvider {
        override fun getActivePlayerMode(): PlayerMode = PlayerMode.CHAT_ONLY

        override fun playerModeObserver(): Flowable<PlayerMode> = Flowable.just(PlayerMode.CHAT_ONLY)
    }

    @Provides
    fun provideTheatreCommerceRequestUpdater(): DataUpdater<TheatreCommerceRequest> = EmptyDataUpdater()
}
