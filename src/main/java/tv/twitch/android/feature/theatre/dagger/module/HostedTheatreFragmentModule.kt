/*
 * Dagger module that builds the graph for a hosted-stream theatre screen. The fragment's argument
 * Bundle is the single input: it yields the required HostedStreamModel, which becomes the
 * SingleHostedChannel configuration, and an optional VideoPlayArgBundle. The remaining providers
 * return fixed settings or bind an interface to a concrete presenter. The player bindings form a
 * chain that ends in one fragment-scoped AdsPlayerPresenter, so PlayerPresenter,
 * IAdPlayerPresenter and StreamPlayerPresenter all resolve to the same object. No first-time
 * chatter prompt is supplied, and the coordinator is always LiveChannelPresenter.
 */
package tv.twitch.android.feature.theatre.dagger.module

import android.os.Bundle
import dagger.Module
import dagger.Provides
import io.reactivex.Flowable
import javax.inject.Named
import tv.twitch.android.app.consumer.dagger.FragmentScope
import tv.twitch.android.feature.theatre.TheatreModeFragment
import tv.twitch.android.feature.theatre.common.ConfigurablePlayerProvider
import tv.twitch.android.feature.theatre.common.PlayerCoordinatorViewStateUpdater
import tv.twitch.android.feature.theatre.common.StreamSettings
import tv.twitch.android.feature.theatre.common.refactor.TheatreCoordinator
import tv.twitch.android.feature.theatre.live.LiveChannelPresenter
import tv.twitch.android.feature.theatre.live.LiveChannelPresenterConfiguration
import tv.twitch.android.feature.theatre.metadata.ExtendedPlayerMetadataPresenter
import tv.twitch.android.feature.theatre.metadata.IPlayerMetadataPresenter
import tv.twitch.android.models.analytics.VideoPlayArgBundle
import tv.twitch.android.models.player.VideoRequestPlayerType
import tv.twitch.android.models.streams.HostedStreamModel
import tv.twitch.android.shared.ads.AdsPlayerPresenter
import tv.twitch.android.shared.analytics.theatre.TheatreModeTracker
import tv.twitch.android.shared.chat.ChatViewConfiguration
import tv.twitch.android.shared.chat.chatheader.ChatHeaderMode
import tv.twitch.android.shared.chat.firsttimechatter.FirstTimeChatterPromptPresenter
import tv.twitch.android.shared.player.VideoType
import tv.twitch.android.shared.player.models.PlayerCoordinatorViewState
import tv.twitch.android.shared.player.overlay.StreamOverlayPresenter
import tv.twitch.android.shared.player.overlay.stream.SingleStreamOverlayPresenter
import tv.twitch.android.shared.player.presenters.IAdPlayerPresenter
import tv.twitch.android.shared.player.presenters.PlayerPresenter
import tv.twitch.android.shared.player.presenters.StreamPlayerPresenter
import tv.twitch.android.shared.subscriptions.button.SubscribeButtonPresenter
import tv.twitch.android.util.Optional

@Module
class HostedTheatreFragmentModule {
    @Provides
    fun provideArgs(fragment: TheatreModeFragment.Hosted): Bundle {
        // getArguments() is null when the fragment was created without arguments. An empty Bundle
        // is returned in that case so the key lookups below get null instead of failing on a null
        // receiver.
        return fragment.getArguments() ?: Bundle()
    }

    @Provides
    @Named("ShouldTrackDeeplinkLatency")
    fun provideShouldTrackDeeplinkLatency(fragment: TheatreModeFragment.Hosted): Boolean {
        // Reads the fragment's arguments directly rather than the injected Bundle. Missing
        // arguments and a missing key both give false.
        return fragment.arguments?.getBoolean("trackDeeplinkLatency") ?: false
    }

    @Provides
    fun provideHostedStreamModel(args: Bundle): HostedStreamModel {
        // This lookup returns null when the "stream" key is absent, which includes the empty
        // fallback Bundle from provideArgs.
        val model = args.getParcelable<HostedStreamModel>("stream")
        // Throws IllegalArgumentException with this message when the model is absent, so a hosted
        // screen cannot be built without its stream.
        requireNotNull(model) { "Trying to show a HostedTheatreFragmentModule without an HostedStreamModel model" }
        return model
    }

    @Provides
    fun provideVideoType(): VideoType {
        return VideoType.LIVE
    }

    @Provides
    fun provideConfiguration(hostedStreamModel: HostedStreamModel): LiveChannelPresenterConfiguration {
        // The provider is unscoped, so each consumer that requests the configuration gets a new
        // SingleHostedChannel wrapping the model read from the arguments.
        return LiveChannelPresenterConfiguration.SingleHostedChannel(hostedStreamModel)
    }

    @Provides
    fun provideConfigurablePlayerFactory(): StreamSettings.ConfigurablePlayer.Factory {
        return ConfigurablePlayerProvider.Factory()
    }

    @Provides
    fun provideChatViewConfiguration(): ChatViewConfiguration {
        return ChatViewConfiguration(true, true, true)
    }

    @Provides
    fun providesChatHeaderMode(): ChatHeaderMode {
        return ChatHeaderMode.DEFAULT
    }

    @Provides
    fun providePlayerOverlaySubButtonPresenter(): Optional<SubscribeButtonPresenter> {
        // Empty Optional: no subscribe button presenter is supplied for this screen's overlay, and
        // consumers must handle its absence.
        return Optional.empty()
    }

    @Provides
    @Named("screenName")
    fun provideScreenName(): String {
        return TheatreModeTracker.SCREEN_NAME
    }

    @Provides
    fun provideVideoRequestPlayerType(): VideoRequestPlayerType {
        return VideoRequestPlayerType.NORMAL
    }

    @Provides
    fun provideVideoPlayArgBundle(args: Bundle): VideoPlayArgBundle? {
        // Returns null when the key is absent, so consumers of VideoPlayArgBundle must accept
        // null.
        return args.getParcelable("parcelablevideoPlayArgsBundle")
    }

    @Provides
    @Named("multiStreamPlayerCoordinatorStateObserver")
    fun providePlayerCoordinatorStateObserver(viewStateUpdater: PlayerCoordinatorViewStateUpdater): Flowable<PlayerCoordinatorViewState> {
        // Returns the updater's state stream as is; consumers under this qualifier observe
        // PlayerCoordinatorViewStateUpdater directly.
        return viewStateUpdater.observeStateUpdates()
    }

    @Named("CommunityPointsEnabled")
    @Provides
    fun provideCommunityPointsEnabled(): Boolean {
        // Constant true for every hosted theatre.
        return true
    }

    @Provides
    @Named("CompactCommunityHighlightsEnabled")
    fun provideCompactCommunityHighlightsEnabled(): Boolean {
        return true
    }

    @Provides
    fun provideFirstTimeChatterPromptPresenter(): FirstTimeChatterPromptPresenter? {
        // Consumers receive null here, so the first-time chatter prompt is not shown on hosted
        // screens.
        return null
    }

    @Provides
    fun provideHostedLiveChannelPresenter(presenter: LiveChannelPresenter): TheatreCoordinator {
        // Always LiveChannelPresenter; this module has no experiment check when choosing the
        // coordinator.
        return presenter
    }

    @Provides
    fun provideIAdPlayerPresenter(streamPlayerPresenter: StreamPlayerPresenter): IAdPlayerPresenter {
        // Resolves through the fragment-scoped StreamPlayerPresenter binding below, so it returns
        // the same instance as PlayerPresenter.
        return streamPlayerPresenter
    }

    @Provides
    fun providePlayerMetadataPresenter(extendedPlayerMetadataPresenter: ExtendedPlayerMetadataPresenter): IPlayerMetadataPresenter {
        return extendedPlayerMetadataPresenter
    }

    @Provides
    fun providePlayerPresenter(streamPlayerPresenter: StreamPlayerPresenter): PlayerPresenter {
        return streamPlayerPresenter
    }

    @Provides
    fun provideSingleStreamOverlayPresenter(presenter: SingleStreamOverlayPresenter): StreamOverlayPresenter {
        return presenter
    }

    /**
     * The end of a chain: one AdsPlayerPresenter per theatre backs StreamPlayerPresenter, which in
     * turn backs PlayerPresenter and IAdPlayerPresenter above.
     */
    @FragmentScope
    @Provides
    fun provideSingleStreamPlayerPresenter(presenter: AdsPlayerPresenter): StreamPlayerPresenter {
        return presenter
    }
}
