package tv.twitch.android.feature.theatre.dagger.module

import android.os.Bundle

import dagger.Module
import dagger.Provides

import javax.inject.Named

import tv.twitch.android.feature.theatre.multi.MultiStreamPlayerPresenter
import tv.twitch.android.feature.theatre.multi.MultiStreamPlayerTypeProvider
import tv.twitch.android.feature.theatre.multi.MultiStreamPresenter
import tv.twitch.android.feature.theatre.multi.MultiStreamTheatreFragment
import tv.twitch.android.feature.theatre.multi.MultiViewTracker
import tv.twitch.android.models.multistream.MultiStreamPlayerRole
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.streams.MultiStreamLauncherModel
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.squads.MultiStreamTrackingObserver
import tv.twitch.android.shared.chat.ChatViewConfiguration
import tv.twitch.android.shared.chat.chatheader.ChatHeaderMode
import tv.twitch.android.shared.player.presenters.PlayerPresenter
import tv.twitch.android.shared.subscriptions.button.SubscribeButtonPresenter
import tv.twitch.android.util.Optional

/**
 * The MultiView screen's bindings, in the form of its committed factories and of
 * SquadTheatreFragmentModule beside it.
 */
@Module
class MultiViewTheatreFragmentModule {

    @Provides
    fun provideArgs(fragment: MultiStreamTheatreFragment.MultiView): Bundle {
        return fragment.arguments ?: Bundle()
    }

    @Provides
    @Named("ShouldTrackDeeplinkLatency")
    fun provideShouldTrackDeeplinkLatency(fragment: MultiStreamTheatreFragment.MultiView): Boolean {
        return fragment.arguments?.getBoolean("trackDeeplinkLatency") ?: false
    }

    @Provides
    fun provideMultiStreamLauncherModel(args: Bundle): MultiStreamLauncherModel {
        return args.getParcelable<MultiStreamLauncherModel>("stream")
            ?: throw IllegalArgumentException("Trying to show a MultiStreamTheatreFragmentModule without an MultiStreamLauncherModel model")
    }

    /**
     * MultiView has one tracking string for its players; the primary role is told apart by the
     * state manager's muting and bitrate, not by the player type.
     */
    @Provides
    fun provideMultiStreamPlayerTypeProvider(): MultiStreamPlayerTypeProvider =
        object : MultiStreamPlayerTypeProvider {
            override fun getPlayerType(role: MultiStreamPlayerRole): VideoRequestPlayerType =
                when (role) {
                    MultiStreamPlayerRole.PRIMARY -> VideoRequestPlayerType.MULTIVIEW
                    MultiStreamPlayerRole.SECONDARY -> VideoRequestPlayerType.MULTIVIEW
                }
        }

    /**
     * MultiView shows up to 4 streams at limited quality, each with its own chat, and can be
     * refreshed from the overlay.
     */
    @Provides
    fun provideMultiStreamConfig(): MultiStreamPresenter.MultiStreamConfig = MultiStreamPresenter.MultiStreamConfig(
        maxNumStreams = 4,
        shouldContractInactiveSecondaryStream = false,
        shouldShowSecondaryStreamLoadingErrorFullScreen = false,
        isChatEnabledForActiveOnly = false,
        adsEnabled = true,
        forceLimitedAutoPlayback = true,
        refreshEnabled = true
    )

    @Provides
    fun provideChatViewConfiguration(): ChatViewConfiguration {
        return ChatViewConfiguration(
            shouldShowComposeBar = true,
            shouldUpdateChatChannel = true,
            shouldShowPolls = false
        )
    }

    @Provides
    fun providesChatHeaderMode(): ChatHeaderMode = ChatHeaderMode.DEFAULT

    @Provides
    fun providePlayerOverlaySubButtonPresenter(
        presenter: SubscribeButtonPresenter
    ): Optional<SubscribeButtonPresenter> = Optional.of(presenter)

    @Provides
    fun provideMultiViewTracker(analyticsTracker: AnalyticsTracker): MultiStreamTrackingObserver =
        MultiViewTracker(analyticsTracker)

    @Provides
    fun providePlayerType(): VideoRequestPlayerType = VideoRequestPlayerType.MULTIVIEW

    @Provides
    fun providePlayerPresenter(playerPresenter: MultiStreamPlayerPresenter): PlayerPresenter = playerPresenter

    @[Named("screenName") Provides]
    fun provideScreenName(): String = "multiview"

    /**
     * The multi-view's chat is the active stream's live chat, with its community points button as in the live theatre.
     */
    @Provides
    @Named("CommunityPointsEnabled")
    fun provideCommunityPointsEnabled() = true
}
