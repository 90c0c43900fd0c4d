package tv.twitch.android.broadcast.dagger

import dagger.Module
import dagger.Provides
import javax.inject.Named
import tv.twitch.android.app.broadcast.BroadcastingConstants
import tv.twitch.android.app.broadcast.ingest.IngestTestResult
import tv.twitch.android.broadcast.onboarding.config.info.GameBroadcastInfoFragment
import tv.twitch.android.core.user.TwitchAccountManager
import tv.twitch.android.models.ModelDependencyNames
import tv.twitch.android.models.channel.ChannelInfo

@Module
class GameBroadcastInfoFragmentModule {
    /**
     * The "IngestTestResult" fragment argument. With the updated quality settings a failed or
     * unfinished network test passes none; the default ingest parameters stand in, as on the
     * quality page.
     */
    @Provides
    fun provideIngestTestResult(fragment: GameBroadcastInfoFragment) =
            fragment.arguments?.getParcelable<IngestTestResult>("IngestTestResult")
                ?: BroadcastingConstants.DEFAULT_INGEST_PARAMS

    @Provides
    fun provideChannelInfo(twitchAccountManager: TwitchAccountManager): ChannelInfo = twitchAccountManager.getUserModel()

    /**
     * Same tracking screen name as the game broadcast overlay.
     */
    @Provides
    @Named(ModelDependencyNames.ScreenName)
    fun provideTrackingScreenName() = "mobile_game_broadcast"
}
