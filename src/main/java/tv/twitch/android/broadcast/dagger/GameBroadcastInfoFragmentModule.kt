package tv.twitch.android.broadcast.dagger

import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.app.broadcast.ingest.IngestTestResult
import tv.twitch.android.broadcast.onboarding.config.info.GameBroadcastInfoFragment
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.models.channel.ChannelInfo

@Module
class GameBroadcastInfoFragmentModule {
    /**
     * Requires the "IngestTestResult" fragment argument. When it is absent, injection throws
     * IllegalArgumentException rather than providing null.
     */
    @Provides
    fun provideIngestTestResult(fragment: GameBroadcastInfoFragment) =
            fragment.arguments?.getParcelable<IngestTestResult>("IngestTestResult")
                ?: throw IllegalArgumentException("Non-null ingest test result required for GameBroadcastInfoFragment")

    @Provides
    fun provideChannelInfo(twitchAccountManager: TwitchAccountManager): ChannelInfo = twitchAccountManager.getUserModel()

    /**
     * Same tracking screen name as the game broadcast overlay.
     */
    @Provides
    @Named(ModelDependencyNames.ScreenName)
    fun provideTrackingScreenName() = "mobile_game_broadcast"
}
