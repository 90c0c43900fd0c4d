/*
 * A Dagger module that builds the object graph for the squad variant of the multi-stream theatre
 * fragment. It reads launch data from the fragment's argument Bundle, fixes squad-specific
 * configuration and binds general interfaces to squad or multi-stream implementations. The Bundle
 * from provideArgs is the input to provideMultiStreamLauncherModel, so a fragment started without
 * a "stream" parcelable fails only when that model is first requested. Player roles, the default
 * player type and the screen name all resolve to squad values, so downstream players and analytics
 * see this screen as squad mode.
 */
package tv.twitch.android.feature.theatre.dagger.module

import android.os.Bundle

import dagger.Module
import dagger.Provides

import javax.inject.Named

import tv.twitch.android.feature.theatre.multi.MultiStreamPlayerPresenter
import tv.twitch.android.feature.theatre.multi.MultiStreamPlayerTypeProvider
import tv.twitch.android.feature.theatre.multi.MultiStreamPresenter
import tv.twitch.android.feature.theatre.multi.MultiStreamTheatreFragment
import tv.twitch.android.models.multistream.MultiStreamPlayerRole
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.streams.MultiStreamLauncherModel
import tv.twitch.android.shared.analytics.AnalyticsTracker
import tv.twitch.android.shared.analytics.PageViewTracker
import tv.twitch.android.shared.analytics.squads.MultiStreamTrackingObserver
import tv.twitch.android.shared.analytics.squads.SquadTracker
import tv.twitch.android.shared.chat.ChatViewConfiguration
import tv.twitch.android.shared.chat.chatheader.ChatHeaderMode
import tv.twitch.android.shared.player.presenters.PlayerPresenter
import tv.twitch.android.shared.subscriptions.button.SubscribeButtonPresenter
import tv.twitch.android.util.Optional

@Module
class SquadTheatreFragmentModule {

    @Provides
    fun provideArgs(fragment: MultiStreamTheatreFragment.Squad): Bundle {
        // Falls back to an empty Bundle when the fragment has no arguments, so bindings that read
        // keys get their defaults instead of a null receiver.
        return fragment.arguments ?: Bundle()
    }

    @Provides
    @Named("ShouldTrackDeeplinkLatency")
    fun provideShouldTrackDeeplinkLatency(fragment: MultiStreamTheatreFragment.Squad): Boolean {
        // A missing arguments Bundle and a missing key both give false.
        return fragment.arguments?.getBoolean("trackDeeplinkLatency")
                ?: false
    }

    @Provides
    fun provideMultiStreamLauncherModel(args: Bundle): MultiStreamLauncherModel {
        // Throws IllegalArgumentException when "stream" is absent, which includes the empty
        // fallback Bundle from provideArgs.
        return args.getParcelable<MultiStreamLauncherModel>("stream")
                ?: throw IllegalArgumentException("Trying to show a MultiStreamTheatreFragmentModule without an MultiStreamLauncherModel model")
    }

    @Provides
    fun provideMultiStreamPlayerTypeProvider(): MultiStreamPlayerTypeProvider =
        object : MultiStreamPlayerTypeProvider {
            // The exhaustive when maps PRIMARY to SQUAD_PRIMARY and SECONDARY to SQUAD_SECONDARY,
            // and it stops compiling if a new role is added without a branch.
            override fun getPlayerType(role: MultiStreamPlayerRole): VideoRequestPlayerType =
                when (role) {
                    MultiStreamPlayerRole.PRIMARY -> VideoRequestPlayerType.SQUAD_PRIMARY
                    MultiStreamPlayerRole.SECONDARY -> VideoRequestPlayerType.SQUAD_SECONDARY
                }
        }

    /**
     * Fixed squad settings allow up to three streams, with chat shown only for the active stream
     * and ads turned on.
     */
    @Provides
    fun provideMultiStreamConfig(): MultiStreamPresenter.MultiStreamConfig = MultiStreamPresenter.MultiStreamConfig(
        maxNumStreams = 3,
        shouldContractInactiveSecondaryStream = true,
        shouldShowSecondaryStreamLoadingErrorFullScreen = true,
        isChatEnabledForActiveOnly = true,
        adsEnabled = true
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
    fun providesChatHeaderMode(): ChatHeaderMode {
        return ChatHeaderMode.SQUAD_STREAMS
    }

    /**
     * Wraps the injected presenter so that consumers of the optional sub button always receive a
     * present value on this screen.
     */
    @Provides
    fun providePlayerOverlaySubButtonPresenter(
        presenter: SubscribeButtonPresenter
    ): Optional<SubscribeButtonPresenter> = Optional.of(presenter)

    /**
     * Consumers that ask for the generic tracking observer get a SquadTracker built from the two
     * analytics dependencies.
     */
    @Provides
    fun provideSquadTracker(
        analyticsTracker: AnalyticsTracker,
        pageViewTracker: PageViewTracker
    ): MultiStreamTrackingObserver {
        return SquadTracker(analyticsTracker, pageViewTracker)
    }

    /**
     * Consumers that need a single player type get the primary squad type.
     */
    @Provides
    fun provideVideoRequestPlayerType(): VideoRequestPlayerType = VideoRequestPlayerType.SQUAD_PRIMARY

    @Provides
    @Named("CommunityPointsEnabled")
    fun provideCommunityPointsEnabled() = false

    @Provides
    @Named("CompactCommunityHighlightsEnabled")
    fun provideCompactCommunityHighlightsEnabled() = true

    /**
     * Exposes the multi-stream presenter to code that depends only on the generic PlayerPresenter
     * type.
     */
    @Provides
    fun providePlayerPresenter(playerPresenter: MultiStreamPlayerPresenter): PlayerPresenter {
        return playerPresenter
    }

    @[Named("screenName") Provides]
    fun provideScreenName(): String = "squad_mode"
}
